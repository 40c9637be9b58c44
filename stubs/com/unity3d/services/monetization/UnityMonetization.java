package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Stand-in for Unity Monetization: every placement is a video ad, ready once initialized. */
public class UnityMonetization {
    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, Object listener, boolean testMode) {
        // The listener is never called here, while Unity reports placement readiness through it.
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return new ShowAdPlacementContent(placementId);
    }
}
