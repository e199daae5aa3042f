/*
 * Keyword card with three quick buttons, labelled with the titles of the section's first content
 * groups. Each button carries its group as a tag. A tap on a tagged button sends that group to the
 * listener, then logs by runBy and category code.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;

public class HomeCardKeywordView extends HomeCardLinearLayout implements View.OnClickListener {
	private ArrayList<Button> quicks;

	public HomeCardKeywordView(Context context) {
		super(context);
	}
	
	public HomeCardKeywordView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	public HomeCardKeywordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		
		// Buttons past the group count keep their text and tag; with 2 groups, button 3 stays
		// untagged and onClick ignores it. A button tagged in an earlier initialize keeps that
		// tag.
		for (int i = 0; i < Math.min(quicks.size(), section.contentGroupList.size()); i++) {
			Button quick = quicks.get(i);
			ContentGroup group = section.contentGroupList.get(i);
			
			quick.setText(group.groupTitle);
			// onClick reads the group back from this tag, so it never needs the button's index.
			quick.setTag(group);
		}
	}

	@Override
	public void onLayoutInflated(Context context) {
		quicks = new ArrayList<Button>();
		quicks.add((Button) findViewById(R.id.quickButton1));
		quicks.add((Button) findViewById(R.id.quickButton2));
		quicks.add((Button) findViewById(R.id.quickButton3));

		for (Button quick : quicks) {
			// All three buttons share this one listener and are told apart only by their tags.
			quick.setOnClickListener(this);
		}
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_keyword;
	}

	@Override
	public void onClick(View v) {
		// Both a listener and a tagged button are required; otherwise the tap does nothing and
		// nothing is logged.
		if (getListener() != null && v.getTag() != null) {
			getListener().onHomeCardActionGroup(getType(), (ContentGroup) v.getTag());
			NClickMethod method = NClickMethod.getMethod(getRunBy());
			method.nclick(getCategoryCode());
		}
	}

	/**
	 * Only NOVEL_HOME_VIEW, which maps to SERIAL, logs a click, and only when the category code is
	 * "ROMANCE". HOME and UNKNOWN log nothing.
	 */
	private enum NClickMethod {
		HOME { public void nclick(String categoryCode) {} }, 
		SERIAL { public void nclick(String categoryCode) { if (TextUtils.equals(categoryCode, "ROMANCE")) NClicks.getInstance().enqueue("nrh.tag", 0, 0); } }, 
		UNKNOWN { public void nclick(String categoryCode) {} };
		
		public abstract void nclick(String categoryCode);
		
		public static NClickMethod getMethod(RunBy runBy) {
			if (runBy == RunBy.HOME_FRAGMENT) {
				return HOME;
			} else if (runBy == RunBy.NOVEL_HOME_VIEW) {
				return SERIAL; 
			}
			
			return UNKNOWN;
		}
	}
}
