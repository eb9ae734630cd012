package com.priremex.batterysave.international.customview;

/**
 * Bridges the color picker to its preference: a picked color is stored in selectedColor, handled
 * as a positive dialog close, and then the dialog is dismissed.
 */
final class ColorPickerCallback implements OnColorSelectedListener {
	final ColorPickerPreference preference;

	ColorPickerCallback(ColorPickerPreference preference) {
		this.preference = preference;
	}

	@Override
	public final void onColorSelected(int color) {
		preference.selectedColor = color;
		preference.onDialogClosed(true);
		preference.getDialog().dismiss();
	}
}
