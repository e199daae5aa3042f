/*
 * Theme card showing a section's name, title and description beside three cover views for its
 * first three contents. initialize binds the covers and texts, then picks a background and text
 * colours by service type. Each cover holds its Content in its tag, so onClick can pass the tapped
 * one to the listener and log a code for the type. The views are looked up in onLayoutInflated,
 * which must run before initialize.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

/**
 * 홈 카드의 테마 부속 뷰입니다.
 * 
 */
public class HomeCardThemeView extends HomeCardFrameLayout implements
		View.OnClickListener {

	private TextView seriesTextView, copyTextView, descriptionTextView;
	private HomeCardCoverView coverView1, coverView2, coverView3;
	private RelativeLayout themeLayout;

	/**
	 * Instantiates a new home card theme view.
	 * 
	 * @param context
	 *            컨텍스트
	 */
	public HomeCardThemeView(Context context) {
		super(context);
	}

	/**
	 * @param context
	 */
	public HomeCardThemeView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	/**
	 * Instantiates a new home card theme view.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param attrs
	 *            속성
	 */
	public HomeCardThemeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Section section,
			OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		// The section must hold at least three contents, or get throws IndexOutOfBoundsException;
		// contents past the third are not shown.
		Content content1 = section.contentList.get(0);
		Content content2 = section.contentList.get(1);
		Content content3 = section.contentList.get(2);

		coverView1.setContent(content1);
		coverView2.setContent(content2);
		coverView3.setContent(content3);
		// onClick reads these tags back to learn which content was tapped.
		coverView1.setTag(content1);
		coverView2.setTag(content2);
		coverView3.setTag(content3);

		seriesTextView.setText(section.sectionName);
		copyTextView.setText(section.sectionTitle);
		descriptionTextView.setText(section.sectionDescription);
		// EBOOK gets the green background and its own text colours; every other type, COMIC and
		// NOVEL included, gets the blue set.
		if (type == ContentServiceType.EBOOK) {
			themeLayout.setBackgroundResource(R.drawable.v2_card_theme_bg_green);
			seriesTextView.setTextColor(Color.parseColor("#017730"));
			descriptionTextView.setTextColor(Color.rgb(164, 236, 186));
		} else {
			themeLayout.setBackgroundResource(R.drawable.v2_card_theme_bg_blue);
			seriesTextView.setTextColor(Color.parseColor("#323A76"));
			descriptionTextView.setTextColor(Color.rgb(165, 179, 246));
		}
	}

	@Override
	public void onLayoutInflated(Context context) {
		seriesTextView = (TextView) findViewById(R.id.seriesTextView);
		copyTextView = (TextView) findViewById(R.id.copyTextView);
		descriptionTextView = (TextView) findViewById(R.id.descriptionTextView);
		coverView1 = (HomeCardCoverView) findViewById(R.id.coverView1);
		coverView2 = (HomeCardCoverView) findViewById(R.id.coverView2);
		coverView3 = (HomeCardCoverView) findViewById(R.id.coverView3);
		themeLayout = (RelativeLayout) findViewById(R.id.themeLayout);
		// Only the covers take taps; the texts and background are not wired here.
		coverView1.setOnClickListener(this);
		coverView2.setOnClickListener(this);
		coverView3.setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_theme;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The listener is told first, then COMIC and EBOOK log their codes; NOVEL and other types
		// log nothing, and without a listener nothing happens at all.
		if (getListener() != null) {
			getListener().onHomeCardActionContent(getType(),
					(Content) v.getTag());
			if (getType() == ContentServiceType.COMIC) {
				NClicks.getInstance().enqueue("cmn.theme", 0, 0);
			} else if (getType() == ContentServiceType.EBOOK) {
				NClicks.getInstance().enqueue("emn.thlist", 0, 0);
			}
		}
	}
}
