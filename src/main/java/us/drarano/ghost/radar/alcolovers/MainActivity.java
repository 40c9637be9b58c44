/*
 * Ties the camera to the activity's resume and pause, and its preview to the surface. onResume
 * reads the three settings, opens the camera and starts the find loop, while surfaceCreated hands
 * over the holder. preview() needs both the camera and the holder, so whichever of onResume and
 * surfaceCreated runs second actually starts the preview. The find Runnable reposts itself every
 * tick milliseconds until onPause removes it and releases the camera.
 */
package us.drarano.ghost.radar.alcolovers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import java.io.IOException;

/** The ghost radar: the back camera's preview under the radar and the detector, found anew each tick. */
public class MainActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Package-private so the test can reach it; null whenever the activity is paused.
     */
    Camera camera;
    private SurfaceHolder holder;
    private RadarView radar;
    private TextView detector;
    private final Handler handler = new Handler();
    /**
     * Both are set again on each resume from the prefs: most is 4 or 8 ghosts, and tick is 1000 or
     * 500 ms.
     */
    private int most;
    private long tick;

    private final Runnable find = new Runnable() {
        @Override
        public void run() {
            detector.setText(getString(R.string.found, radar.find(most)));
            handler.postDelayed(this, tick);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        radar = findViewById(R.id.radar);
        detector = findViewById(R.id.detector);
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        most = prefs.getBoolean("eight", false) ? 8 : 4;
        tick = prefs.getBoolean("sens", false) ? 500 : 1000;
        LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = prefs.getBoolean("max", false)
                ? LayoutParams.BRIGHTNESS_OVERRIDE_FULL : LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(params);
        // Camera.open() returns the first back-facing camera, or null when there is none, a case
        // that preview() and onPause both skip.
        camera = Camera.open();
        // When the surface is not created yet, holder is null here and surfaceCreated starts the
        // preview later.
        preview();
        handler.post(find);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loop stops before the camera goes, and nulling the field makes a later preview() do
        // nothing until the next resume.
        handler.removeCallbacks(find);
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    private void preview() {
        if (camera != null && holder != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                // no preview, the radar runs on
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        preview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }
}
