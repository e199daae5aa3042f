/*
 * Abstract LinearLayout base that inflates the layout returned by getLayoutResourceId into itself
 * during construction. That method runs before any subclass field is set, so it must return a
 * constant. getActivity yields the context when it is an Activity, else null.
 */
package old.com.nhn.android.nbooks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

@SuppressLint("ViewConstructor")
public abstract class NaverBooksBaseView extends LinearLayout {

    public NaverBooksBaseView(Context context) {
        super(context);
        inflateLayout();
    }

    public NaverBooksBaseView(Context context, AttributeSet attrs) {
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
