/*
 * Title bar view that inflates R.layout.v2_main_actionbar into itself from either constructor and
 * keeps the TextView with id titleTextView. setTitle writes that view's text.
 */
package com.naver.android.books.v2.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

public class MainActionBar extends RelativeLayout {
    private TextView title;

    public MainActionBar(Context context) {
        super(context);
        inflate();
    }

    public MainActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    private void inflate() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.v2_main_actionbar, this);

        // The layout must contain titleTextView; without it title stays null and setTitle throws.
        title = (TextView) findViewById(R.id.titleTextView);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Returns the TextView itself, not its text, so callers can style it directly.
     */
    public TextView getTitle() {
        return title;
    }
}
