package com.priremex.batterysave.international.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

/**
 * Picks the night clock's colour. Tapping the centre of the picker stores it as "nc_clock_color",
 * which the clock reads.
 */
public class ColorPickerPreference extends DialogPreference {

	int selectedColor;

	public ColorPickerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// The clock's own default colour is shown until one is stored.
		selectedColor = getContext().getSharedPreferences("batterysave", Context.MODE_PRIVATE).getInt("nc_clock_color", 0xff00ff33);
		builder.setView(new ColorPickerView(getContext(), new ColorPickerCallback(this), selectedColor));
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			getContext().getSharedPreferences("batterysave", Context.MODE_PRIVATE).edit().putInt("nc_clock_color", selectedColor).commit();
		}
	}
}
