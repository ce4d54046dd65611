/*
 * Holds two public strings describing the SDK build, read as plain data.
 */
package com.ixderia.sdk.ads.redmobi;

public class VersionInfo {
	public String mSDKVersion = "4.8.2.1";
	public String mUpdateTime = "2018-12-7";
}
