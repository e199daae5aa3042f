/*
 * Shows one home section as a genre-tabbed carousel. initialize keeps the section's non-empty
 * content groups, builds one tab view and one HomeCardSerialAdapter per group, and shows the group
 * whose code was last saved in PreferenceHelper. groups, genres and adapters are index-aligned, so
 * an index found in one selects the matching entry in the others. Tapping a tab saves its code and
 * swaps the pager adapter, tapping the title bar reports the shown group, and page selections
 * enqueue statistics by swipe direction.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.util.Device;

import java.util.ArrayList;

public class HomeCardSerialView extends HomeCardRelativeLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private LinearLayout titlebar;
	private LinearLayout genreLayout;
	private TextView title;
	private View line;
	private ViewPager pager;
	private HomeCardDotView dots;
	private ArrayList<ContentGroup> groups;
	private ArrayList<TextView> genres;
	private ArrayList<HomeCardSerialAdapter> adapters;
	/**
	 * Page last reported by onPageSelected, reset to 0 whenever the adapter changes; it is a float
	 * but is compared with int page positions.
	 */
	private float currentPosition = 0;
	
	/**
	 * Direction of the latest scroll, read when a page is selected; it is true while moving toward
	 * the next page.
	 */
	private boolean swipeLeft = false;
	private boolean measured;
	
	public HomeCardSerialView(Context context) {
		super(context);
	}

	public HomeCardSerialView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public HomeCardSerialView(Context context, RunBy runBy) {
		super(context, runBy);
	}
	
	/**
	 * Forces the separator line to 1 pixel on the first pass only. Without the flag,
	 * setLayoutParams would run on every measure and request layout again.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!measured) {
			LinearLayout.LayoutParams parameter = (LinearLayout.LayoutParams) line.getLayoutParams();
			parameter.height = 1;
			line.setLayoutParams(parameter);
			measured = true;
        }        
	}
	
	/**
	 * Groups with no contents are dropped so every tab has pages to show; their order is kept.
	 */
	private void initializeGroups(Section section) {
		groups = new ArrayList<ContentGroup>();
		for(ContentGroup group : section.contentGroupList) {
			if(group.contentList.size() != 0) {
				groups.add(group);
			}
		}
	}
	
	/**
	 * Builds the tab row as padding, tab, divider, tab, ..., tab, padding, so three groups give
	 * seven children. Tabs wrap their text, while dividers and paddings share weight 1 and split
	 * the spare width. On a phone with four or more groups, the two paddings get a fixed 19dp
	 * width instead.
	 */
	private void initializeGenres() {
		int horizontalDividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, this.getResources().getDisplayMetrics());
		LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		LinearLayout.LayoutParams horizontalDividerLayoutParams = tabLayoutParams;
		if(!Device.getIsTablet() && groups.size() >= 4) {
			horizontalDividerLayoutParams = new LinearLayout.LayoutParams(
					horizontalDividerWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		
		Space horizontalPadding = new Space(getContext());
        horizontalPadding.setLayoutParams(horizontalDividerLayoutParams);
        // Clearing first lets initialize run again on this view without duplicating tabs.
        genreLayout.removeAllViews();
        genreLayout.addView(horizontalPadding);
        
        genres = new ArrayList<TextView>();
		for(ContentGroup group : groups) {
			TextView genreView = new TextView(getContext());
			genreView.setGravity(Gravity.CENTER);
			genreView.setText(group.groupTitle);
			genreView.setLayoutParams(contentLayoutParams);
			genreView.setOnClickListener(this);
			genreView.setTag(group);
			genreLayout.addView(genreView);
			// Every tab but the last is followed by a divider; the last tab gets the trailing
			// padding.
			if(groups.indexOf(group) < groups.size() - 1) {
				HomeCardGenreDivider divider = new HomeCardGenreDivider(getContext());
				divider.setLayoutParams(tabLayoutParams);
				genreLayout.addView(divider);
			} else {
				horizontalPadding = new Space(getContext());
		        horizontalPadding.setLayoutParams(horizontalDividerLayoutParams);
		        genreLayout.addView(horizontalPadding);
			}
	        genres.add(genreView);
		}
	}
	
	private void initializeAdapters(ContentServiceType type, OnHomeCardActionListener listener) {
		adapters = new ArrayList<HomeCardSerialAdapter>();

		for(ContentGroup group : groups) {
			// Each adapter gets its own list of the group's contents. Its index in adapters equals
			// the group's index in groups.
			ArrayList<Content> contents = new ArrayList<Content>();
			for(Content content : group.contentList) {
				contents.add(content);
			}
			adapters.add(new HomeCardSerialAdapter(getContext(), type, contents, getRunBy(), listener));
		}
	}
	
	/**
	 * position must be a valid index into adapters. The new adapter starts at page 0, so
	 * currentPosition is reset to match. The dots are then rebuilt against the new adapter and
	 * re-register this view for page events. The chosen tab gets the highlight color and every
	 * other tab gets the plain one.
	 */
	private void setContentGroupPosition(int position) {
		HomeCardSerialAdapter adapter = adapters.get(position);
		pager.setAdapter(adapter);
		currentPosition = 0;
		dots.initialize(pager, 5, R.drawable.v2_home_viewpager_dot2_on, R.drawable.v2_home_viewpager_dot2_off);
		dots.setOnPageChangeListener(this);
		for(int i = 0; i < genres.size(); i++) {
			TextView genreTextView = genres.get(i);
			if(i == position) {
				genreTextView.setTextColor(Color.parseColor("#16B355"));
			} else {
				genreTextView.setTextColor(Color.parseColor("#7A7D85"));
			}
		}
	}
	
	/**
	 * Returns the index of the first group whose code matches the saved genre code. It returns 0
	 * when nothing is saved or nothing matches, e.g. when the saved group is now empty and was
	 * filtered out.
	 */
	private int lastGenrePosition() {
		int position = 0;
		String genreCode = PreferenceHelper.getInstance().getSerialHomeLastGenreCode();
		if(genreCode != null) {
			for(int i = 0; i < groups.size(); i++) {
				ContentGroup group = groups.get(i);
				if(TextUtils.equals(group.groupCode, genreCode)) {
					position = i;
					break;
				}
			}
		}
		return position;
	}
	
	@Override
	public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		title.setText(section.sectionName);
		this.initializeGroups(section);
		this.initializeGenres();
		this.initializeAdapters(type, listener);
		// With no non-empty groups no adapter is set, and title-bar clicks then return early.
		if(!adapters.isEmpty()) {
			this.setContentGroupPosition(this.lastGenrePosition());
		}
	}
	
	@Override
	public void onLayoutInflated(Context context) {
		pager = (ViewPager) findViewById(R.id.pager);
		title = (TextView) findViewById(com.naver.epub.R.id.title);
		dots = (HomeCardDotView) findViewById(R.id.dots);
		titlebar = (LinearLayout) findViewById(R.id.sectionLayout);
		genreLayout = (LinearLayout) findViewById(R.id.genres);
		line = findViewById(R.id.line2);
		titlebar.setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_serial;
	}
	
	/**
	 * Re-applies the saved genre when it matches a group. Unlike lastGenrePosition there is no
	 * fallback to 0, so with no match the current selection stays.
	 */
	@Override
	public void update() {
		String genreCode = PreferenceHelper.getInstance().getSerialHomeLastGenreCode();
		if(genreCode != null) {
			for(int i = 0; i < groups.size(); i++) {
				ContentGroup group = groups.get(i);
				if(TextUtils.equals(group.groupCode, genreCode)) {
					this.setContentGroupPosition(i);
					return;
				}
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		if(view == titlebar) {
			// A click made without a listener, or before any adapter is set, is ignored.
			if(getListener() == null || pager.getAdapter() == null) {
				return;
			}
			HomeCardSerialAdapter adapter = (HomeCardSerialAdapter) pager.getAdapter();
			// The shown adapter's index in adapters is also its group's index in groups.
			int position = adapters.indexOf(adapter);
			ContentGroup group = groups.get(position);
			getListener().onHomeCardActionGroup(this.getType(), group);
			NClickMethodForTitleBar nclickMethod = NClickMethodForTitleBar.getMethod(getRunBy());
			nclickMethod.nclick();
		} else {
			// Any other clicked view is a genre tab whose tag holds its group. The code is saved
			// before switching, so update and later initialize calls reopen this genre.
			ContentGroup group = (ContentGroup) view.getTag();
			int position = groups.indexOf(group);
			PreferenceHelper.getInstance().setSerialHomeLastGenreCode(group.groupCode);
			this.setContentGroupPosition(position);
			NClickMethodForTab nclickMethod = NClickMethodForTab.getMethod(getRunBy());
			nclickMethod.nclick(group.groupCode);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// ViewPager reports the left page of the pair being scrolled between. Moving from page 2
		// toward 3 gives position 2 with an offset above 0, so swipeLeft becomes true. Moving
		// toward 1 gives position 1, so it becomes false, and an offset of 0 leaves the flag
		// unchanged.
		if(position == currentPosition && positionOffset > 0) {
			swipeLeft = true;
		} else if (positionOffset > 0) {
			swipeLeft = false;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Updated before logging, so the next scroll is compared with the newly selected page.
		currentPosition = position;
		NClickMethodForPager nclickMethod = NClickMethodForPager.getMethod(getRunBy());
		nclickMethod.nclick(swipeLeft);
	}
	
	private static enum NClickMethodForTitleBar {
		HOME {
			@Override
			public void nclick() {
				NClicks.getInstance().enqueue("nmn.gmore", 0, 0);
			}
		},
		SERIAL {
			@Override
			public void nclick() {
			}
		},
		UNKNOWN {
			@Override
			public void nclick() {
			}
		};
		
		public static NClickMethodForTitleBar getMethod(RunBy runBy) {
			return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
		}
		
		public abstract void nclick();
	}
	
	private static enum NClickMethodForTab {
		HOME {
			@Override
			public void nclick(String categoryCode) {
				// Only these five category codes produce a tag; any other code, or a RunBy other
				// than HOME, enqueues nothing.
				if(TextUtils.equals(categoryCode, "ROMANCE")) {
					NClicks.getInstance().enqueue("nmn.grotab", 0, 0);
				} else if(TextUtils.equals(categoryCode, "FANTASY")) {
					NClicks.getInstance().enqueue("nmn.gftab", 0, 0);
				} else if(TextUtils.equals(categoryCode, "CHIVALRY")) {
					NClicks.getInstance().enqueue("nmn.gwtab", 0, 0);
				} else if(TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
					NClicks.getInstance().enqueue("nmn.ghtab", 0, 0);
				} else if(TextUtils.equals(categoryCode, "MYSTERY")) {
					NClicks.getInstance().enqueue("nmn.gmtab", 0, 0);
				}
			}
		},
		SERIAL {
			@Override
			public void nclick(String categoryCode) {
			}
		},
		UNKNOWN {
			@Override
			public void nclick(String categoryCode) {
			}
		};
		
		public static NClickMethodForTab getMethod(RunBy runBy) {
			return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
		}
		
		public abstract void nclick(String categoryCode);
	}
	
	private static enum NClickMethodForPager {
		HOME {
			@Override
			public void nclick(boolean swipeLeft) {
				NClicks.getInstance().enqueue(swipeLeft ? "nmn.gleft" : "nmn.gright", 0, 0);
			}
		},
		SERIAL {
			@Override
			public void nclick(boolean swipeLeft) {
			}
		},
		UNKNOWN {
			@Override
			public void nclick(boolean swipeLeft) {
			}
		};
		
		public static NClickMethodForPager getMethod(RunBy runBy) {
			return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
		}
		
		public abstract void nclick(boolean swipeLeft);
	}
}
