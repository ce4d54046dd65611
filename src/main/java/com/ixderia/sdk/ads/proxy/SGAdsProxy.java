/*
 * Process-wide singleton that the plugins reach through getInstance. The game stores its current
 * activity here, the settings are read from the class path on the first getString and then cached,
 * and reportAnalyse writes each analytics event to the log under the SGAds tag. Tests read those
 * log lines back to check what was reported.
 */
package com.ixderia.sdk.ads.proxy;

import android.app.Activity;

import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sgsdkproject.sgtool.SGLog;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

/**
 * The ad core that the plugins call: the game's activity, the ad ids of the settings file
 * sgads.properties on the class path, and analytics reports.
 */
public class SGAdsProxy {
	private static SGAdsProxy instance = null;
	private Activity mActivity;
	private Properties mSettings;

	private SGAdsProxy() {
	}

	public static SGAdsProxy getInstance() {
		if (instance == null) {
			instance = new SGAdsProxy();
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	public Activity getActivity() {
		return mActivity;
	}

	/** The ad id stored under key in the settings file, null when it has none. */
	public String getString(String key) {
		// The file is read only once. If the read fails, the empty or partly filled Properties
		// stays cached, so later keys give null and the read is not retried.
		if (mSettings == null) {
			mSettings = new Properties();
			// When the file is missing the stream is null, and load then throws
			// NullPointerException, which the catch below handles like an IO error.
			try (InputStream in = SGAdsProxy.class.getResourceAsStream("/sgads.properties")) {
				mSettings.load(in);
			} catch (Exception e) {
				SGLog.e(AnalyseConstant.SGADSLOGTAG, "SGAdsProxy cannot read sgads.properties: " + e);
			}
		}
		return mSettings.getProperty(key);
	}

	/**
	 * This only writes the event to the log; tests check for substrings such as "scene=level_end".
	 */
	public void reportAnalyse(String event, String umengEvent, String scene, Map<String, String> properties) {
		SGLog.i(AnalyseConstant.SGADSLOGTAG, "reportAnalyse " + event + " " + umengEvent + " scene=" + scene + " " + properties);
	}
}
