/*
 * Abstract FrameLayout base that inflates the subclass's layout resource into itself during
 * construction. getLayoutResourceId therefore runs before subclass fields are initialised and must
 * not depend on them. getActivity returns the hosting Activity only when the view's context is
 * one, otherwise null.
 */
package old.com.nhn.android.nbooks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public abstract class NaverBooksBaseFrameLayout extends FrameLayout {

    public NaverBooksBaseFrameLayout(Context context) {
        super(context);
        inflateLayout();
    }

    public NaverBooksBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        View.inflate(getContext(), getLayoutResourceId(), this);
    }

    protected abstract int getLayoutResourceId();

    protected final Activity getActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }

        return null;
    }

}
