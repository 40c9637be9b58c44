/*
 * Launch screen: onCreate starts the AdMob, Unity, Flurry and StartApp SDKs, then wires four image
 * buttons. The start button runs runit, which asks for camera permission on newer Android and then
 * opens nextActivity. A denied permission, the about dialog's confirm button and the terms button
 * all call ads(). ads() tries the AdMob interstitial, then the Unity "video" placement, then
 * StartApp, but only once AdConfig.time has passed. The interstitial reloads after each close, so
 * later ads() calls can find one ready.
 */
package us.drarano.ghost.radar.alcolovers;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class HomeActivity extends Activity {
    /**
     * Screen that runit and the permission callback both open once the camera check passes.
     */
    private Class nextActivity = MainActivity.class;
    Context context = this;
    Activity activity = this;
    public static final String privacy = "https://policy.example/privacy";
    SharedPreferences prefs;
    /**
     * Created in onCreate before any listener is attached, so ads(), reached only from listeners
     * and callbacks, finds it set.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Shows at most one ad per call, taking the first ready source in a fixed order: AdMob, Unity,
     * StartApp.
     */
    private void ads() {
        // Strictly greater: before AdConfig.time, and at that exact millisecond, the call does
        // nothing.
        if (System.currentTimeMillis() > AdConfig.time) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else if (UnityMonetization.isReady("video")) {
                final PlacementContent placementContent = UnityMonetization.getPlacementContent("video");
                // If Unity is ready but the content isn't an ad, nothing is shown and StartApp is
                // not tried.
                if (placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
                    ((ShowAdPlacementContent) placementContent).show(this, null);
                }
            } else {
                // Reached only when neither the interstitial nor the Unity placement is ready.
                StartAppAd.showAd(activity);

            }
        }


    }

    public void runit() {
        // SDK_INT > LOLLIPOP_MR1 means API 23 and up, where camera access needs a runtime grant;
        // older versions launch directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            String[] mand_per = new String[]{Manifest.permission.CAMERA};
            if (!hasPermissions(context, mand_per)) {
                // Request code 1 is what onRequestPermissionsResult checks for before opening the
                // next screen.
                requestPermissions(mand_per, 1);
            } else {
                startActivity(new Intent(getApplicationContext(), nextActivity));
            }
        } else {


            startActivity(new Intent(getApplicationContext(), nextActivity));
        }
    }

    /**
     * Returns false as soon as one permission is not granted. It returns true below API 23, when
     * context or permissions is null, and for an empty array.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks the live grant instead of reading grantResults, so a denial, a dismissed prompt
        // with empty results or any other request code falls through to an ad.
        if (requestCode == 1 && hasPermissions(context, Manifest.permission.CAMERA)) {
            startActivity(new Intent(getApplicationContext(), nextActivity));
        } else {
            ads();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen with the display kept on for as long as this activity is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        {


            // Same package-named preferences file that SettingsActivity reads and writes.
            prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            MobileAds.initialize(this,AdConfig.admobID);
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(AdConfig.admobAdsID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener reloads on close, so one interstitial stays queued for the next ads()
            // call.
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
            // Logging on, and Flurry also records uncaught exceptions.
            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .withCaptureUncaughtExceptions(true)
                    .build(this, AdConfig.flurryID);
        }
        {

            StartAppSDK.init(this,AdConfig.startapp, true);
            // Stops StartApp from showing its own splash ad at startup.
            StartAppAd.disableSplash();
        }
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.vraivoranibkrhbblzy);
        ImageView start = findViewById(R.id.dnvkxyfojakoozkzplgsunzmca);
        start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               runit();
            }
        });
        ImageView about = findViewById(R.id.bcbemacctnriddouoq);
        about.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Not cancelable, so the dialog closes only through the confirm button, which also
                // tries an ad.
                new AlertDialog.Builder(context)
                        .setTitle("ABOUT")
                        .setCancelable(false)
                        .setMessage("App simulates ghost radar and ghost detector!")


                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ads();
                            }
                        })

                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        ImageView term = findViewById(R.id.ehmkpnhjxvdbsmnbobvtfciitxe);
        term.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ads();
            }
        });
        // INVISIBLE keeps the button's layout space. Once the current time reaches AdConfig.time
        // the button shows, but ads() acts only after that exact moment.
        if (System.currentTimeMillis() < AdConfig.time) {
            term.setVisibility(View.INVISIBLE);
        }
        ImageView set = findViewById(R.id.mxuigfbds);

        set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens settings without showing an ad.
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            }
        });

    }

}
