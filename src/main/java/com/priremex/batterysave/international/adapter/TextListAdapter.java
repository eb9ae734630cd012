/*
 * Binds icons, names and useType-derived descriptions to recycled list rows held through
 * TextHolder. One adapter-wide text color is applied to both texts. Each setter changes shared
 * state and calls notifyDataSetChanged, so visible rows rebind with the new names, background or
 * color.
 */
package com.priremex.batterysave.international.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priremex.batterysave.international.R;

public final class TextListAdapter extends BaseAdapter {
	private Context context;
	private int[] icons;
	private String[] names;
	private String[] descriptions;
	private int backgroundRes = 0;
	private int textColor;

	/**
	 * useType needs at least six entries: 1 and 2 get the call prefix and a trailing colon, and 3
	 * to 5 get only the colon. The text color starts as white.
	 */
	public TextListAdapter(Context context, int[] icons, String[] names) {
		this.context = context;
		this.names = names;
		this.icons = icons;
		descriptions = context.getResources().getStringArray(  R.array.useType);
		descriptions[1] = this.context.getString(R.string.call) + descriptions[1] + ":";
		descriptions[2] = this.context.getString(R.string.call) + descriptions[2] + ":";
		descriptions[3] = descriptions[3]+":";
		descriptions[4] = descriptions[4]+":";
		descriptions[5] = descriptions[5]+":";
		textColor = Color.WHITE;
	}

	public final boolean isEnabled(int position) {
		return false;
	}

	public final int getCount() {
		// icons sets the row count, so names and descriptions must cover every index below it.
		return icons.length;
	}

	public final Object getItem(int position) {
		return names[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.usetime_item, null);
			holder = new TextHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.pro_item_image_icon);
			holder.name = (TextView) convertView.findViewById(R.id.pro_item_text_name);
			holder.description = (TextView) convertView.findViewById(R.id.pro_item_text_description);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		// Until setBackground runs, rows get color 0, which also clears a background left on a
		// recycled row.
		if (backgroundRes != 0) {
			convertView.setBackgroundResource(backgroundRes);
		} else {
			convertView.setBackgroundColor(0);
		}
		holder.icon.setImageResource(icons[position]);
		holder.name.setText(names[position]);
		holder.description.setText(descriptions[position]);
		// Color is applied on every bind so recycled rows pick up a changed textColor.
		holder.name.setTextColor(textColor);
		holder.description.setTextColor(textColor);
		return convertView;
	}

	/**
	 * The new array needs at least icons.length entries, because the count still comes from icons.
	 */
	public final void setNames(String[] names) {
		this.names = names;
		notifyDataSetChanged();
	}

	public final void setBackground() {
		// Nothing in this class resets backgroundRes, so every row bound afterwards uses this
		// drawable.
		backgroundRes = R.drawable.listview_item_back_default;
		notifyDataSetChanged();
	}

	public final void setTextColor(int color) {
		this.textColor = color;
		notifyDataSetChanged();
	}

}
