/*
 * Caches the icon, name and description views of one TextListAdapter row, stored in the row's tag
 * for reuse.
 */
package com.priremex.batterysave.international.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TextHolder {
	
	ImageView icon;
	TextView name, description;
	final TextListAdapter owner;

	TextHolder(TextListAdapter adapter) {
		this.owner = adapter;
	}
}
