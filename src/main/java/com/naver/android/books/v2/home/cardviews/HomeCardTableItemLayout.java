/*
 * Lays out a section's ranked contents as a list that shows only the top entries until the more
 * control is tapped. initialize reads the screen size class once. Large screens pair items two per
 * row and collapse after three rows, while smaller screens stack items one per line and collapse
 * after five. Tapping more or fold flips the shared moreOpened flag and re-runs the same layout
 * pass, which sets the visibility of the hidden entries and of both controls and writes the
 * button's rank label. The owning table view must be set through setTableView so that a collapse
 * can report that view's position when asking the listener to scroll.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 홈 카드의 표형식 부속 뷰입니다.
 * 
 */
public class HomeCardTableItemLayout extends HomeCardLinearLayout implements
		View.OnClickListener {

	/**
	 * Owning card; its position goes with the scroll request made when the small-screen list
	 * collapses.
	 */
	private HomeCardTableView tableView;
	private LinearLayout more, fold;
	private Button button;
	/**
	 * Rows are built only on large screens; rows.get(i / 2) in createItemRows relies on row k
	 * holding items 2k and 2k+1.
	 */
	private ArrayList<LinearLayout> rows = new ArrayList<LinearLayout>();
	/**
	 * Items are built only on small screens, kept in display order.
	 */
	private ArrayList<HomeCardTableItem> items = new ArrayList<HomeCardTableItem>();
	/**
	 * Expansion state kept across clicks and rebinds; starts collapsed.
	 */
	private boolean moreOpened = false;
	/**
	 * Set once in initialize and reused by onClick, so the relayout after a click follows the mode
	 * the views were built in.
	 */
	private boolean large = false;

	/**
	 * Instantiates a new home card table item layout.
	 * 
	 * @param context
	 *            컨텍스트
	 */
	public HomeCardTableItemLayout(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new home card table item layout.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param attrs
	 *            속성
	 */
	public HomeCardTableItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Section section,
			OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		int scrSize = getContext().getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		// LARGE and any larger size bucket count as large.
		large = scrSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		if (large) { // 큰 화면일 경우 두 개씩 행으로 배치
			// Each branch first removes what an earlier initialize in the same mode added, so
			// rebinding a section does not stack duplicate views.
			removeAllRows();
			createItemRows(section.contentList);
			layoutRows(section.contentList.size());
		} else { // 작은 화면일 경우 순차 배치
			removeAllItems();
			createItems(section.contentList);
			layoutItems();
		}
	}

	@Override
	public void onLayoutInflated(Context context) {
		more = (LinearLayout) findViewById(R.id.more);
		fold = (LinearLayout) findViewById(R.id.fold);
		button = (Button) findViewById(R.id.button);
		more.setOnClickListener(this);
		fold.setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_table_item_layout;
	}

	private void createItemRows(List<Content> items) {
		Resources res = getResources();
		// Margins are given in dp and converted to pixels for the display density; the int casts
		// below drop any fraction.
		float leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, res.getDisplayMetrics());
		float rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41, res.getDisplayMetrics());
		
		for (int i = 0; i < items.size(); i++) {
			HomeCardTableItem item = new HomeCardTableItem(getContext());
			// Weight 1.0 lets the two items of a row share its width.
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
			LinearLayout row = null;
			// Even indexes open a new row and the following odd item joins it, e.g. i = 3 goes
			// into rows.get(1) beside i = 2; with an odd count the last row holds one item.
			if (i % 2 == 0) { // left
				item.setLeftMargin((int)leftMargin);
				row = new LinearLayout(getContext());
				rows.add(row);
				// Inserted before the current last child, so each new row follows the earlier rows
				// but stays ahead of whatever child ends the layout.
				addView(row, getChildCount() - 1);
			} else { // right
				item.setRightMargin((int)rightMargin);
				row = rows.get(i / 2);
			}
			row.addView(item);
			// The rank is one-based, so the first content shows as 1.
			item.initialize(getType(), items.get(i), getListener(), i + 1);
			item.setLayoutParams(p);
		}
	}

	private void createItems(List<Content> items) {
		// Walking backwards and inserting at index 0 keeps list order: for A, B, C the views go C,
		// then B before it, then A first, and the items list ends up in the same order.
		for (int i = items.size() - 1; i >= 0; i--) {
			Content content = items.get(i);
			HomeCardTableItem item = new HomeCardTableItem(getContext());
			item.initialize(getType(), content, getListener(), i + 1);
			addView(item, 0);
			this.items.add(0, item);
		}
	}

	private void removeAllItems() {
		for (HomeCardTableItem item : items) {
			removeView(item);
		}
		items.clear();
	}

	private void removeAllRows() {
		for (LinearLayout row : rows) {
			removeView(row);
		}
		rows.clear();
	}

	private void layoutItems() {
		// Five entries are always visible; with fewer than six nothing can be hidden, so both
		// controls are removed.
		if (items.size() < 6) {
			more.setVisibility(View.GONE);
			fold.setVisibility(View.GONE);
		} else {
			// Indexes 5 and up (ranks 6 onward) follow the expansion state.
			for (int i = 5; i < items.size(); i++) {
				HomeCardTableItem item = items.get(i);
				item.setVisibility(moreOpened ? View.VISIBLE : View.GONE);
			}
			more.setVisibility(moreOpened ? View.GONE : View.VISIBLE);
			fold.setVisibility(moreOpened ? View.VISIBLE : View.GONE);
			Locale currentLocale = getContext().getResources().getConfiguration().locale;
			// Exactly six items give a single-rank label for rank 6; more items give a range from
			// 6 to the last rank, e.g. nine items label 6 to 9.
			if (items.size() == 6) {
				button.setText(String.format(currentLocale, "%d위 더보기",
						items.size()));
			} else {
				button.setText(String.format(currentLocale,
						"%d위 ~ %d위 더보기", 6, items.size()));
			}
			if (!moreOpened) {
				// On collapse the listener is asked to scroll back by one item's height plus the
				// fold control's height, both read from the views as currently laid out.
				int height = items.get(0).getHeight() + fold.getHeight();
				if (getListener() != null) {
					getListener().onHomeCardActionScrollControl(
							tableView.getPosition(), -height);
				}
			}
		}
	}

	private void layoutRows(int size) {
		// Three rows (up to six items) are always shown; nothing is hidden until a fourth row
		// exists.
		if (rows.size() < 4) {
			more.setVisibility(View.GONE);
			fold.setVisibility(View.GONE);
		} else {
			for (int i = 3; i < rows.size(); i++) {
				LinearLayout row = rows.get(i);
				row.setVisibility(moreOpened ? View.VISIBLE : View.GONE);
			}
			more.setVisibility(moreOpened ? View.GONE : View.VISIBLE);
			fold.setVisibility(moreOpened ? View.VISIBLE : View.GONE);
			Locale currentLocale = getContext().getResources().getConfiguration().locale;
			// The label starts at rank 7, the first item of the fourth row: seven items show only
			// rank 7, and more items show 7 to the content count. Unlike the small-screen path, no
			// scroll request is made.
			if (size == 7) {
				button.setText(String.format(currentLocale, "%d위 더보기", size));
			} else {
				button.setText(String.format(currentLocale,
						"%d위 ~ %d위 더보기", 7, size));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// The code logged reflects the state before the toggle, so opening logs an unfold code and
		// closing logs a fold code; other types log nothing.
		if (getType() == ContentServiceType.NOVEL) {
			NClicks.getInstance().enqueue(moreOpened ? "nmn.fold" : "nmn.tunfold", 0, 0);
		} else if (getType() == ContentServiceType.COMIC) {
			NClicks.getInstance().enqueue(moreOpened ? "cmn.fold" : "cmn.tunfold", 0, 0);
		} else if (getType() == ContentServiceType.EBOOK) {
			NClicks.getInstance().enqueue(moreOpened ? "emn.tpfold" : "emn.tpunfold", 0, 0);
		}
		moreOpened = !moreOpened;
		if (large) {
			layoutRows(getSection().contentList.size());
		} else {
			layoutItems();
		}
	}

	/**
	 * Gets the table view.
	 * 
	 * @return 표형식 뷰
	 */
	public HomeCardTableView getTableView() {
		return tableView;
	}

	/**
	 * Sets the table view.
	 * 
	 * @param tableView
	 *            표형식 뷰
	 */
	public void setTableView(HomeCardTableView tableView) {
		this.tableView = tableView;
	}

}
