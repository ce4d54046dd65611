// Stand-in for the RedMobi ad SDK's banner and interstitial listener (no registry serves the SDK).
package cn.redmobi.api.game.main;

public interface Listener {
	void onAdPresent(String msg);

	void onAdInitSucessed(String msg);

	void onAdInitFailed(String msg);

	void onAdFailed(String msg);

	void onAdClosed(String msg);

	void onAdClick(String msg);
}
