// Stand-in for the data-binding adapters library (androidx.databinding:adapters), which the registry does not
// serve: the View adapters the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setPaddingTop(View view, float paddingFloat) {
        view.setPadding(view.getPaddingLeft(), pixelsToDimensionPixelSize(paddingFloat), view.getPaddingRight(),
                view.getPaddingBottom());
    }

    public static void setPaddingStart(View view, float paddingFloat) {
        view.setPaddingRelative(pixelsToDimensionPixelSize(paddingFloat), view.getPaddingTop(), view.getPaddingEnd(),
                view.getPaddingBottom());
    }

    /** Rounds like Resources.getDimensionPixelSize: a non-zero size stays at least one pixel. */
    private static int pixelsToDimensionPixelSize(float pixels) {
        final int result = (int) (pixels + 0.5f);
        if (result != 0) return result;
        if (pixels == 0) return 0;
        return pixels > 0 ? 1 : -1;
    }
}
