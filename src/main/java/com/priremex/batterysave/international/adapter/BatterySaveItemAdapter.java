/*
 * Fills a list whose rows pair a title string resource with a status text. The status is an on/off
 * label taken from the parallel states array. Rows past the end of that array show a brightness
 * value instead, read from shared preferences or given as the automatic-brightness string. getView
 * builds a fresh row on every call.
 */
package com.priremex.batterysave.international.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public final class BatterySaveItemAdapter extends BaseAdapter {

	private int[] titles;
	private boolean[] states;
	private Context context;

	public BatterySaveItemAdapter(int[] titles, boolean[] states, Context context) {
		this.titles = titles;
		this.states = states;
		this.context = context;
	}

	/**
	 * Returning false makes every row non-clickable and non-selectable, so the list only displays
	 * values.
	 */
	public final boolean isEnabled(int position) {
		return false;
	}

	public final int getCount() {
		// The row count follows titles, not states, so states may be shorter; the rows beyond it
		// reach the catch branch in getView.
		return titles.length;
	}

	public final Object getItem(int position) {
		return titles[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, so each call inflates and binds a completely new row.
		View view = LayoutInflater.from(context).inflate(
				R.layout.dailog_listview_item, null);
		TextView title = (TextView) view.findViewById(R.id.battery_set_title);
		TextView state = (TextView) view.findViewById(R.id.battery_set_state);

		title.setText(context.getString(titles[position]));

		try {
			// An index past the end of states throws ArrayIndexOutOfBoundsException, and the catch
			// below turns that row into a brightness row.
			if (states[position]) {
				state.setText(R.string.on);
				state.setTextColor(Color.parseColor("#FF63ca00"));
			} else {
				state.setText(R.string.off);
				state.setTextColor(Color.parseColor("#FFFFFFFF"));
			}
		} catch (Exception e) {
			// positions without an on/off state show the stored percentage instead
			if (CustomSaveOperate.getScreenBrightness(context) != -1) {
				// Key lp in the private batterysave preferences defaults to 30 and is shown with a
				// percent sign, so 30 becomes "30%". When getScreenBrightness returns -1, the
				// automatic-brightness string is shown instead.
				SharedPreferences p = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
				int sq = p.getInt("lp", 30);
				state.setText(sq + "%");
			} else {
				state.setText(context.getString(R.string.brightness_auto));

			}
		}

		return view;

	}
}
