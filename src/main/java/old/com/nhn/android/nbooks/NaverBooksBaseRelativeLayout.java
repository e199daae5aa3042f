/*
 * Abstract RelativeLayout base that inflates the subclass's layout resource into itself from
 * either constructor. getLayoutResourceId is therefore called before subclass fields are
 * initialised and must not rely on them. getActivity returns the context as an Activity when it is
 * one, and null otherwise.
 */
package old.com.nhn.android.nbooks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressLint("ViewConstructor")
public abstract class NaverBooksBaseRelativeLayout extends RelativeLayout {

    public NaverBooksBaseRelativeLayout(Context context) {
        super(context);
        inflateLayout();
    }

    public NaverBooksBaseRelativeLayout(Context context, AttributeSet attrs) {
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
