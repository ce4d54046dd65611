// Stand-in for the GDT ad SDK's banner view (no registry serves the SDK): a plain solid placeholder.
// Ids of "0" get no ad.
package gdtstub;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class BannerView extends View {
    private static final int ERROR_NO_AD = 501;
    private final String appId, posId;
    private BannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if ("0".equals(appId) || "0".equals(posId)) {
            listener.onNoAD(ERROR_NO_AD);
            return;
        }
        setBackgroundColor(Color.rgb(120, 60, 190));
        setOnClickListener(v -> listener.onADClicked());
        listener.onADReceived();
        listener.onADExposure();
    }
}
