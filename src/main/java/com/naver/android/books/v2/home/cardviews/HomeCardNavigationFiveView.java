/*
 * Turns five buttons into domain choices. onLayoutInflated registers button1 to button5 in that
 * order and sizes the card to the display's full width. onClick maps the tapped button's index to
 * a domain number from 0 to 4. Each tap logs a click code whose prefix depends on the service
 * type, NOVEL or COMIC, and then sends the type and domain to the listener.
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

public class HomeCardNavigationFiveView extends HomeCardFrameLayout implements View.OnClickListener {

	@Override
	public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener)
	{
		super.initialize(type, section, listener);
	}

	/**
	 * Holds the five buttons in the order whose index onClick uses as the domain.
	 */
	private ArrayList<Button> buttons;

	public HomeCardNavigationFiveView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public HomeCardNavigationFiveView(Context context)
	{
		super(context);
	}

	public HomeCardNavigationFiveView(Context context, RunBy runBy) {
		super(context,runBy);
	}

	@Override
	public void onLayoutInflated(Context context)
	{
		buttons = new ArrayList<Button>();
		buttons.add((Button)findViewById(R.id.button1));
		buttons.add((Button)findViewById(R.id.button2));
		buttons.add((Button)findViewById(R.id.button3));
		buttons.add((Button)findViewById(R.id.button4));
		buttons.add((Button)findViewById(R.id.button5));

		for ( Button button : buttons )
		{
			button.setOnClickListener(this);
		}

		// set layout params
		WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		// Width is the default display's width in pixels, for example 1080 on a 1080-pixel-wide
		// screen, and height wraps the content. The parameters are FrameLayout ones.
		setLayoutParams(new FrameLayout.LayoutParams(displayMetrics.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public int getSubviewResourceId()
	{
		return R.layout.v2_home_card_navigation_five;
	}

	/**
	 * Logging happens before and apart from the listener check, so it runs even when no listener
	 * is set.
	 */
	@Override
	public void onClick(View view)
	{
		// Every branch overwrites this initial value.
		int domain = 0;
		// The index follows the order the buttons were added, so button3 gives 2, which means
		// domain 2 and, for NOVEL, "nmn.free". A view not in the list gives -1 and falls into the
		// default branch as domain 4.
		int position = buttons.indexOf(view);
		switch (position)
		{
			case 0: // 100
				domain = 0;
				// Types other than NOVEL and COMIC, including a null type, log nothing, yet the
				// listener is still notified.
				if(getType() == ContentServiceType.NOVEL) {
					NClicks.getInstance().enqueue("nmn.top100", 0, 0);
				} else if(getType() == ContentServiceType.COMIC) {
					NClicks.getInstance().enqueue("cmn.top100", 0, 0);
				}
				break;
			case 1: // weekly
				domain = 1;
				if(getType() == ContentServiceType.NOVEL) {
					NClicks.getInstance().enqueue("nmn.series", 0, 0);
				} else if(getType() == ContentServiceType.COMIC) {
					NClicks.getInstance().enqueue("cmn.series", 0, 0);
				}
				break;
			case 2: // free
				domain = 2;
				if(getType() == ContentServiceType.NOVEL) {
					NClicks.getInstance().enqueue("nmn.free", 0, 0);
				} else if(getType() == ContentServiceType.COMIC) {
					NClicks.getInstance().enqueue("cmn.free", 0, 0);
				}
				break;
			case 3: // event
				domain = 3;
				if(getType() == ContentServiceType.NOVEL) {
					NClicks.getInstance().enqueue("nmn.event", 0, 0);
				} else if(getType() == ContentServiceType.COMIC) {
					NClicks.getInstance().enqueue("cmn.event", 0, 0);
				}
				break;
			default: // category
				domain = 4;
				if(getType() == ContentServiceType.NOVEL) {
					NClicks.getInstance().enqueue("nmn.category", 0, 0);
				} else if(getType() == ContentServiceType.COMIC) {
					NClicks.getInstance().enqueue("cmn.category", 0, 0);
				}
				break;
		}

		// 부모 유닛의 리스너를 호출하면 부모 클래스가 알아서 처리함.
		if ( this.getListener() != null )
		{
			// on navigation click
			this.getListener().onHomeCardActionDomain(this.getType(), domain);
		}
	}
}
