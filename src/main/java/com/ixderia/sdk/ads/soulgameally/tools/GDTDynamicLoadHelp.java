/*
 * Makes each class named in mCodeList load once per process through Class.forName. A name that
 * cannot be found is logged rather than stopping the rest.
 */
package com.ixderia.sdk.ads.soulgameally.tools;

import com.ixderia.sdk.ads.soulgameally.IxderiaAllyBrpNameTool;
import com.ixderia.sdk.ads.struct.AnalyseConstant;
import com.ixderia.sgsdkproject.sgtool.SGLog;

/**
 * Loads the ad SDK classes that IxderiaAllyBrpNameTool.mCodeList names. The SDK is on the class
 * path, so no jar is read from storage.
 */
public class GDTDynamicLoadHelp {
    private static boolean bHasLoaded = false;

    public static void dynamicLoadJar() {
        // The flag is set before the loop, so a second call does nothing even if the first logged
        // missing classes; nothing is retried.
        if (bHasLoaded) {
            return;
        }
        bHasLoaded = true;
        for (String name : IxderiaAllyBrpNameTool.mCodeList) {
            // Without this check, each empty padding slot would produce a not-found log.
            if (name.isEmpty()) {
                continue;
            }
            try {
                // Class.forName also initialises the class, which runs static setup such as
                // ADSize.BANNER.
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                SGLog.e(AnalyseConstant.SGADSLOGTAG, "GDTDynamicLoadHelp::dynamicLoadJar() , class not found: " + name);
            }
        }
    }
}
