/*
 * Shows a seek bar's value as a percent label on SettingDialogActivity's percentTextView; for
 * example, 35 shows "35%". It reacts to user drags and to changes from code alike, and ignores the
 * start and end of touches.
 */
package com.priremex.batterysave.international;

import android.widget.SeekBar;

final class SettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final SettingDialogActivity activity;

    SettingSeekBarListener(SettingDialogActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
			activity.percentTextView.setText(new StringBuilder().append(value).append("%").toString());
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
