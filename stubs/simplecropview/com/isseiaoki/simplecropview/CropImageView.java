// Stand-in for com.isseiaoki.simplecropview.CropImageView, written for this project:
// an ImageView that shows a square crop frame over its image (the largest centred square at
// first; the user can drag it) and returns that part of the image from getCroppedBitmap().
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * This stub offers only a square frame that can be moved; SimpleCropView also lets the user resize
 * the frame by its corner handles and supports other crop modes and ratios.
 */
public class CropImageView extends ImageView {

    /** The frame in the drawable's intrinsic coordinates; null means the centred square. */
    private RectF frame;
    private Paint dimPaint;
    private Paint borderPaint;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dimPaint = new Paint();
        dimPaint.setColor(0x99000000);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        frame = null; // a new image starts with the centred square again
        super.setImageDrawable(drawable);
    }

    /** The part of the image inside the crop frame, or null when there is no image. */
    public Bitmap getCroppedBitmap() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap source;
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            source = ((BitmapDrawable) d).getBitmap();
        } else {
            source = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Rect oldBounds = d.copyBounds();
            d.setBounds(0, 0, source.getWidth(), source.getHeight());
            d.draw(new Canvas(source));
            d.setBounds(oldBounds);
        }
        float sx = source.getWidth() / (float) d.getIntrinsicWidth();
        float sy = source.getHeight() / (float) d.getIntrinsicHeight();
        RectF f = currentFrame();
        int left = Math.max(0, Math.round(f.left * sx));
        int top = Math.max(0, Math.round(f.top * sy));
        int width = Math.min(Math.max(1, Math.round(f.width() * sx)), source.getWidth() - left);
        int height = Math.min(Math.max(1, Math.round(f.height() * sy)), source.getHeight() - top);
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    /** The frame in drawable coordinates, kept square and inside the image. */
    private RectF currentFrame() {
        Drawable d = getDrawable();
        float w = d == null ? 0 : d.getIntrinsicWidth();
        float h = d == null ? 0 : d.getIntrinsicHeight();
        float side = Math.min(w, h);
        if (frame == null) {
            frame = new RectF((w - side) / 2f, (h - side) / 2f, (w + side) / 2f, (h + side) / 2f);
        }
        float left = Math.max(0, Math.min(frame.left, w - side));
        float top = Math.max(0, Math.min(frame.top, h - side));
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    /** The frame in view coordinates, where it is drawn. */
    private RectF frameOnScreen() {
        RectF r = new RectF(currentFrame());
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF r = frameOnScreen();
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, r.top, dimPaint);
        canvas.drawRect(0, r.bottom, w, h, dimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, dimPaint);
        canvas.drawRect(r, borderPaint);
    }

    /** Dragging inside the frame moves it over the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = frameOnScreen().contains(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (dragging && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging || super.onTouchEvent(event);
            // A drag only moves the frame here; it never resizes it, unlike SimpleCropView, where
            // pulling a handle changes the frame's size.
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return super.onTouchEvent(event);
                }
                RectF f = currentFrame();
                float scale = frameOnScreen().width() / Math.max(1f, f.width());
                if (scale > 0) {
                    f.offset((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging || super.onTouchEvent(event);
            default:
                return dragging || super.onTouchEvent(event);
        }
    }
}
