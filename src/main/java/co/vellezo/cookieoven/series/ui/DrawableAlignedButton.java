package co.vellezo.cookieoven.series.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Only the constructors are defined, so this view measures, lays out and draws exactly as Button
 * does.
 */
public class DrawableAlignedButton extends Button {
    /**
     * The two-argument form is the one used when the view is inflated from XML.
     */
    public DrawableAlignedButton(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Perform inflation from XML and apply a class-specific base style from a
     * theme attribute.
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a
     *                 reference to a style resource that supplies default values for
     *                 the view. Can be 0 to not look for defaults.
     * @see #DrawableAlignedButton(Context, AttributeSet)
     */
    public DrawableAlignedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
