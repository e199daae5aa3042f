/*
 * Section card that shows the section name and fills three item views from the section's contents
 * in random order. The title bar is tappable, with its icon shown, only when the section has a
 * moreType. A tap logs a click code chosen from runBy and the service type, then hands the section
 * to the listener.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;
import java.util.Collections;

public class HomeCardFreeTodayView extends HomeCardLinearLayout implements View.OnClickListener {
	private ArrayList<HomeCardCardItemView> items;
	private LinearLayout titlebar;
	private TextView title;
	private ImageView icon;

	public HomeCardFreeTodayView(Context context) {
		super(context);
	}

	public HomeCardFreeTodayView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	public HomeCardFreeTodayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Section section,
			OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);

		title.setText(section.sectionName);

		// Shuffles section.contentList in place, so the shared Section's list order changes too,
		// and each initialize can show a different subset.
		Collections.shuffle(section.contentList);

		// With 3 item views and 5 contents this is 3; with 2 contents it is 2, and item3 is left
		// unbound.
		int count = Math.min(items.size(), section.contentList.size());

		for (int i = 0; i < count; i++) {
			Content content = section.contentList.get(i);
			HomeCardCardItemView item = items.get(i);
			// The section, category code and runBy are copied onto each item because the item's
			// own initialize call passes only type, content and listener.
			item.setSection(section);
			item.setCategoryCode(getCategoryCode());
			item.setRunBy(getRunBy());
			item.initialize(type, content, listener);
		}
		
		// Both branches set every property, so a card re-initialized with a different section
		// never keeps the earlier clickable state.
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
		titlebar = (LinearLayout) findViewById(R.id.titlebar);
		// The title and icon ids come from the com.naver.epub R class, not the app's R.
		title = (TextView) findViewById(com.naver.epub.R.id.title);
		icon = (ImageView) findViewById(com.naver.epub.R.id.icon);

		items = new ArrayList<HomeCardCardItemView>();
		items.add((HomeCardCardItemView) findViewById(R.id.item1));
		items.add((HomeCardCardItemView) findViewById(R.id.item2));
		items.add((HomeCardCardItemView) findViewById(R.id.item3));
	}

	@Override
	public void onClick(View v) {
		NClickMethod.getMethod(getRunBy()).nclickMore(getType());
		
		if (getListener() != null) {
			getListener().onHomeCardActionSection(getType(), getSection());
		}
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_free_today;
	}

	/**
	 * Picks click logging by runBy: only HOME_FRAGMENT logs, with separate codes for NOVEL and
	 * COMIC. Other types, and every other runBy, log nothing.
	 */
	private enum NClickMethod {
		HOME {
			public void nclickMore(ContentServiceType type) {
				if (type == ContentServiceType.NOVEL) {
					NClicks.getInstance().enqueue("nmn.tfmore", 0, 0);
				} else if (type == ContentServiceType.COMIC) {
					NClicks.getInstance().enqueue("cmn.tfmore", 0, 0);
				}
			}
		},
		UNKNOWN {
			public void nclickMore(ContentServiceType type) {
			}
		};

		public abstract void nclickMore(ContentServiceType type);

		public static NClickMethod getMethod(RunBy runBy) {
			if (runBy == RunBy.HOME_FRAGMENT) {
				return HOME;
			}

			return UNKNOWN;
		}
	}
}
