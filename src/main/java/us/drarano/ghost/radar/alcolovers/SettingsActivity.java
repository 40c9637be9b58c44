/*
 * Settings screen with three checkboxes saved as booleans under "eight", "sens" and "max" in the
 * package-named preferences file that HomeActivity also opens. onCreate starts the same ad SDKs as
 * the home screen and restores the boxes before attaching listeners. Each toggle tries an ad
 * through ads() and then commits the new value. After AdConfig.time, a back press shows an ad and
 * finishes the activity when the ad ends, while the close image finishes it at once.
 */
package us.drarano.ghost.radar.alcolovers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class SettingsActivity extends Activity {

 private ImageView start;
 /**
  * Each box maps to the preference key of the same name.
  */
 CheckBox eight;
 CheckBox sens;
 CheckBox max;
 private SharedPreferences prefs;
 private Context context = this;
 Activity activity = this;
 private InterstitialAd mInterstitialAd;

 /**
  * Same waterfall as HomeActivity: AdMob interstitial, then a Unity "video" ad, then StartApp,
  * only after AdConfig.time.
  */
 private void ads() {
  if (System.currentTimeMillis() > AdConfig.time) {
   if (mInterstitialAd.isLoaded()) {
    mInterstitialAd.show();
   } else if (UnityMonetization.isReady("video")) {
    final PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
    if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
     ((ShowAdPlacementContent) placementContent).show(this, null);
    }
   } else {
    StartAppAd.showAd(activity);

   }
  }
 }


 @Override
 public void onBackPressed() {
  if (System.currentTimeMillis() > AdConfig.time) {


   if (mInterstitialAd.isLoaded()) {
    // Replaces the reloading listener from onCreate, so this close finishes the activity instead
    // of loading another interstitial.
    mInterstitialAd.setAdListener(new AdListener() {
     @Override
     public void onAdClosed() {
      super.onAdClosed();
      finish();
     }
    });
    mInterstitialAd.show();
   } else if (UnityMonetization.isReady("video")) {
    final PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
    if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
     ((ShowAdPlacementContent) placementContent).show(this, new IShowAdListener() {
      @Override
      public void onAdFinished(String placementId, UnityAds.FinishState finishstate) {
       finish();
      }

      @Override
      public void onAdStarted(String s) {
      }
     });
    }
   } else {
    // StartApp gets the back event first, then the normal back handling closes the activity.
    StartAppAd.onBackPressed(this);
    super.onBackPressed();
   }
  }
 }


 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // FEATURE_NO_TITLE must be requested before setContentView.
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.cqlboepoljlnpudprbdngnq);
  {

   // Same setup as the home screen; the close listener keeps one interstitial loaded.
   MobileAds.initialize(this,AdConfig.admobID);
   mInterstitialAd = new InterstitialAd(this);
   mInterstitialAd.setAdUnitId(AdConfig.admobAdsID);
   mInterstitialAd.loadAd(new AdRequest.Builder().build());
   mInterstitialAd.setAdListener(new AdListener() {
    @Override
    public void onAdClosed() {
     mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
   });
  }

  {
   UnityMonetization.initialize(this, AdConfig.unityID, null, false);
  }

  {
   new FlurryAgent.Builder()
           .withLogEnabled(true)
           .withCaptureUncaughtExceptions(true)
           .build(this, AdConfig.flurryID);
  }
  {

   StartAppSDK.init(this,AdConfig.startapp, true);
   StartAppAd.disableSplash();
  }
  prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

  eight = findViewById(R.id.uhsyxrhyn);

  sens = findViewById(R.id.czgzygazzicjoakxkgvlhdjoohn);
  max = findViewById(R.id.tiqufpob);

  // Restored before the listeners are attached, so loading saved state neither triggers ads() nor
  // writes the values back. A missing key reads as false.
  eight.setChecked(prefs.getBoolean("eight", false));
  sens.setChecked(prefs.getBoolean("sens", false));
  max.setChecked(prefs.getBoolean("max", false));

  eight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // The ad attempt runs first; commit then writes the new value synchronously.
    ads();
    prefs.edit().putBoolean("eight", b).commit();
   }
  });

  sens.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    ads();
    prefs.edit().putBoolean("sens", b).commit();
   }
  });
  max.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    ads();
    prefs.edit().putBoolean("max", b).commit();
   }
  });

  // This close image finishes the activity directly, with no ad.
  start = findViewById(R.id.ggjpxuuexypodabeextbcgqjeuj);
  start.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    finish();
   }
  });

 }

}
