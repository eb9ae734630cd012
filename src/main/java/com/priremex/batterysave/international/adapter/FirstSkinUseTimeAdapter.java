/*
 * Feeds a list of fixed-height, non-clickable rows, each showing an icon, a use-type label and a
 * time string from three parallel arrays indexed by position. The row count comes from imageRes,
 * so times and the useType resource array need at least that many entries. setRes rewrites the
 * labels once in the constructor. setData, setBackGound and setTextColor each store a value and
 * call notifyDataSetChanged so that visible rows redraw with it.
 */
package com.priremex.batterysave.international.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priremex.batterysave.international.R;

public class FirstSkinUseTimeAdapter extends BaseAdapter {
	/**
	 * This field holds the caller's array itself rather than a copy.
	 */
	private String[] times;// 实际的时间数据
	private String[] useType;// 使用类型
	private int[] imageRes;// 图片资源
	private Context context;
	/**
	 * A value of 0 means no background resource, and getView then draws the row transparent.
	 */
	private int backGround = 0;
	private int color;
	private int itemHeight;

	/**
	 * 默认的图片资源、设定的时间类型、时间详细数据
	 * 
	 * @param context
	 * @param imageRes
	 * @param times
	 */
	public FirstSkinUseTimeAdapter(Context context, int[] imageRes,
			String[] times) {
		this.context = context;
		this.times = times;
		this.imageRes = imageRes;
		useType = context.getResources().getStringArray(R.array.useType);
		setRes();
		color = Color.WHITE;
		// Set on each new row as its layout height, so every row gets this many pixels.
		itemHeight = (int) context.getResources().getDimensionPixelSize(R.dimen.item_height);
	}

	// 条目不可点击
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	// 获得ID
	@Override
	public long getItemId(int position) {
		return position;
	}

	// 获得条目
	@Override
	public Object getItem(int position) {
		return times[position];
	}

	// 获得集合长度
	@Override
	public int getCount() {
		return imageRes.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.first_skin_usertime_item, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
			viewHolder = new ViewHolder();
			viewHolder.imv = (ImageView) convertView
					.findViewById(R.id.usetime_image);
			viewHolder.useTime = (TextView) convertView
					.findViewById(R.id.times);
			viewHolder.useType = (TextView) convertView
					.findViewById(R.id.use_type);
			viewHolder.divierVer = convertView.findViewById(R.id.divier);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (backGround != 0) {
			convertView.setBackgroundResource(backGround);
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		// Even positions show the divider and odd ones hide it, so rows 0, 2 and 4 show it and
		// rows 1, 3 and 5 do not. INVISIBLE keeps the divider's space.
		if (position % 2 != 0) {
			viewHolder.divierVer.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.divierVer.setVisibility(View.VISIBLE);
		}
		viewHolder.imv.setImageResource(imageRes[position]);
		viewHolder.useTime.setText(times[position]);
		viewHolder.useType.setText(useType[position]);
		viewHolder.useTime.setTextColor(color);
		viewHolder.useType.setTextColor(color);
		return convertView;
	}

	public void setData(String[] times) {
		this.times = times;
		this.notifyDataSetChanged();
	}

	/**
	 * Entries 1 and 2 get the call string in front and a colon after, entries 3 to 5 get only the
	 * colon, and entry 0 stays as is. The array needs at least six entries, and each call adds the
	 * text again.
	 */
	public void setRes() {
		useType[1] = new StringBuilder(context.getString(R.string.call))
				.append(useType[1]).append(":").toString();
		useType[2] = new StringBuilder(context.getString(R.string.call))
				.append(useType[2]).append(":").toString();
		useType[3] = new StringBuilder(String.valueOf(useType[3])).append(":").toString();
		useType[4] = new StringBuilder(String.valueOf(useType[4])).append(":").toString();
		useType[5] = new StringBuilder(String.valueOf(useType[5])).append(":").toString();
	}

	public void setBackGound(int source) {
		this.backGround = source;
		this.notifyDataSetChanged();
	}

	public void setTextColor(int color) {
		this.color = color;
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView imv;
		TextView useTime;
		TextView useType;
		View divierVer;
	}
}
