package com.priremex.batterysave.international;

import android.view.View;

/**
 * cancle button listener.
 * 
 */
final class ModifyCancelListener implements View.OnClickListener {

	/**
     * the related handler.
     */
    final ModifyActivityHandler handler;

    /**
     * creat the listener.
     * @param handler1 the handler.
     */
    ModifyCancelListener(final ModifyActivityHandler handler1) {
        this.handler = handler1;
    }
    
    /**
     * Cancels the activity's result dialog; the dialog field must already be set when the button
     * is clicked.
     */
    @Override
    public void onClick(final View view) {
        handler.activity.dialog.cancel();
    }
}
