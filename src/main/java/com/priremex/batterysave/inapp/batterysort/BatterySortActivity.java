/*
 * Shows a portrait screen with a summary title and a list backed by DrainAdapter. onCreate sets up
 * the power profile, the adapter, a BatteryInfo, and a battery-change receiver, then starts
 * loading stats. Loading opens a non-cancelable progress dialog and starts a StatsLoaderThread
 * that gets this activity. The receiver registered in onCreate is unregistered in onDestroy, so
 * the two calls must stay paired.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.os.PowerProfile;
import com.priremex.batterysave.international.BaseActivity;
import com.priremex.batterysave.international.R;

import java.util.List;

public class BatterySortActivity extends BaseActivity {
    DrainAdapter adapter;
    BatteryInfo info;
    private ListView listView;
    private PowerProfile mPower;
    TextView batterySummary;
    String mBatterySummary;
    private final int PROGRESS_DIALOG_ID = 1;
    ProgressDialog progressDialog;
    Handler mHandler = new SortHandler(this);
    List mList;
    private BroadcastReceiver mBatteryInfoReceiver = new BatteryInfoReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.sort_battery);

        // Initialize the power profile used for the usage calculation.
        mPower = new PowerProfile(this);

        mPower.getAveragePower(PowerProfile.POWER_CPU_ACTIVE);

        batterySummary = (TextView)findViewById(R.id.titleText);
        listView = ((ListView) findViewById(R.id.battery_sort_list));

        adapter = new DrainAdapter(this);
        listView.setAdapter(adapter);

        info = new BatteryInfo(this);

        info.setMinPercentOfTotal(0.01);

        // Registration happens before the first stats load; onDestroy relies on it having been
        // done.
        registerReceiver(this.mBatteryInfoReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));

        getBatteryStats();

        ((ImageButton)findViewById(R.id.back_btn)).setOnClickListener(new CloseClickListener(this));

        ((ImageButton)findViewById(R.id.bat_bgcolor_set)).setOnClickListener(new RefreshClickListener(this));
    }

    final void getBatteryStats() {
        // The first call with this id goes through onCreateDialog; later calls reuse the same
        // dialog instance.
        showDialog(PROGRESS_DIALOG_ID);
        StatsLoaderThread th = new StatsLoaderThread(this);
        th.start();
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        Dialog dialog = null;

        switch (id) {
        case PROGRESS_DIALOG_ID:

            progressDialog = new ProgressDialog(this);
            // The back key cannot dismiss it, so it stays up until code closes it.
            progressDialog.setCancelable(false);
            dialog = progressDialog;

            break;
        }

        // Any other id returns null.
        return dialog;
    }

    final String format(double x) {
        // For example, format(12.345) gives "12.35%", where %% prints a literal percent sign; the
        // decimal separator follows the default locale.
        return String.format("%1$.2f%%", x);
    }

    @Override
    protected void onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(this.mBatteryInfoReceiver);
        super.onDestroy();
    }
}
