/*
 * Card with a title bar above a HomeCardTableItemLayout that holds the section's ranked list.
 * After inflation it links the list back to this card so the list can report the card's position.
 * initialize then passes the same type, section and listener down and shows the section name.
 * Tapping the title bar asks the listener to open the whole section and records a tracking code
 * for the type.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

/**
 * 홈 카드의 표형식 뷰입니다.
 * 
 */
public class HomeCardTableView extends HomeCardLinearLayout implements
		View.OnClickListener {

	private LinearLayout titlebar;
	private TextView title;
	/**
	 * Child list; it is found in onLayoutInflated, which must run before initialize uses it.
	 */
	private HomeCardTableItemLayout items;

	/**
	 * Instantiates a new home card table view.
	 * 
	 * @param context
	 *            컨텍스트
	 */
	public HomeCardTableView(Context context) {
		super(context);
	}

	/**
	 * @param context
	 */
	public HomeCardTableView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	/**
	 * Instantiates a new home card table view.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param attrs
	 *            속성
	 */
	public HomeCardTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Section section,
			OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		items.initialize(type, section, listener);
		title.setText(section.sectionName);
	}

	@Override
	public void onLayoutInflated(Context context) {
		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		title = (TextView) findViewById(R.id.title);
		items = (HomeCardTableItemLayout) findViewById(R.id.items);
		titlebar.setOnClickListener(this);
		// Gives the list the card whose position it reports when it collapses.
		items.setTableView(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_table;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Without a listener the tap neither opens the section nor logs; NOVEL, COMIC and EBOOK
		// each log their own code, and other types log none.
		if (getListener() != null) {
			getListener().onHomeCardActionSection(getType(), getSection());
			if (getType() == ContentServiceType.NOVEL) {
				NClicks.getInstance().enqueue("nmn.tmore",0,0);
			} else if (getType() == ContentServiceType.COMIC) {
				NClicks.getInstance().enqueue("cmn.tmore",0,0);
			} else if (getType() == ContentServiceType.EBOOK) {
				NClicks.getInstance().enqueue("emn.tpmore",0,0);
			}
		}
	}
}
