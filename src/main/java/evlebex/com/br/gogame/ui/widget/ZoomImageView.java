/*
 * Shows a drawable through a matrix made of two parts: baseMatrix fits and centres the image in
 * the padded view, and zoomMatrix holds pinch, pan and double-tap changes on top of it. Every
 * change goes through apply, which combines the two, pulls the result back over the view and hands
 * it to setImageMatrix. reset rebuilds the base and clears the zoom whenever the drawable or the
 * view size changes, so a zoom never outlives either.
 */
package evlebex.com.br.gogame.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for full-screen pictures: the image starts fitted to the view; pinch zooms it
 * (up to MAX_SCALE), drag pans a zoomed image, double tap toggles between fitted and zoomed.
 */
public class ZoomImageView extends AppCompatImageView {

    /**
     * Upper limit of zoomMatrix's scale, relative to the fitted image.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Zoom that a double tap on a fitted image jumps to.
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // super is called directly because the override below ignores every request, this one
        // included.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The step is clamped so the total zoom stays between 1 and MAX_SCALE: at scale 3
                // a pinch factor of 2 is cut to 4/3, ending at 4; at scale 1.2 a factor of 0.5 is
                // raised to 1/1.2, ending at 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At the fitted size a drag is left unhandled, so the parent can take it.
                if (getScale() <= 1f) {
                    return false;
                }
                // distanceX and distanceY measure the last move backwards, so negating them moves
                // the image along with the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoomed image returns to the fitted size; a fitted one zooms to
                // DOUBLE_TAP_SCALE around the tapped point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // always MATRIX: the view scales the image itself
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The gesture detector is fed on every event even when the scale detector handled it,
        // because |= always evaluates its right side.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (getScale() > 1f && getParent() != null) {
            // a zoomed image keeps its drags from the parent (e.g. a pager)
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    /**
     * The zoom is uniform, so the x scale stands for both axes; baseMatrix is left out, so 1 means
     * the fitted size.
     */
    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the image to the view, centred, and drops any zoom. */
    private void reset() {
        // the super constructor may call in before the fields are set
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a drawable of real size and a laid-out view, baseMatrix stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER scales uniformly until the whole image fits and then centres it: a 2000 by
            // 1000 image in a 1000 by 1000 view becomes 1000 by 500, starting 250 from the top.
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the zoomed image over the view (centred where smaller), then shows it. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            // The correction is stored in zoomMatrix itself, so the next gesture starts from the
            // corrected position.
            zoomMatrix.postTranslate(correction(rect.left, rect.right, width),
                    correction(rect.top, rect.bottom, height));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis: an image no larger than the view is centred, and a larger
     * one is moved so no gap opens at either edge. With a view 1000 wide, an image spanning 100 to
     * 700 shifts by (1000 - 600) / 2 - 100 = 100; one spanning 50 to 2050 shifts by -50.
     */
    private static float correction(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
