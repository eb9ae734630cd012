/*
 * While the activity's threadStarted is true, sends a frame number to timerHandler about every 200
 * ms; frames run from 1 to 99 and then wrap to 0.
 */
package com.priremex.batterysave.international;

final class FrameTicker implements Runnable {

	/**
     * related activity.
     */
    final BatterySaveActivityModify activity;
    
    /**
     * the current frame counter.
     */
    int frame;

    /**
     * creat the frame ticker.
     * @param activity1 the activity.
     */
    FrameTicker(final BatterySaveActivityModify activity1) {
        this.activity = activity1;
        this.frame = 0;
    }

    @Override
    public final void run() {
        while (activity.threadStarted) {
            ++frame;
            // Wrapping at 100 keeps frames within 0–99.
            if (frame == 100) {
                frame = 0;
            }
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.timerHandler.sendEmptyMessage(frame);
        }
        
    }
}
