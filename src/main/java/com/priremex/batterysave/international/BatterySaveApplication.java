/*
 * Application object. It keeps a list of activities registered through addActivity so that
 * finishAll can close them, and at process start it sets up image loading with a disk cache and
 * initializes the apps manager.
 */
package com.priremex.batterysave.international;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Environment;

import com.nordetix.apps.AppsManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BatterySaveApplication extends Application {
	public boolean exiting = false;
	private List activities = new ArrayList();
	
	

	/**
	 * 添加Activity
	 * 
	 * @param activity
	 */
	public final void addActivity(Activity activity) {
		this.activities.add(activity);
	}

	/**
	 * 关闭所有Activity
	 */
	public final void finishAll() {
		// Above API level 7, each listed activity is finished and then the process exits. On older
		// versions the package is restarted through ActivityManager instead.
		if (android.os.Build.VERSION.SDK_INT > 7) {
			for (int i = 0; i < activities.size(); i++) {
				Activity activity = (Activity) activities.get(i);
				if (activity != null)
					activity.finish();
			}
			System.exit(0);
		} else {
			ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			am.restartPackage(getPackageName());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The image cache sits in a hidden folder on external storage. mkdirs creates it before
		// the disk cache is given the directory.
		File cacheDir = new File(Environment.getExternalStorageDirectory(), ".nordetix/imageCache");
		cacheDir.mkdirs();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).diskCache(new UnlimitedDiskCache(cacheDir)).build();
		ImageLoader.getInstance().init(config);
		// Apps manager errors are logged so that application start continues.
		try{
			AppsManager.getInstance(this).initialize();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
