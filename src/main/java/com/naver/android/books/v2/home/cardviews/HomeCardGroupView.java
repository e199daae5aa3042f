/*
 * Section card with a title bar, a ViewPager of content groups and a dot indicator. Each
 * initialize builds a new HomeCardGroupAdapter over the section's contentGroupList and attaches it
 * to the pager. A tap on the title bar asks the listener for domain 1 and logs it. Scroll
 * callbacks record the swipe direction, and onPageSelected then logs the page change as a left or
 * right swipe.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardGroupView extends HomeCardFrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private HomeCardGroupAdapter adapter;
	private ViewPager pager;
	private HomeCardDotView dots;
	private TextView title;
	private LinearLayout titlebar;

	/**
	 * The last selected page, stored as a float and compared with the int page index in
	 * onPageScrolled.
	 */
	private float currentPosition = 0;
	/**
	 * Set during scrolling and read in onPageSelected; it keeps its last value when no scroll
	 * callback with a positive offset arrived.
	 */
	private boolean swipeLeft = false;

	public HomeCardGroupView(Context context) {
		super(context);
	}

	public HomeCardGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeCardGroupView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	@Override
	public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		// A new adapter each time, so all pages are rebuilt from the section's contentGroupList.
		adapter = new HomeCardGroupAdapter(getContext(), type, section.contentGroupList, listener);

		title.setText(section.sectionName);
		pager.setAdapter(adapter);
		dots.initialize(pager, 5);
		dots.setOnPageChangeListener(this);
	}

	@Override
	public void onLayoutInflated(Context context) {
		pager = (ViewPager) findViewById(R.id.pager);
		title = (TextView) findViewById(com.naver.epub.R.id.title);
		dots = (HomeCardDotView) findViewById(R.id.dots);
		titlebar = (LinearLayout) findViewById(R.id.sectionLayout);
		titlebar.setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_group;
	}

	@Override
	public void onClick(View v) {
		if (getListener() != null) {
			getListener().onHomeCardActionDomain(getType(), 1);
			NClicks.getInstance().enqueue("cmn.smore", 0, 0);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// scrolling from the current page towards the next one counts as a left swipe
		if (position == currentPosition && positionOffset > 0) {
			// On page 2, dragging toward page 3 reports position 2 with offset > 0, giving true.
			// Dragging back toward page 1 reports position 1 with offset > 0, giving false. A zero
			// offset leaves the flag unchanged.
			swipeLeft = true;
		} else if (positionOffset > 0) {
			swipeLeft = false;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Stored before logging so the next scroll callbacks compare against the newly selected
		// page.
		currentPosition = position;  
		
		if (swipeLeft) {
			NClicks.getInstance().enqueue("cmn.stleft", 0, 0);
		} else {
			NClicks.getInstance().enqueue("cmn.stright", 0, 0);
		}
	}
}
