// Stand-in for SimpleRatingBar (no registry serves com.iarcuschin:simpleratingbar): draws five stars; a touch sets the rating in whole stars.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library view, this stub reads no XML attributes and fixes star count, colors and
 * size: always five amber stars with gray outlines.
 */
public class SimpleRatingBar extends View {
    public enum Gravity { Left, Right }

    private static final int STARS = 5;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private Gravity gravity = Gravity.Left;

    public SimpleRatingBar(Context context) { this(context, null); }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fill.setColor(0xFFFFB300);
        stroke.setColor(Color.GRAY);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public float getRating() { return rating; }

    public void setRating(float rating) { this.rating = Math.max(0, Math.min(STARS, rating)); invalidate(); }

    public Gravity getGravity() { return gravity; }

    public void setGravity(Gravity gravity) { this.gravity = gravity; invalidate(); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int star = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STARS + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float size = Math.min(w, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < STARS; i++) {
            int slot = gravity == Gravity.Left ? i : STARS - 1 - i;
            float cx = getPaddingLeft() + w * slot + w / 2, cy = getHeight() / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double a = Math.PI / 5 * p - Math.PI / 2;
                float r = (p % 2 == 0 ? 0.45f : 0.18f) * size;
                if (p == 0) star.moveTo(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)));
                else star.lineTo(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)));
            }
            star.close();
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                float left = cx - size / 2, right = cx + size / 2;
                if (gravity == Gravity.Left) canvas.clipRect(left, 0, left + size * part, getHeight());
                else canvas.clipRect(right - size * part, 0, right, getHeight());
                canvas.drawPath(star, fill);
                canvas.restore();
            }
            canvas.drawPath(star, stroke);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float x = event.getX() - getPaddingLeft();
        if (gravity == Gravity.Right) x = w * STARS - x;
        // A touch rounds up to a whole star, where the library honors its step size; for example,
        // x at 2.3 star widths gives 3.
        setRating((float) Math.ceil(x / w));
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
