/*
 * Fills the style picker list from BatteryStyleSelectActivity.styles, one row per entry, and uses
 * the row position as both item and id. Each row shows the style icon and a lock when the style is
 * not enabled and not in the activity's unlockedThemes. The row whose className matches
 * selectedStyle gets a tick. If the selected style turns out to be locked when its row is drawn,
 * the choice falls back to LinearThemeE, is saved under "battery_style", and the list is asked to
 * redraw.
 */
package com.priremex.batterysave.international;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.priremex.batterysave.international.style.LinearThemeE;

final class BatteryStyleAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final BatteryStyleSelectActivity activity;

	public BatteryStyleAdapter(BatteryStyleSelectActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return BatteryStyleSelectActivity.styles.length;
	}

	public final Object getItem(int index) {
		return index;
	}

	public final long getItemId(int index) {
		return index;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		BatteryStyleViewHolder viewHolder;
		View rowView;
		// A new row is inflated only when there is none to recycle; a recycled row carries its
		// holder in its tag, so each row looks up its views once.
		if (convertView == null) {
			viewHolder = new BatteryStyleViewHolder(activity);

			rowView = inflater.inflate(R.layout.battery_style_item, null);

			viewHolder.iconView = (ImageView) rowView.findViewById(R.id.icon_view);
			viewHolder.selectedView = (ImageView) rowView.findViewById(R.id.selected_view);
			viewHolder.lockView = (ImageView) rowView.findViewById(R.id.lock_view);

			rowView.setTag(viewHolder);
		} else {
			rowView = convertView;
			viewHolder = (BatteryStyleViewHolder) convertView.getTag();
		}

		viewHolder.iconView.setImageResource(BatteryStyleSelectActivity.styles[index].iconResId);
		viewHolder.lockView.setImageResource(R.drawable.locked);
		if (!BatteryStyleSelectActivity.styles[index].enabled
				&& !activity.unlockedThemes.contains(BatteryStyleSelectActivity.styles[index].name)) {
			viewHolder.lockView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.lockView.setVisibility(View.INVISIBLE);
		}

		if (BatteryStyleSelectActivity.styles[index].className.equals(activity.selectedStyle)) {
			// 如果选中的样式是锁定的，则替换掉
			if (!BatteryStyleSelectActivity.styles[index].enabled
					&& !activity.unlockedThemes.contains(BatteryStyleSelectActivity.styles[index].name)) {
				// notifyDataSetChanged makes the list redraw, so the tick moves to the
				// LinearThemeE row on the next pass.
				activity.selectedStyle = LinearThemeE.class.getName();
				SharedPreferences.Editor editor = activity.prefs.edit();
				editor.putString("battery_style", activity.selectedStyle);
				editor.commit();
				activity.adapter.notifyDataSetChanged();
			}
			viewHolder.selectedView.setImageResource(R.drawable.selected);
		} else {
			viewHolder.selectedView.setImageDrawable(null);
		}

		return rowView;
	}
}
