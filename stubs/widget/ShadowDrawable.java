/*
 * Stand-in for the shadow drawable library behind the category tiles: a shape filled with one
 * colour (or a left-to-right gradient of several) over a blurred shadow of the given colour,
 * radius and offset. Written from CategoryAdapter's calls; the shadow is a paint shadow layer, so
 * the view needs a software layer. Shape 1 is a rectangle with rounded corners, any other an oval.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {
    public final int shape;
    public final int[] bgColors;
    public final int shapeRadius;
    public final int shadowColor;
    public final int shadowRadius;
    public final int offsetX;
    public final int offsetY;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /** The corner radius, the shadow colour and radius, the offsets and the fill colours. */
    public static class Builder {
        public int shapeRadius;
        public int shadowColor;
        public int shadowRadius;
        public int offsetX;
        public int offsetY;
        public int[] bgColor = new int[1];
    }

    public ShadowDrawable(int shape, int[] bgColors, int shapeRadius, int shadowColor, int shadowRadius,
                          int offsetX, int offsetY, Object unused) {
        this.shape = shape;
        this.bgColors = bgColors;
        this.shapeRadius = shapeRadius;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The fill drawn over this shape hides it; only the blur around it shows.
        shadowPaint.setColor(shadowColor);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Room is left on every side for the blur, shifted against the offset.
        rect.set(left + shadowRadius - offsetX, top + shadowRadius - offsetY,
                right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
        if (bgColors.length == 1) {
            bgPaint.setShader(null);
            bgPaint.setColor(bgColors[0]);
        } else {
            bgPaint.setShader(new LinearGradient(rect.left, rect.centerY(), rect.right, rect.centerY(),
                    bgColors, null, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (shape == 1) {
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
            canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
        } else {
            canvas.drawOval(rect, shadowPaint);
            canvas.drawOval(rect, bgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
