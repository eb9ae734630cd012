/*
 * When playback ends, stops and releases the player given at construction; after release that
 * player cannot be used again.
 */
package com.priremex.batterysave.international;

import android.media.MediaPlayer;

final class RingCompletionListener implements MediaPlayer.OnCompletionListener {
	private final MediaPlayer player;
	final NightClockActivity.PlayRingService service;

	RingCompletionListener(NightClockActivity.PlayRingService service, MediaPlayer player) {
		this.service = service;
		this.player = player;
	}

	public final void onCompletion(MediaPlayer mp) {
		player.stop();
		player.release();
	}
}
