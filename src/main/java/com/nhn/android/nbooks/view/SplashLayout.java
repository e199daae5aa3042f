package com.nhn.android.nbooks.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

/**
 * The start screen shown while the app gets ready: the app's name in the middle of a plain
 * background.
 */
public class SplashLayout extends FrameLayout {

    public SplashLayout(Context context) {
        this(context, null);
    }

    public SplashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        TextView name = new TextView(context);
        name.setText(R.string.books_app_name);
        name.setTextColor(Color.DKGRAY);
        name.setTextSize(24);
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
