// Stand-in for the data-binding adapters library (androidx.databinding:adapters), which the registry does not
// serve: the colour conversion the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
