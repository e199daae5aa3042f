/*
 * LinearLayout subclass with the four standard view constructors that makes each child added
 * through single-argument addView fill it.
 */
package com.naver.login.core.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NidWebViewContainer extends LinearLayout {

	public NidWebViewContainer( Context context ) {
		super( context );
	}

	public NidWebViewContainer( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

	public NidWebViewContainer( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
	}

	public NidWebViewContainer( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
	}

	
	@Override
	public void addView( View child ) {
		// Overwrites the child's params with MATCH_PARENT both ways; addView overloads that take
		// explicit params bypass this.
		child.setLayoutParams( new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
		super.addView( child );
	}
	
}
