/*
 * Caches the three image views of one style row, so a recycled row can be filled without looking
 * them up again.
 */
package com.priremex.batterysave.international;

import android.widget.ImageView;

public final class BatteryStyleViewHolder {
	public ImageView iconView;

	public ImageView selectedView;

	public ImageView lockView;

	final BatteryStyleSelectActivity activity;

	public BatteryStyleViewHolder(BatteryStyleSelectActivity activity) {
		this.activity = activity;
	}

}
