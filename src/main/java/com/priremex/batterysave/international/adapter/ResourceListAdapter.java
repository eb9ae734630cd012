/*
 * Binds parallel arrays of icons and names, plus descriptions built from the useType string array,
 * to fixed-height list rows with alternating dividers. getView reuses rows through an ItemHolder
 * stored in each row's tag. It then rebinds the background, divider, icon, name and description
 * for the requested position.
 */
package com.priremex.batterysave.international.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priremex.batterysave.international.R;

public final class ResourceListAdapter extends BaseAdapter {
	private Context context;
	private int[] icons;
	private String[] names;
	private String[] descriptions;
	private int backgroundRes = 0;
	private int selected;
	private int itemHeight;

	/**
	 * icons sets the row count, so names and useType need at least icons.length entries, and the
	 * edits below need useType to have at least six. Entries 1 and 2 get the call string prefixed
	 * and a colon appended; entries 3 to 5 get only the colon, so "X" at index 4 becomes "X:".
	 */
	public ResourceListAdapter(Context context, int[] icons, String[] names) {
		this.context = context;
		this.names = names;
		this.icons = icons;
		descriptions = context.getResources().getStringArray(  R.array.useType);
		descriptions[1] = this.context.getString(R.string.call) + descriptions[1] + ":";
		descriptions[2] = this.context.getString(R.string.call) + descriptions[2] + ":";
		descriptions[3] = descriptions[3]+":";
		descriptions[4] = descriptions[4]+":";
		descriptions[5] = descriptions[5]+":";
		selected = -1;
		// Height in pixels applied to every newly inflated row.
		itemHeight = context.getResources().getDimensionPixelSize(  R.dimen.item_height);
	}

	public final boolean isEnabled(int position) {
		return false;
	}

	public final int getCount() {
		return icons.length;
	}

	public final Object getItem(int position) {
		return names[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.first_skin_usertime_item, null);
			// Layout params are set only when a row is inflated; recycled rows keep the height
			// they already have.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, itemHeight));
			holder = new ItemHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.pro_item_image_icon);
			holder.name = (TextView) convertView.findViewById(R.id.pro_item_text_name);
			holder.description = (TextView) convertView.findViewById(R.id.pro_item_text_description);
			holder.divider = convertView.findViewById(R.id.pro_item_divider);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// Nothing in this class changes backgroundRes from 0, so rows get color 0, which is fully
		// transparent. Setting the background on every bind clears anything a recycled row still
		// carries.
		if (backgroundRes != 0) {
			convertView.setBackgroundResource(backgroundRes);
		} else {
			convertView.setBackgroundColor(0);
		}
		// Even positions show the divider and odd ones hide it, so rows 0 and 2 are visible and
		// rows 1 and 3 invisible. Both branches are needed because a recycled row keeps its old
		// visibility.
		if (position % 2 != 0) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.icon.setImageResource(icons[position]);
		holder.name.setText(names[position]);
		holder.description.setText(descriptions[position]);
		return convertView;
	}
	
	/**
	 * Rebinds the visible rows from the current arrays without replacing any of them.
	 */
	public final void refresh(){
		notifyDataSetChanged();
	}

}
