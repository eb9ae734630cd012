/*
 * Feeds a list of non-clickable rows, each pairing a label from a string resource id in status
 * with an on or off marker from the boolean at the same index. Rows past the end of the boolean
 * array show the brightness setting instead.
 */
package com.priremex.batterysave.international.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public class DialogAdapter extends BaseAdapter {

	private int[] status;
	private Context context;
	private boolean[] switchs;

	public DialogAdapter(int[] status, boolean[] isSave, Context context) {
		this.status = status;
		this.switchs = isSave;
		this.context = context;
	}

	// 条目不可点击
	public boolean isEnabled(int position) {
		return false;
	}

	// 获得ID
	public long getItemId(int position) {
		return position;
	}

	// 获得条目
	public Object getItem(int position) {
		return status[position];
	}

	// 获得集合长度
	public int getCount() {
		return status.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		View view = LayoutInflater.from(context).inflate(
				R.layout.dailog_listview_item, null);
		TextView left = (TextView) view
				.findViewById(R.id.dialog_listitem_left);
		TextView right = (TextView) view
				.findViewById(R.id.dialog_listitem_right);
		left.setText(context.getString(status[position]));
		// With status of length 4 and switchs of length 3, position 3 goes out of bounds. The
		// catch then shows the saved "lp" percentage, which is 30 when unset, or the
		// auto-brightness text when getBrightState returns -1.
		try {
			if (switchs[position]) {
				right.setText(R.string.on);
				right.setTextColor(Color.parseColor("#FF63ca00"));
			} else {
				right.setText(R.string.off);
				right.setTextColor(Color.parseColor("#FFFFFFFF"));
			}
		} catch (Exception e) {
			// 超出开关数组的条目显示亮度
			if (CustomSaveOperate.getBrightState(context) != -1) {
				int vaule = context.getSharedPreferences("batterysave",
						Context.MODE_PRIVATE).getInt("lp", 30);
				right.setText(new StringBuilder(String.valueOf(vaule)).append("%").toString());
			} else {
				right.setText(context.getString(R.string.auto_light));
			}
		}
		return view;
	}
}
