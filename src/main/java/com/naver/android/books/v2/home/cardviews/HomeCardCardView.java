/*
 * Shows one home section as a titled card that holds up to six item views and an optional
 * clickable title bar. initialize copies the section, category code and RunBy into each visible
 * item so that the items' own taps log correctly. The title bar is enabled only when the section
 * has a more type. Tapping the title bar hands the whole section to the listener and logs a
 * section-level NClicks code chosen by this file's NClickMethod, separate from the per-item codes.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.HomeMoreType;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;

public class HomeCardCardView extends HomeCardLinearLayout implements View.OnClickListener {

	private ArrayList<HomeCardCardItemView> items;

	private LinearLayout titlebar;
	private TextView title;
	private ImageView icon;

	private View line1;
	private View line2;

	public HomeCardCardView(Context context) {
		super(context);
	}

	/**
	 * Fixes the RunBy up front; it decides which logging rule nclick uses and is passed on to the
	 * child items.
	 */
	public HomeCardCardView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	public HomeCardCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Picks the rule from this card's RunBy and logs for its type, section and category code;
	 * onClick calls it after the listener.
	 */
	public void nclick() {
		NClickMethod method = NClickMethod.getMethod(getRunBy());
		method.nclick(getType(), getSection(), getCategoryCode());
	}

	@Override
	public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		title.setText(section.sectionName);

		// Every slot is hidden first so that a reused card with fewer contents than before shows
		// no leftover items.
		for (int i = 0; i < items.size(); i++) {
			HomeCardCardItemView item = items.get(i);
			item.setVisibility(View.GONE);
		}
		// Fills slots in contentList order, capped at the six slots. Example: 4 contents show
		// item1 to item4 and leave item5 and item6 gone; 9 contents show only the first 6.
		for (int i = 0; i < Math.min(section.contentList.size(), items.size()); i++) {
			HomeCardCardItemView item = items.get(i);
			Content content = section.contentList.get(i);

			item.setVisibility(View.VISIBLE);

			// Section, category code and RunBy are set before item.initialize so that the item's
			// tap logging sees them.
			item.setSection(section);
			item.setCategoryCode(getCategoryCode());
			item.setRunBy(getRunBy());
			item.initialize(type, content, listener);
		}

		// Sections with a more type get a tappable title bar and a visible icon. Otherwise the
		// listener is removed and the bar disabled, so taps do nothing.
		if (section.moreType != null) {
			titlebar.setClickable(true);
			titlebar.setEnabled(true);
			titlebar.setOnClickListener(this);

			icon.setVisibility(View.VISIBLE);
		} else {
			titlebar.setClickable(false);
			titlebar.setEnabled(false);
			titlebar.setOnClickListener(null);

			icon.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLayoutInflated(Context context) {
		// The order item1 to item6 here is the order in which contents are placed.
		items = new ArrayList<HomeCardCardItemView>();
		items.add((HomeCardCardItemView) findViewById(R.id.item1));
		items.add((HomeCardCardItemView) findViewById(R.id.item2));
		items.add((HomeCardCardItemView) findViewById(R.id.item3));
		items.add((HomeCardCardItemView) findViewById(R.id.item4));
		items.add((HomeCardCardItemView) findViewById(R.id.item5));
		items.add((HomeCardCardItemView) findViewById(R.id.item6));

		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		title = (TextView) findViewById(com.naver.epub.R.id.title);
		icon = (ImageView) findViewById(com.naver.epub.R.id.icon);

		line1 = findViewById(R.id.line1);
		line2 = findViewById(R.id.line2);

		// Dividers are forced to 1 pixel high only when the layout has both; the cast assumes
		// their parent is a LinearLayout.
		if (line1 != null && line2 != null) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line1.getLayoutParams();
			lp.height = 1;
			line1.setLayoutParams(lp);

			lp = (LinearLayout.LayoutParams) line2.getLayoutParams();
			lp.height = 1;
			line2.setLayoutParams(lp);
		}
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_card;
	}

	@Override
	public void onClick(View v) {
		// No listener means no logging either.
		if (getListener() != null) {
			getListener().onHomeCardActionSection(getType(), getSection());
			nclick();
		}
	}

	private enum NClickMethod {
		HOME {
			@Override
			public void nclick(ContentServiceType type, Section section, String categoryCode) {
				// NEW is tested before the FREE more type, and the NEW branch has no comic case. A
				// comic section with parameter NEW therefore logs nothing, even if its more type
				// is FREE.
				if (TextUtils.equals(section.parameter, "NEW")) {
					if (type == ContentServiceType.NOVEL) {
						NClicks.getInstance().enqueue("nmn.nmore", 0, 0);
					} else if (type == ContentServiceType.EBOOK) {
						NClicks.getInstance().enqueue("emn.nwmore", 0, 0);
					}
				} else if (section.moreType == HomeMoreType.FREE) {
					if (type == ContentServiceType.COMIC) {
						NClicks.getInstance().enqueue("cmn.freelist", 0, 0);
					} else if (type == ContentServiceType.EBOOK) {
						NClicks.getInstance().enqueue("emn.frmore", 0, 0);
					}
				}
			}
		},
		SERIAL {
			@Override
			public void nclick(ContentServiceType type, Section section, String categoryCode) {
				// Uses only the more type and the five listed category codes; the service type is
				// ignored.
				if (section.moreType == HomeMoreType.SERIAL_HOT) {
					if (TextUtils.equals(categoryCode, "ROMANCE")) {
						NClicks.getInstance().enqueue("nrh.sertitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "FANTASY")) {
						NClicks.getInstance().enqueue("nfh.sertitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
						NClicks.getInstance().enqueue("nwh.sertitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
						NClicks.getInstance().enqueue("nhh.sertitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "MYSTERY")) {
						NClicks.getInstance().enqueue("nmh.sertitle", 0, 0);
					}
				} else if (section.moreType == HomeMoreType.SERIAL_FREE) {
					if (TextUtils.equals(categoryCode, "ROMANCE")) {
						NClicks.getInstance().enqueue("nrh.freetitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "FANTASY")) {
						NClicks.getInstance().enqueue("nfh.freetitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
						NClicks.getInstance().enqueue("nwh.freetitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
						NClicks.getInstance().enqueue("nhh.freetitle", 0, 0);
					} else if (TextUtils.equals(categoryCode, "MYSTERY")) {
						NClicks.getInstance().enqueue("nmh.freetitle", 0, 0);
					}
				}
			}
		},
		UNKNOWN {
			@Override
			public void nclick(ContentServiceType type, Section section, String categoryCode) {
				return;
			}
		};

		/**
		 * HOME_FRAGMENT maps to HOME, NOVEL_HOME_VIEW to SERIAL, and anything else, null included,
		 * to UNKNOWN.
		 */
		public static NClickMethod getMethod(RunBy runBy) {
			return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
		}

		public abstract void nclick(ContentServiceType type, Section section, String categoryCode);
	}
}
