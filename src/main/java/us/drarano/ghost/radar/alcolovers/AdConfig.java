/*
 * Holds the keys and ad unit IDs that the activities pass to the Flurry, AdMob, Unity and StartApp
 * SDKs, and the moment before which no ad is shown.
 */
package us.drarano.ghost.radar.alcolovers;

public class AdConfig {

    /**
     * Passed to FlurryAgent.Builder.build in each activity's onCreate.
     */
    public static final String flurryID = "YOUR_FLURRY_API_KEY";
    public static final String admobID = "YOUR_ADMOB_APP_ID";

    /**
     * Interstitial unit that both activities load in onCreate and show from ads().
     */
    public static final String admobAdsID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String unityID = "YOUR_UNITY_GAME_ID";
    public static final String startapp = "YOUR_STARTAPP_APP_ID";
    // ads are only shown after this moment (epoch milliseconds)
    public static final long time = 1622091600000L;
    public static final String admobAdsID3Dollars = "YOUR_ADMOB_INTERSTITIAL_ID_3";
    public static final String admobAdsID5Dollars = "YOUR_ADMOB_INTERSTITIAL_ID_5";
    public static final String reward = "YOUR_ADMOB_REWARDED_ID";
}
