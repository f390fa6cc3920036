package app.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtils {

    /**
     * Resolves attrId against this context's theme; yields 0 when the attribute has no color
     * value.
     */
    public static int getThemeColor(Context context, int attrId) {
        TypedArray a = context.obtainStyledAttributes(new TypedValue().data, new int[] { attrId });
        int color = a.getColor(0, 0);

        // The color is copied out first because the TypedArray must not be read after recycle().
        a.recycle();
        return color;
    }

    /**
     * Searches the children of the given view for the id; the view itself is not matched.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdRecursive(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup rootGroup = (ViewGroup) view;
        int childCount = rootGroup.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            // findViewById on each child also matches that child itself, so only the root is
            // excluded; the first child in index order wins.
            View childView = rootGroup.getChildAt(i).findViewById(id);
            if (childView != null) {
                return (T)childView;
            }
        }

        return null;
    }

    /**
     * Shrinks the text size until the whole text fits the view's width on one line, but not below
     * 12sp. A view not yet laid out (width 0) is left as it is.
     */
    public static void autoFitText(TextView textView) {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            return;
        }
        float floor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f,
                textView.getResources().getDisplayMetrics());
        String text = textView.getText().toString();
        Paint paint = new Paint(textView.getPaint());
        float size = textView.getTextSize();
        while (size > floor && paint.measureText(text) > width) {
            size = Math.max(floor, size - 1.0f);
            paint.setTextSize(size);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
