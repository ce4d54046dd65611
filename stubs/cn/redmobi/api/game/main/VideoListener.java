// Stand-in for the RedMobi ad SDK's rewarded-video listener (no registry serves the SDK).
package cn.redmobi.api.game.main;

public interface VideoListener {
	void onUnableToPlayAd(String msg);

	void onAdStart();

	void onAdEnd(String msg);

	void initSuccess(String msg);

	void initFailure(String msg);
}
