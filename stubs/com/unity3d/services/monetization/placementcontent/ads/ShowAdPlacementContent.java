package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Stand-in for a Unity video placement: shown as one log line, started and completed at once. */
public class ShowAdPlacementContent extends PlacementContent {
    private final String placementId;

    public ShowAdPlacementContent(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    /**
     * The activity is unused here, while Unity plays the video in it.
     */
    public void show(Activity activity, IShowAdListener listener) {
        Log.i("ShowAdPlacementContent", "shown " + placementId);
        if (listener != null) {
            listener.onAdStarted(placementId);
            listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED);
        }
    }
}
