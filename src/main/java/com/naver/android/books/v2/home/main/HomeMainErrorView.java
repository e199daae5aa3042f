/*
 * Error panel that inflates its own layout and starts hidden until show is called. show makes it
 * visible and fills its two text lines from string resources picked by the style; hide collapses
 * it. Only the server style offers the retry button and attaches the given listener to it. The
 * network style hides the button.
 */
package com.naver.android.books.v2.home.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

public class HomeMainErrorView extends RelativeLayout 
{
	private TextView big, small;
	private Button retry;

	public HomeMainErrorView(Context context) {
		super(context);
		inflate();
	}
	
	public HomeMainErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate();
	}
	
	/**
	 * Each branch sets both texts and the button's visibility, so a later call fully replaces the
	 * earlier style. A network show leaves any earlier retry listener attached, but the button
	 * stays hidden.
	 */
	public void show(HomeMainErrorViewStyle errorStyle, OnClickListener buttonOnClickListener) {
		setVisibility(View.VISIBLE);
        
        switch(errorStyle) {
	        case NETWORK:
	        {
        		big.setText(getContext().getResources().getString(R.string.v2_error_network_big));
        		small.setText(getContext().getResources().getString(R.string.v2_error_network_small));
        		retry.setVisibility(View.GONE);
        		
        		break;
	        }
	        case SERVER:
	        {
        		big.setText(getContext().getResources().getString(R.string.v2_error_server_big));
        		small.setText(getContext().getResources().getString(R.string.v2_error_server_small));
        		retry.setVisibility(View.VISIBLE);
				retry.setOnClickListener(buttonOnClickListener);
        		
        		break;
    		}
        }
	}
	
	public void hide() {
		setVisibility(View.GONE);
	}
	
	/**
	 * Changes only the listener, not visibility. A later SERVER show overwrites it with that
	 * call's own argument.
	 */
	public void setRetryButtonClickListener(View.OnClickListener onClickListener) {
		retry.setOnClickListener(onClickListener);
	}
	
	/**
	 * Both constructors call this. Passing this view as the root attaches the layout, so the three
	 * lookups below find their children. The panel then stays hidden until show runs.
	 */
	private void inflate() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		inflater.inflate(R.layout.v2_home_main_error, this);
        
        big = (TextView) findViewById(R.id.big);
        small = (TextView) findViewById(R.id.small);
        retry = (Button) findViewById(R.id.retry);

        setVisibility(View.GONE);
	}
	
	/**
	 * Picks which string pair show uses and whether retry is offered.
	 */
	public enum HomeMainErrorViewStyle {
		NETWORK,
		SERVER
	}
}
