/*
 * Chooses which SkinView subclass to build from the battery_style string in the batterysave
 * preferences, which holds a style class's fully qualified name.
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.content.SharedPreferences;

import com.priremex.batterysave.international.style.CamouflageStyle;
import com.priremex.batterysave.international.style.CowboyStyle;
import com.priremex.batterysave.international.style.DefaultBlueStyle;
import com.priremex.batterysave.international.style.DefaultColorfulStyle;
import com.priremex.batterysave.international.style.DefaultGreenStyle;
import com.priremex.batterysave.international.style.GameStyle;
import com.priremex.batterysave.international.style.SimpleBlueStyle;
import com.priremex.batterysave.international.style.WoodStyle;

public class SkinFactory {
	
	public SkinView getSkinView(Context context){
		SharedPreferences pre=context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
		// When nothing is stored, the default is DefaultColorfulStyle's name, so a fresh install
		// gets FirstSkin.
		String styleName=pre.getString("battery_style", DefaultColorfulStyle.class.getName());
		// Each call builds a new instance and nothing is cached. The match is exact, so a renamed
		// or moved style class no longer matches its stored value. A string that matches none of
		// the eight names falls through to NinthSkin.
		if(styleName.equals(DefaultColorfulStyle.class.getName()))
			return new FirstSkin(context);
		else if(styleName.equals(DefaultBlueStyle.class.getName()))
			return new SecondSkin(context);
		else if(styleName.equals(DefaultGreenStyle.class.getName()))
			return new ThirdSkin(context);
		else if(styleName.equals(SimpleBlueStyle.class.getName()))
			return new FourthSkin(context);
		else if(styleName.equals(GameStyle.class.getName()))
			return new FifthSkin(context);
		else if(styleName.equals(WoodStyle.class.getName()))
			return new SixthSkin(context);
		else if(styleName.equals(CamouflageStyle.class.getName()))
			return new SeventhSkin(context);
		else if(styleName.equals(CowboyStyle.class.getName()))
			return new EighthSkin(context);
		else
			return new NinthSkin(context);
	}

}
