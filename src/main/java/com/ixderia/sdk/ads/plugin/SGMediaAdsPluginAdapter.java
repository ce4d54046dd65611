/*
 * Base type of the rewarded-video plugins; it adds no members of its own.
 */
package com.ixderia.sdk.ads.plugin;

public abstract class SGMediaAdsPluginAdapter extends SGAdsPluginAdapter {
}
