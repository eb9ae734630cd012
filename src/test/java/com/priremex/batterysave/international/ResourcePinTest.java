package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.widget.LinearLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource numbers written in the code reach the resources that the code means.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinTest {

	@Test
	public void numberedLayoutDrawableAndStringResolve() {
		Context context = RuntimeEnvironment.getApplication();
		// 2130903046 is the pager's status page, whose picture BasePage looks up.
		LinearLayout panel = (LinearLayout) LayoutInflater.from(context).inflate(2130903046, null);
		assertNotNull(panel.findViewById(R.id.second_page_bt_private));
		// 2130837782 is charging1_default in R$drawable.
		assertEquals("charging1_default", context.getResources().getResourceEntryName(2130837782));
		Bitmap frame = BitmapFactory.decodeResource(context.getResources(), 2130837782);
		assertNotNull(frame);
		assertEquals(context.getString(R.string.text_saving_waiting), context.getString(0x7f070065));
	}
}
