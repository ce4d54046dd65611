// Stand-in for the GDT ad SDK's rewarded-video listener (no registry serves the SDK).
package gdtstub;

public interface RewardVideoADListener {
    void onADLoad();

    void onError(int errorCode);

    void onADExpose();

    void onADClick();

    void onADClose();

    void onReward();
}
