/*
 * A test listener that appends each callback's name to events in call order, so tests can compare
 * exact sequences or count repeats.
 */
package com.ixderia.sdk.ads;

import com.ixderia.sdk.ads.listener.SGAdsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The game's listener in the tests: records each callback by name. */
public class RecordingListener implements SGAdsListener {
    public final List<String> events = new ArrayList<String>();

    public int count(String event) {
        // Counts exact matches only, so onPreparedFailed entries match only when their code is
        // included.
        return Collections.frequency(events, event);
    }

    @Override
    public void onClicked() {
        events.add("onClicked");
    }

    @Override
    public void onClosed() {
        events.add("onClosed");
    }

    @Override
    public void onExposure() {
        events.add("onExposure");
    }

    @Override
    public void onPrepared() {
        events.add("onPrepared");
    }

    @Override
    public void onPreparedFailed(int errornum) {
        // The code is part of the entry, for example onPreparedFailed(-1), so tests must match it
        // exactly or by prefix.
        events.add("onPreparedFailed(" + errornum + ")");
    }

    @Override
    public void onIncentived() {
        events.add("onIncentived");
    }
}
