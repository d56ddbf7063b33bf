/*
 * Draws two stacked arc bands, white above orange, in the upper part of the screen and reveals
 * them with a dash animation. startAnimation measures the display and builds the paints, arc paths
 * and path lengths. It then runs an animator that calls setPhase from 1 down to 0. Each setPhase
 * call replaces both paints' dash effects and requests a redraw, and onDraw strokes the two paths
 * with those paints. startAnimation must run before the first draw, because the paths and paints
 * are created only there.
 */
package com.android.inputmethodcommon;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class AnimatedPathView extends View {
    Paint whitePaint;
    Paint orangePaint;
    Paint highlightPaint;
    Path topArcPath;
    Path bottomArcPath;
    Path pathBuffer;


    float[] position = new float[2];
    float bottomPathLength;
    float topPathLength;
    int screenWidth;
    int screenHeight;
    ValueAnimator fadeAnimator;
    RectF topArcBounds;
    RectF bottomArcBounds;
    PropertyValuesHolder alphaHolder;
    int frame;

    /**
     * Stroke width in pixels for both bands; it is also the vertical shift between the two ovals,
     * so the bands touch edge to edge.
     */
    int strokeWidth = 90;
    float arcRadiusPercent = 40;
    /**
     * Pixels each oval extends past the left and right screen edges, so both arcs begin and end
     * off-screen.
     */
    int arcOffset = 180;

    PathAnimationListener animationListener;

    public AnimatedPathView(Context context) {
        super(context);
    }

    public AnimatedPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedPathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initPaints() {
        orangePaint = new Paint();
        orangePaint.setColor(Color.parseColor("#FD8627"));
        orangePaint.setStrokeWidth(strokeWidth);
        orangePaint.setAntiAlias(true);
        orangePaint.setStyle(Paint.Style.STROKE);

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStrokeWidth(strokeWidth);
        whitePaint.setAntiAlias(true);
        whitePaint.setStyle(Paint.Style.STROKE);

    }

    /**
     * The view's context must be an Activity, because the screen size is read through that
     * activity's window manager.
     */
    public void startAnimation() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        frame = 0;

        initPaints();

        alphaHolder = PropertyValuesHolder.ofInt("alpha", 0, 255);

        fadeAnimator = new ValueAnimator();
        fadeAnimator.setValues(alphaHolder);
        fadeAnimator.setDuration(300);
        fadeAnimator.addUpdateListener(new FrameUpdateListener(this));
        fadeAnimator.addListener(new PathStartListener(this));

        // Example with screenHeight 2000 and screenWidth 1080: the bottom oval spans x -180..1260
        // and y 220..800, and the top oval is the same shape shifted up 90 px to y 130..710.
        bottomArcBounds = new RectF(-arcOffset, heightPercentToPixels(11), screenWidth + arcOffset, heightPercentToPixels(arcRadiusPercent));
        topArcBounds = new RectF(-arcOffset, heightPercentToPixels(11) - strokeWidth, screenWidth + arcOffset, heightPercentToPixels(arcRadiusPercent) - strokeWidth);

        topArcPath = new Path();
        // arcTo angles run clockwise from the 3 o'clock point, so both calls trace the lower half
        // of their oval. The top path runs left to right and the bottom path right to left, so
        // each band's reveal grows from its own starting end.
        topArcPath.arcTo(topArcBounds, 180, -180);
        bottomArcPath = new Path();
        bottomArcPath.arcTo(bottomArcBounds, 0, 180);


        PathMeasure bottomMeasure = new PathMeasure(bottomArcPath, false);
        bottomPathLength = bottomMeasure.getLength();
        bottomMeasure.getPosTan(0, position, null);

        PathMeasure topMeasure = new PathMeasure(topArcPath, false);
        topPathLength = topMeasure.getLength();
        topMeasure.getPosTan(0, position, null);

        float[] orangeDashPath = {bottomPathLength, bottomPathLength};
        float[] whiteDashPath = {topPathLength, topPathLength};

        pathBuffer = new Path();
        pathBuffer.moveTo(0, 0);

        // "phase" drives setPhase(float) through reflection
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(this, "phase", new float[]{1, 0});
        // Drives setPhase from 1 to 0 over 1000 ms with deceleration, so the arcs fill in quickly
        // at first and slow near the end.
        firstAnimator.setDuration(1000);
        firstAnimator.setInterpolator(new DecelerateInterpolator());
        firstAnimator.addListener(new PathEndListener(this));

        firstAnimator.start();
    }

    /**
     * Only strokes the two paths; whether each one appears hidden, partial or whole depends on the
     * dash effect last set on its paint.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(topArcPath, whitePaint);
        canvas.drawPath(bottomArcPath, orangePaint);
    }

    public void setOnAnimationListener(PathAnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Rebuilds both dash effects for the given fraction and posts a redraw; postInvalidate allows
     * the call to come from any thread.
     */
    public void setPhase(float phase) {
        Log.d("pathview", "setPhase called with:" + String.valueOf(phase));
        orangePaint.setPathEffect(createDashEffect(bottomPathLength, phase, 0f));
        whitePaint.setPathEffect(createDashEffect(topPathLength, phase, 0f));
        postInvalidate();
    }

    /**
     * With intervals {length, length}, one dash spans the whole path, and phase*length shifts the
     * pattern. For example, length 1500 and phase 0.4 give an offset of 600, so the first 900 px
     * are drawn. Phase 1 hides the path and phase 0 shows all of it.
     */
    private static PathEffect createDashEffect(float length, float phase, float offset) {
        return new DashPathEffect(new float[]{length, length},
                Math.max(phase * length, offset));
    }

    /**
     * Converts a percent of screen height to pixels; for example, 11 on a 2000 px screen gives
     * 220.
     */
    private float heightPercentToPixels(float percent) {
        return screenHeight * (percent / 100);
    }
}
