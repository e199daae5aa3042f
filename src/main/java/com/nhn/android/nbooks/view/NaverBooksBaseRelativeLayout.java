/*
 * Inflates a layout resource, chosen by the subclass, into this RelativeLayout when it is
 * constructed, and lets subclasses reach the hosting Activity when the view's context is one.
 */
package com.nhn.android.nbooks.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class NaverBooksBaseRelativeLayout extends RelativeLayout {

    public NaverBooksBaseRelativeLayout(Context context) {
        super(context);
        init();
    }

    public NaverBooksBaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Runs inside the constructor, before subclass field initializers have run, so
        // getLayoutResourceId must not depend on subclass fields.
        View.inflate(getContext(), getLayoutResourceId(), this);
    }

    protected final Activity getActivity() {
        final Context context = getContext();
        // Returns null for any context that is not itself an Activity, so callers must check for
        // null.
        return (Activity) ((context instanceof Activity) ? context : null);
    }

    protected abstract int getLayoutResourceId();

}
