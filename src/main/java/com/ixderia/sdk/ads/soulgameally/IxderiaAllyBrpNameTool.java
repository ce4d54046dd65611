/*
 * The reflective class-name table that GDTDynamicLoadHelp walks and that the Ally plugins read by
 * index.
 */
package com.ixderia.sdk.ads.soulgameally;

/**
 * Class names that the Ally plugins reach by reflection. Entries 0 to 22 are read by no plugin here.
 */
public class IxderiaAllyBrpNameTool {
    /**
     * Each position is fixed, so entries must keep their slots. The 23 empty strings only fill
     * indices 0 to 22, and GDTDynamicLoadHelp skips them.
     */
    public static String[] mCodeList = new String[]{
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "gdtstub.ADSize", // 23: banner size, static field BANNER
            "gdtstub.BannerADListener", // 24: banner listener interface
            "gdtstub.BannerView", // 25: banner view
            "com.ixderia.sdk.ads.soulgameally.tools.TencentBannerADListenerApply", // 26: banner listener wrapper
            "gdtstub.RewardVideoAD", // 27: rewarded-video ad
            "com.ixderia.sdk.ads.soulgameally.tools.TencentRewardVideoADListenerApply", // 28: rewarded-video listener wrapper
            "gdtstub.RewardVideoADListener", // 29: rewarded-video listener interface
    };
}
