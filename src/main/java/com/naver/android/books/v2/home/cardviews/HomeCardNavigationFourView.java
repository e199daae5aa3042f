/*
 * Turns four buttons into domain choices: button1 to button4 map to domains 0 to 3. Each tap logs
 * one fixed "emn" click code whatever the service type, and then the listener gets the type and
 * domain. onLayoutInflated sizes the card to the full display width.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;

public class HomeCardNavigationFourView extends HomeCardFrameLayout implements View.OnClickListener {

	@Override
	public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
	}

	private ArrayList<Button> buttons;

	public HomeCardNavigationFourView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeCardNavigationFourView(Context context) {
		super(context);
	}

	public HomeCardNavigationFourView(Context context, RunBy runBy) {
		super(context,runBy);
	}

	@Override
	public void onLayoutInflated(Context context) {
		buttons = new ArrayList<Button>();
		buttons.add((Button)findViewById(R.id.button1));
		buttons.add((Button)findViewById(R.id.button2));
		buttons.add((Button)findViewById(R.id.button3));
		buttons.add((Button)findViewById(R.id.button4));

		for ( Button button : buttons ) {
			button.setOnClickListener(this);
		}

		// set layout params
		WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		// Fixes the width to the display's pixel width and wraps the height, the same as the
		// five-button bar.
		setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_navigation_four;
	}

	/**
	 * Domain numbers differ from the five-button bar. Here 1 logs "free" and 2 logs "event", where
	 * the five-button bar logs "series" and "free". The listener receives only type and domain, so
	 * the same number can stand for different buttons.
	 */
	@Override
	public void onClick(View view)
	{
		// Every branch overwrites this value. Logging runs even when no listener is set.
		int domain = 0;

		// Tapping button2 gives 1 and logs "emn.free". A view not in the list gives -1 and lands
		// in the default branch as domain 3.
		int position = buttons.indexOf(view);
		switch (position) {
			case 0: // 100
				domain = 0;
				NClicks.getInstance().enqueue("emn.top100", 0, 0);
				break;
			case 1: // free
				domain = 1;
				NClicks.getInstance().enqueue("emn.free", 0, 0);
				break;
			case 2: // event
				domain = 2;
				NClicks.getInstance().enqueue("emn.event", 0, 0);
				break;
			default: // category
				domain = 3;
				NClicks.getInstance().enqueue("emn.category", 0, 0);
				break;
		}

		// 부모 유닛의 리스너를 호출하면 부모 클래스가 알아서 처리함.
		if ( this.getListener() != null ) {
			// on navigation click
			this.getListener().onHomeCardActionDomain(this.getType(), domain);
		}

	}
}
