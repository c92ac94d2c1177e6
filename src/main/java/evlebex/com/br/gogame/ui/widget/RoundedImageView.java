/*
 * Masks the drawn image to a circle inscribed in the padded content area and then strokes an
 * optional ring on top. onSizeChanged computes the centre, the radius and a path covering
 * everything outside the circle. onDraw draws the normal image into an offscreen layer, erases
 * that outside path with a DST_OUT paint and restores the layer before drawing the ring. The two
 * setters invalidate only when their value actually changes.
 */
package evlebex.com.br.gogame.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image cropped to a circle, with an optional ring in the border
 * colour (transparent, so none, until setBorderColor). setDisableCircularTransformation(true)
 * shows the plain image. Any drawable works, animated ones too: the circle is cut out at draw time.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Ring width in dp, converted to pixels once in the constructor: 6 pixels at density 3.
     */
    private static final float DEFAULT_BORDER_WIDTH_DP = 2f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outsideCircle = new Path();
    private float centerX;
    private float centerY;
    private float radius;
    private float borderWidth;
    private int borderColor = Color.TRANSPARENT;
    private boolean disableCircularTransformation;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // the image fills the circle unless the layout asks for another scale type
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        borderWidth = DEFAULT_BORDER_WIDTH_DP * getResources().getDisplayMetrics().density;
        // DST_OUT removes the layer's pixels wherever the mask paints, so filling the outside path
        // clears the image around the circle.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    public void setBorderColor(int color) {
        if (color != borderColor) {
            borderColor = color;
            invalidate();
        }
    }

    public void setDisableCircularTransformation(boolean disable) {
        if (disable != disableCircularTransformation) {
            disableCircularTransformation = disable;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        centerX = getPaddingLeft() + contentWidth / 2f;
        centerY = getPaddingTop() + contentHeight / 2f;
        // Half the smaller content side, never negative: a 100 by 80 view with 10 pixels of
        // padding all round has 80 by 60 of content, so a radius of 30 centred at 50, 40.
        radius = Math.max(0, Math.min(contentWidth, contentHeight) / 2f);
        outsideCircle.reset();
        outsideCircle.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // INVERSE_WINDING makes the path fill the area outside the circle instead of its inside.
        outsideCircle.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When the transformation is off, before the first size is known, or when padding leaves
        // no room, the image is drawn unmasked.
        if (disableCircularTransformation || radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer confines the DST_OUT erase to this image, so what lies behind the
        // view is not cleared too.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(outsideCircle, maskPaint);
        canvas.restoreToCount(layer);
        // A transparent colour, which is the default, or a zero width skips the ring.
        if (Color.alpha(borderColor) != 0 && borderWidth > 0) {
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the circle: with radius 30 and width 6, the path at 27 covers
            // 24 to 30.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2, borderPaint);
        }
    }
}
