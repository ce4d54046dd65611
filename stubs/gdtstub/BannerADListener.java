// Stand-in for the GDT ad SDK's banner listener (no registry serves the SDK).
package gdtstub;

public interface BannerADListener {
    void onADReceived();

    void onNoAD(int errorCode);

    void onADExposure();

    void onADClicked();
}
