/*
 * Card with three quick-link buttons, each bound to one content group of the section. initialize
 * writes the group titles onto the buttons and stores each group in its button's tag. A click
 * hands the tagged group to the listener, then sends a tracking code chosen by where the card runs
 * and which button was pressed.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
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

/**
 * 홈 카드의 글자링크형 부속 뷰입니다.
 * 
 */
public class HomeCardTextLinkView extends HomeCardLinearLayout implements
		View.OnClickListener {

	/**
	 * Filled in inflation order, so indexes 0 to 2 match quickButton1 to 3 and also serve as the
	 * click position.
	 */
	private ArrayList<Button> quicks;

	/**
	 * Instantiates a new home card text link view.
	 * 
	 * @param context
	 *            컨텍스트
	 */
	public HomeCardTextLinkView(Context context) {
		super(context);
	}

	/**
	 * @param context
	 */
	public HomeCardTextLinkView(Context context, RunBy runBy) {
		super(context, runBy);
	}

	/**
	 * Instantiates a new home card text link view.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param attrs
	 *            속성
	 */
	public HomeCardTextLinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Section section,
			OnHomeCardActionListener listener) {
		super.initialize(type, section, listener);
		// Binds min(3, group count) buttons: with two groups the third button is left untouched,
		// and groups past the third are ignored.
		for (int i = 0; i < Math.min(quicks.size(),
				section.contentGroupList.size()); i++) {
			Button quick = quicks.get(i);
			ContentGroup group = section.contentGroupList.get(i);
			quick.setText(group.groupTitle);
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
			quick.setOnClickListener(this);
		}
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_textlink;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// A button never given a group has no tag, and its click is ignored.
		if (getListener() != null && v.getTag() != null) {
			getListener().onHomeCardActionGroup(getType(),
					(ContentGroup) v.getTag());
			// Yields 0, 1 or 2 for the three buttons.
			int position = quicks.indexOf(v);

			NClickMethod method = NClickMethod.getMethod(getRunBy());
			method.nclick(position, getCategoryCode());
		}
	}

	/**
	 * 런바이에 따라 다른 NClick 코드를 보냅니다.
	 */
	private enum NClickMethod {
		/**
		 * HOME is the only strategy that sends codes; SERIAL and UNKNOWN do nothing, and none of
		 * them reads categoryCode.
		 */
		HOME {
			@Override
			public void nclick(int position, String categoryCode) {
				// One code per button position; a position outside 0 to 2 logs nothing.
				if (position == 0) {
					NClicks.getInstance().enqueue("cmn.quicklink1",0,0);
				} else if (position == 1) {
					NClicks.getInstance().enqueue("cmn.quicklink2",0,0);
				} else if (position == 2) {
					NClicks.getInstance().enqueue("cmn.quicklink3",0,0);
				}
			}
		},
		SERIAL {
			@Override
			public void nclick(int position, String categoryCode) {
			}
		},
		UNKNOWN {
			@Override
			public void nclick(int position, String categoryCode) {
			}
		};
		
		public abstract void nclick(int position, String categoryCode);

		/**
		 * Any run context other than HOME_FRAGMENT and NOVEL_HOME_VIEW, null included, maps to
		 * UNKNOWN.
		 */
		public static NClickMethod getMethod(RunBy runBy) {
			if (runBy == RunBy.HOME_FRAGMENT) {
				return HOME;
			} else if (runBy == RunBy.NOVEL_HOME_VIEW) {
				return SERIAL;
			} else {
				return UNKNOWN;
			}
		}
	}
}
