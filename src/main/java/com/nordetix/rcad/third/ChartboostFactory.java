package com.nordetix.rcad.third;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.nordetix.rcad.RcAd;
import com.nordetix.rcad.base.BaseAdFactory;
import com.nordetix.rcad.bean.Ad;
import com.nordetix.rcad.bean.ErrorCode;
import com.nordetix.rcad.bean.NordetixException;
import com.nordetix.rcad.constants.AdType;
import com.nordetix.rcad.constants.SdkEnum;
import com.nordetix.rcad.util.Logger;
import com.nordetix.rcad.view.util.Utils;

import java.text.SimpleDateFormat;

public class ChartboostFactory extends BaseAdFactory {

	static String TAG = "ChartboostDelegate";

	boolean debug = false;

	public ChartboostFactory(Context ctxRef, AdType adType, Object[] params) {
		super(ctxRef, adType);
		// debug is read from params[0] only when at least two params are given; a non-Boolean
		// first param is caught and leaves debug false.
		if (params != null && params.length > 1) {
			try {
				debug = (Boolean) params[0];
			} catch (Exception e) {
				e.printStackTrace();
			} 
			
		}
		
	}
	
	/**
	 * Returns the Chartboost app id at index 0 and signature at index 1; any failure is logged and
	 * rethrown as NordetixException.
	 */
	private String[] getKeys() {
		String [] appKeys;
		try {
			appKeys = SdkEnum.CHARTBOOST.getKeys();
		} catch (Exception e) {
			Logger.e(TAG, "Get Admob key Error !", e);
			throw new NordetixException(e);
		}
		return appKeys;
	}
	
	@Override
	protected Ad generatePopupAd() {
		Ad ad = null;

		Logger.i(TAG, "generatePopupAd", null);
		
		// The daily show counters live in the "inmobi" preferences file; with nothing stored there
		// is no date, a count of 0 and a limit of 5.
		SharedPreferences share = getContext().getSharedPreferences("inmobi", Context.MODE_PRIVATE);
		
	
		String date = share.getString("showDate", "");
		int times = share.getInt("showTimes", 0);
		int maxTimes = share.getInt("showMaxTimes", 5);
		
		
		// The limit applies only when the stored date equals today's date, so a stale date never
		// blocks. With a limit of 5, a count of 5 or more exits. This method only reads the
		// counters, and it returns null when it exits.
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		String nowDate = simpleDate.format(Utils.getTime());
		
		// Daily show limit reached: exit instead of showing another ad
		if(nowDate.equals(date) && times > maxTimes -1){
			RcAd.exit();
		} else {
			// The context must be an Activity or the casts throw. The delegate is registered in
			// onCreate before the session starts so that the display and failure callbacks reach
			// this factory.
			Chartboost cb = Chartboost.sharedChartboost();
			String[] keys = getKeys();
			String appId = keys[0];
			String appSignature = keys[1];
			cb.onCreate((Activity) getContext(), appId, appSignature, chartBoostDelegate);
			
			cb.startSession();
			cb.showInterstitial();
			// This onStart is paired with the onStop in destroyPopupAd.
			cb.onStart((Activity) getContext());
			ad = new ChartboostAd(cb, adType);
		}

		return ad;
	}

	
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

		/*
		 * Interstitial Delegate Methods
		 */
		
		// Called before an interstitial will be displayed on the screen.
		@Override
	    public boolean shouldDisplayInterstitial(String location) {
			Logger.i(ChartboostFactory.TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?");
			// The show is reported before returning true, which lets the interstitial be
			// displayed.
			notifyShowView();
	        return true;
	    }

		// Called before requesting an interstitial via the API.
		@Override
	    public boolean shouldRequestInterstitial(String location) {
			Logger.i(ChartboostFactory.TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?");
	        return true;
	    }

		// Called after an interstitial has been cached.
		@Override
	    public void didCacheInterstitial(String location) {
			Logger.i(ChartboostFactory.TAG, "INTERSTITIAL '" + location + "' CACHED");
	    }

		// Called after an interstitial has attempted to load but failed.
		@Override
	    public void didFailToLoadInterstitial(String location) {
			Logger.i(ChartboostFactory.TAG, "INTERSTITIAL '" + location + "' REQUEST FAILED");
			notifyBadView(ErrorCode.AD_UNKONWN_ERROR);
	    }

		// Called after an interstitial has been dismissed; caches the next one.
		@Override
	     public void didDismissInterstitial(String location) {
	         try {
				 // A caching failure is swallowed so the dismissal is still logged.
				 Chartboost.sharedChartboost().cacheInterstitial(location);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Logger.i(ChartboostFactory.TAG, "INTERSTITIAL '" + location + "' DISMISSED");
	    }
	     
		// Called after an interstitial has been closed.
		@Override
	    public void didCloseInterstitial(String location) {
			Logger.i(ChartboostFactory.TAG, "INSTERSTITIAL '" + location + "' CLOSED");
	    }
	
		// Called after an interstitial has been clicked.
		@Override
	    public void didClickInterstitial(String location) {
			Logger.i(ChartboostFactory.TAG, "DID CLICK INTERSTITIAL '" + location + "'");
	    }

		// Called after an interstitial has been viewed.
		@Override
	    public void didShowInterstitial(String location) {
			Logger.i(ChartboostFactory.TAG, "INTERSTITIAL '" + location + "' SHOWN");
	    }

	    /*
	     * More Apps Delegate Methods
	     */
	    
	    // Called before a 'more apps' loading view will be displayed on the screen.
		@Override
	    public boolean shouldDisplayLoadingViewForMoreApps() {
			Logger.i(ChartboostFactory.TAG, "INTERSTITIAL shouldDisplayLoadingViewForMoreApps");
	        return true;
	    }
	    
	    // Called before requesting a 'more apps' page via the API.
		@Override
	    public boolean shouldRequestMoreApps() {
			Logger.i(ChartboostFactory.TAG, "INTERSTITIAL shouldRequestMoreApps");
	        return true;
	    }

	    // Called before a 'more apps' page will be displayed on the screen.
		@Override
	    public boolean shouldDisplayMoreApps() {
			Logger.i(ChartboostFactory.TAG, "SHOULD DISPLAY MORE APPS?");
	        return true;
	    }

	    // Called after a 'more apps' page has attempted to load but failed.
		@Override
	    public void didFailToLoadMoreApps() {
			Logger.i(ChartboostFactory.TAG, "MORE APPS REQUEST FAILED");
	    }

	    // Called after a 'more apps' page has been cached.
		@Override
	    public void didCacheMoreApps() {
			Logger.i(ChartboostFactory.TAG, "MORE APPS CACHED");
	    }

	    // Called after a 'more apps' page has been dismissed.
		@Override
	    public void didDismissMoreApps() {
			Logger.i(ChartboostFactory.TAG, "MORE APPS DISMISSED");
	    }

		// Called after a 'more apps' page has been closed.
		@Override
		public void didCloseMoreApps() {
			Logger.i(ChartboostFactory.TAG, "MORE APPS CLOSED");
		}

		// Called after a 'more apps' page has been clicked.
		@Override
		public void didClickMoreApps() {
			Logger.i(ChartboostFactory.TAG, "MORE APPS CLICKED");
		}
		
		// Called after a 'more apps' page has been viewed.
		@Override
		public void didShowMoreApps() {
			Logger.i(ChartboostFactory.TAG, "MORE APPS SHOWED");
		}
		
	    @Override
	    public boolean shouldRequestInterstitialsInFirstSession() {
	        // Interstitials may be requested even during the first session.
	        return true;
	    }
		
	};
	
	
	class ChartboostAd extends Ad {
		
		public ChartboostAd(Object view, AdType adType) {
			super(view, SdkEnum.CHARTBOOST.getSdkCode(), adType, ChartboostFactory.this.getContext());
		}

		@Override
		protected void showPopupAd() {
			// The interstitial is already shown in generatePopupAd, so nothing is done here.
			Logger.i(ChartboostFactory.TAG, "[showPopupAd] ChartboostAd show popup Ad,do nothing.", null);
		}

		@Override
		protected void destroyPopupAd() {
			super.destroyPopupAd();
			Logger.i(ChartboostFactory.TAG, "[destroyPopupAd] ChartboostAd destroy popup Ad.", null);
			Chartboost cb = Chartboost.sharedChartboost();
			cb.onStop((Activity) ChartboostFactory.this.getContext());
		}
		
	}

	

}
