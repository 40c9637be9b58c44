/*
 * Drives HomeActivity, SettingsActivity and MainActivity under Robolectric and checks the results
 * through shadows: started intents, permission requests, dialogs, the camera and the log. Ads are
 * counted as ShadowLog lines under a stub's tag, so a count sums every ad shown so far in the
 * test. The stubs show and close synchronously, so a click's ad is already logged when the
 * assertion runs. Prefs are the private file named after the package, the one MainActivity reads,
 * so a test writes them before opening an activity to steer it.
 */
package us.drarano.ghost.radar.alcolovers;

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Build;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The app's jobs; an ad shown is one log line of its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GhostRadarTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    /**
     * Counts every entry under the tag, not only "shown" lines; this works because each stub logs
     * exactly once per ad.
     */
    private static int ads(String tag) {
        return ShadowLog.getLogsForTag(tag).size();
    }

    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Pops the next started intent, so two calls in a row see two different starts; it gives null
     * when none is left.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Advances the main looper one second at a time for 40 ticks so the self-posting find keeps
     * running, and keeps the largest count seen. The count is read by stripping every non-digit
     * from the detector text, which relies on the found string holding no digits of its own. With
     * four as the limit, the chance of never seeing 4 in 40 draws is (4/5)^40, about 0.013%.
     */
    private static int mostFound(MainActivity radar) {
        TextView detector = radar.findViewById(R.id.detector);
        int most = 0;
        for (int tick = 0; tick < 40; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            most = Math.max(most, Integer.parseInt(detector.getText().toString().replaceAll("\\D", "")));
        }
        return most;
    }

    @Test
    public void launcherOpensHomeWithFourButtons() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.dnvkxyfojakoozkzplgsunzmca, R.id.bcbemacctnriddouoq,
                R.id.ehmkpnhjxvdbsmnbobvtfciitxe, R.id.mxuigfbds}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void startAsksForTheCameraOpensTheRadarOnItsGrantAndDirectlyOnceAllowed() {
        HomeActivity home = open(HomeActivity.class);
        home.findViewById(R.id.dnvkxyfojakoozkzplgsunzmca).performClick();
        PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        shadowOf(home).clearNextStartedActivities(); // the system's permission screen

        // An empty result, as Android gives when the request is interrupted, and a denial must
        // both start nothing; each still shows an ad, hence the two.
        home.onRequestPermissionsResult(1, new String[0], new int[0]);
        home.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertNull(started(home));
        assertEquals(2, ads("InterstitialAd"));
        // The permission is granted in the shadow as well, so any check of the real permission
        // state agrees with the result array.
        shadowOf(app).grantPermissions(CAMERA);
        home.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), started(home));
        // With the permission now held, a second click starts the radar without a new request.
        home.findViewById(R.id.dnvkxyfojakoozkzplgsunzmca).performClick();
        assertEquals(MainActivity.class.getName(), started(home));
    }

    @Test
    public void aboutTellsWhatTheAppDoesAndItsOkShowsAnAd() {
        open(HomeActivity.class).findViewById(R.id.bcbemacctnriddouoq).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ABOUT", shadowOf(dialog).getTitle());
        assertEquals("App simulates ghost radar and ghost detector!", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the button click posted before the ad is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ads("InterstitialAd"));
    }

    @Test
    public void termsShowsAnInterstitialEachTimeAsItReloadsAfterClosing() {
        // Two clicks give two ads only if the ad is loaded again after each close, because the
        // stub's show does nothing while not loaded.
        View term = open(HomeActivity.class).findViewById(R.id.ehmkpnhjxvdbsmnbobvtfciitxe);
        term.performClick();
        term.performClick();
        assertEquals(2, ads("InterstitialAd"));
    }

    @Test
    public void settingsButtonOpensSettings() {
        HomeActivity home = open(HomeActivity.class);
        home.findViewById(R.id.mxuigfbds).performClick();
        assertEquals(SettingsActivity.class.getName(), started(home));
    }

    @Test
    public void hasPermissionsHoldsBelowApi23AndForNoInput() {
        assertTrue(HomeActivity.hasPermissions(null, CAMERA));
        assertTrue(HomeActivity.hasPermissions(app, (String[]) null));
        // Robolectric grants nothing by default, so CAMERA is missing at the current level.
        assertFalse(HomeActivity.hasPermissions(app, CAMERA));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        assertTrue(HomeActivity.hasPermissions(app, CAMERA));
        // SDK_INT is a static field, so the test puts it back to 35 after forcing 22.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void settingsAreRestoredWithoutAnAdAndEachChangeShowsAnAdThenSaves() {
        // Only eight is preset, so the first box starts checked and the others unchecked. Each
        // click flips its box, adds one ad and saves the flipped value: eight ends false, and sens
        // and max end true.
        prefs.edit().putBoolean("eight", true).commit();
        SettingsActivity settings = open(SettingsActivity.class);
        int[] boxes = {R.id.uhsyxrhyn, R.id.czgzygazzicjoakxkgvlhdjoohn, R.id.tiqufpob};
        String[] keys = {"eight", "sens", "max"};
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = settings.findViewById(boxes[i]);
            assertEquals(i == 0, box.isChecked());
            box.performClick();
            assertEquals(i + 1, ads("InterstitialAd"));
            // The default passed is the opposite of the expected value, so a key that was never
            // saved fails the check.
            assertEquals(i != 0, prefs.getBoolean(keys[i], i == 0));
        }
    }

    @Test
    public void doneClosesSettings() {
        SettingsActivity settings = open(SettingsActivity.class);
        settings.findViewById(R.id.ggjpxuuexypodabeextbcgqjeuj).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void backShowsAnAdAndClosesWhenItEndsThenUnityComesNext() {
        SettingsActivity settings = open(SettingsActivity.class);
        settings.onBackPressed();
        assertEquals(1, ads("InterstitialAd"));
        assertTrue(settings.isFinishing());
        // The click after back adds no interstitial but one Unity placement, so the counts expect
        // Unity to take over once the interstitial is spent.
        settings.findViewById(R.id.uhsyxrhyn).performClick();
        assertEquals(1, ads("InterstitialAd"));
        assertEquals(1, ads("ShowAdPlacementContent"));
    }

    @Test
    public void radarPreviewsTheBackCameraAndFindsUpToFourGhostsOnEachTick() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity radar = controller.get();
        SurfaceView preview = radar.findViewById(R.id.preview);
        // The fake holder calls no callbacks on its own, so surfaceCreated is fired by hand on
        // each registered callback to let the preview start.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The camera is kept here because MainActivity nulls its field on pause.
        Camera camera = radar.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertTrue(mostFound(radar) <= 4);
        // Without max the brightness is BRIGHTNESS_OVERRIDE_NONE, which is -1.
        assertTrue(radar.getWindow().getAttributes().screenBrightness < 0);
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void eightAndMaxTakeEffectOnTheRadar() {
        // Set before opening, because MainActivity reads the prefs in onResume.
        prefs.edit().putBoolean("eight", true).putBoolean("max", true).commit();
        MainActivity radar = open(MainActivity.class);
        int most = mostFound(radar);
        // Above 4 is required, and the chance that all 40 draws from 0 to 8 stay at 4 or below is
        // (5/9)^40, about 6e-11.
        assertTrue(most > 4 && most <= 8);
        // BRIGHTNESS_OVERRIDE_FULL is 1f.
        assertEquals(1f, radar.getWindow().getAttributes().screenBrightness, 0);
    }
}
