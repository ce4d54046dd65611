/*
 * Thin wrappers over android.util.Log; the one-argument i logs under the fixed tag "SGLog".
 */
package com.ixderia.sgsdkproject.sgtool;

import android.util.Log;

public class SGLog {
	private static final String TAG = "SGLog";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
