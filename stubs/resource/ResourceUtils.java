/*
 * Stand-in for Material's resource helpers: a colour state list read from a styled attribute,
 * loaded through the context when the attribute names a resource.
 */
package resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ResourceUtils {
    private ResourceUtils() {}

    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int index) {
        int id = typedArray.getResourceId(index, 0);
        return id != 0 ? context.getColorStateList(id) : typedArray.getColorStateList(index);
    }
}
