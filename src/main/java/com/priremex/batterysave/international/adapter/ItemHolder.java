/*
 * Caches the icon, name, description and divider views of one ResourceListAdapter row. getView
 * looks them up once, when it inflates the row, and reuses them through the row's tag.
 */
package com.priremex.batterysave.international.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	
	ImageView icon;
	TextView name, description;
	View divider;
	final ResourceListAdapter owner;

	ItemHolder(ResourceListAdapter adapter) {
		this.owner = adapter;
	}
}
