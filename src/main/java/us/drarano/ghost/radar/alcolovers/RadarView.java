/*
 * Keeps the ghosts as a flat array of pairs, bearing then distance. find refills it at random and
 * calls invalidate, and onDraw turns each pair into a dot inside the outer ring.
 */
package us.drarano.ghost.radar.alcolovers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/** MainActivity's radar: three rings and a dot for each ghost found. */
public class RadarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    // each ghost's bearing and distance, from 0 to 1
    private float[] ghosts = new float[0];

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds none up to most ghosts anew; returns how many. */
    public int find(int most) {
        // nextInt(most + 1) gives 0 to most inclusive, with two floats per ghost; most 4 yields 0
        // to 4 ghosts in 0 to 8 floats.
        ghosts = new float[random.nextInt(most + 1) * 2];
        for (int i = 0; i < ghosts.length; i++) {
            ghosts[i] = random.nextFloat();
        }
        invalidate();
        return ghosts.length / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outer ring's radius is 90% of the shorter half-side, so a 1000x600 view gives 270.
        float x = getWidth() / 2f, y = getHeight() / 2f, radius = Math.min(x, y) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        for (int ring = 1; ring <= 3; ring++) {
            canvas.drawCircle(x, y, radius * ring / 3, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        for (int i = 0; i < ghosts.length; i += 2) {
            // Bearing 0 points straight up and grows clockwise: the pair (0.25, 0.5) with radius
            // 200 lands 100 pixels right of centre.
            double bearing = ghosts[i] * 2 * Math.PI, distance = ghosts[i + 1] * radius;
            canvas.drawCircle(x + (float) (distance * Math.sin(bearing)),
                    y - (float) (distance * Math.cos(bearing)), radius / 20, paint);
        }
    }
}
