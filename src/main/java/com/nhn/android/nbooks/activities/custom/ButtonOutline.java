/*
 * Outlined text view that behaves as a button by default: the shorter constructors chain down to
 * the three-argument one.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 
 * 아웃 라인을 가지는 {@link android.widget.Button} 위젯. <br/>
 * 
 * @see android.widget.Button
 * @see TextViewOutline 
 * 
 */
public class ButtonOutline extends TextViewOutline {
    
    public ButtonOutline(Context context) {
        this(context, null);
    }

    public ButtonOutline(Context context, AttributeSet attrs) {
        // Passing the platform button style as default style gives button appearance when the
        // layout sets none.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ButtonOutline(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
   
}
