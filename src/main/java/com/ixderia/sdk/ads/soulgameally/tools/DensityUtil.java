/*
 * Converts dp to pixels. For example, 320 dp at density 2.0 gives 640, and 50 dp at 1.5 gives 75.
 */
package com.ixderia.sdk.ads.soulgameally.tools;

import android.content.Context;

public class DensityUtil {
    /** dp to pixels by the display density, rounded. */
    public static int dp2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
