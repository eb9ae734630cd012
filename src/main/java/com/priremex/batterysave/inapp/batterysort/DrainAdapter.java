/*
 * Feeds the battery usage list. setItems fills in a label and icon for each drain entry that
 * arrived without a label, drops any entry it cannot name, then asks the list view to redraw.
 * getView binds each row's icon, title, formatted percentage and progress bar from the entry at
 * that position, and reuses row views through a holder kept in the view's tag. Counts and item
 * lookups read the same list that setItems stored.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priremex.batterysave.international.R;

import java.util.List;

/**
 * 填充适配器
 *
 */
final class DrainAdapter extends BaseAdapter {

    /**
     * Source of strings, drawables, the package manager and the percentage formatter.
     */
    final BatterySortActivity activity;

    private LayoutInflater inflater;

    /**
     * Holds the list passed to setItems by reference, and setItems removes entries from that same
     * object, so the caller's list shrinks too. It is null until the first setItems call.
     */
    private List items;

    public DrainAdapter(BatterySortActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
    }

    public final void setItems(List l) {
        items = l;
        // Walks backwards so that removing index i leaves the indices still to visit unchanged;
        // for example, with three items, removing index 2 does not shift index 0 or 1.
        for (int i = l.size() - 1; i >= 0; i--) {
            DrainEntry entry = (DrainEntry) l.get(i);
            String label = entry.getLabel();
            // An entry that already has a label keeps its label and icon unchanged.
            if (label == null) {
                Drawable icon = entry.getIcon();
                // Maps each system or hardware drain category to a fixed label and icon; any other
                // type leaves the label null.
                switch (entry.getDrainType()) {
                    case IDLE:
                        label = activity.getString(R.string.menu_stats_idle);
                        icon = activity.getResources().getDrawable(R.drawable.ic_settings_phone_idle);
                        break;
                    case CELL:
                        label = activity.getString(R.string.menu_stats_cell);
                        icon = activity.getResources().getDrawable(R.drawable.ic_settings_cell_standby);
                        break;
                    case PHONE:
                        label = activity.getString(R.string.menu_stats_phone);
                        icon = activity.getResources().getDrawable(R.drawable.ic_settings_voice_calls);
                        break;
                    case WIFI:
                        label = activity.getString(R.string.menu_stats_wifi);
                        icon = activity.getResources().getDrawable(R.drawable.ic_settings_wifi);
                        break;
                    case BLUETOOTH:
                        label = activity.getString(R.string.menu_stats_bluetooth);
                        icon = activity.getResources().getDrawable(R.drawable.ic_settings_bluetooth);
                        break;
                    case SCREEN:
                        label = activity.getString(R.string.menu_stats_screen);
                        icon = activity.getResources().getDrawable(R.drawable.ic_settings_display);
                        break;
                    case KERNEL:
                        label = activity.getString(R.string.menu_stats_kernel);
                        icon = activity.getResources().getDrawable(R.drawable.ic_kernel);
                        break;
                    case MEDIASERVER:
                        label = activity.getString(R.string.menu_stats_mediaserver);
                        icon = activity.getResources().getDrawable(R.drawable.ic_kernel);
                        break;
                    default:
                        break;
                }
                if (label != null) {
                    entry.setLabel(label);
                    // A missing icon falls back to the system's default activity icon.
                    if (icon == null) {
                        icon = activity.getPackageManager().getDefaultActivityIcon();
                    }
                    entry.setIcon(icon);
                } else {
                    // Unnamed entries are removed rather than shown blank. This includes an app
                    // entry whose package lookup failed, because the app type has no case in the
                    // switch.
                    l.remove(i);
                }
            }
        }
        // Called once, after the whole pass, so the list redraws with the final pruned contents.
        notifyDataSetChanged();
    }

    public final int getCount() {
        // Reports zero rows before setItems has run.
        return items == null ? 0 : items.size();
    }

    private DrainEntry getItemAt(int position) {
        return items == null ? null : (DrainEntry) items.get(position);
    }

    public final Object getItem(int position) {
        return getItemAt(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up once; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder(activity);
            convertView = inflater.inflate(R.layout.battery_sort_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.battery_sort_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.battery_sort_title);
            holder.powerView = (TextView) convertView.findViewById(R.id.battery_sort_power);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.battery_sort_progress);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DrainEntry entry = getItemAt(position);
        holder.titleView.setText(entry.getLabel());
        holder.icon.setImageDrawable(entry.getIcon());

        final double percent = entry.getPercent();

        // The text uses the activity's formatter on the raw percentage, while the bar gets the
        // value truncated to int, so 37.8 shows as 37 on the bar.
        holder.powerView.setText(activity.format(percent));
        holder.progressBar.setProgress((int)percent);
        return convertView;
    }
}
