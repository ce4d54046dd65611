/*
 * Shared string keys. Plugins report play and show events, and scene names, through SGAdsProxy;
 * SGADSLOGTAG is the tag under which those reports are logged and read back by tests.
 */
package com.ixderia.sdk.ads.struct;

/**
 * Analytics event names, property keys and the log tag of the ad core.
 */
public class AnalyseConstant {
	public static final String ADS_NETTYPE = "ads_nettype";
	public static final String ADS_TYPENAME = "ads_typename";
	public static final String PLAY_ADS_BEGIN = "play_ads_begin";
	public static final String UMENG_PLAYADSBEGIN = "umeng_play_ads_begin";
	public static final String SHOW_ADS = "show_ads";
	public static final String UEMNG_SHOWADS = "umeng_show_ads";
	/**
	 * The game sets the scene on a plugin under this key, and the report shows it as
	 * scene=<value>.
	 */
	public static final String SENCES_NAME = "sences_name";
	public static final String SGADSLOGTAG = "SGAds";
}
