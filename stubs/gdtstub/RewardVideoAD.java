// Stand-in for the GDT ad SDK's rewarded video (no registry serves the SDK): a loaded ad expires
// EXPIRE_MILLIS later on the SystemClock.elapsedRealtime() scale and shows as a plain solid dialog.
// Ids of "0" get an error. As with a network load, the load result comes later on the main thread.
package gdtstub;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class RewardVideoAD {
    public static final long EXPIRE_MILLIS = 30 * 60 * 1000L;
    private static final int ERROR_NO_AD = 501;
    private final Context context;
    private final String appId, posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if ("0".equals(appId) || "0".equals(posId)) {
                listener.onError(ERROR_NO_AD);
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
            listener.onADLoad();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(20, 140, 150));
        view.setOnClickListener(v -> listener.onADClick());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onADClose());
        dialog.show();
        listener.onADExpose();
        listener.onReward();
    }
}
