/*
 * Single time-deal entry that stacks a cover, a title and an author line vertically. Both
 * constructors call changeAttributes after the superclass constructor, and onLayoutInflated finds
 * the child views and makes the whole view clickable. initialize binds a Content to those views. A
 * click passes the content to the listener, then sends a tracking code chosen by where the view
 * runs and by the category code.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

/**
 * 홈 카드의 타임딜 항목 부속 뷰입니다.
 * 
 */
public class HomeCardTimedealItemView extends HomeCardLinearLayout implements
		View.OnClickListener {

	/**
	 * Cover subclass that also decides whether the free-volume band shows.
	 */
	protected HomeCardTimeDealCoverView cover;
	protected TextView title, author;
	protected Content content;

	/**
	 * Instantiates a new home card timedeal item view.
	 * 
	 * @param context
	 *            컨텍스트
	 */
	public HomeCardTimedealItemView(Context context) {
		super(context);
        // Sets vertical orientation; because it runs inside the constructor, a subclass override
        // runs before that subclass's own field initializers.
        changeAttributes();
	}

	/**
	 * Instantiates a new home card timedeal item view.
	 * 
	 * @param context
	 *            컨텍스트
	 * @param attrs
	 *            속성
	 */
	public HomeCardTimedealItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
        changeAttributes();
	}

	@Override
	public void initialize(ContentServiceType type, Content content,
			OnHomeCardActionListener listener) {
		super.initialize(type, content, listener);
		this.cover.setContent(content);
		this.title.setText(content.title);
		// Equal names, both null included, are shown once; an empty name yields the other one; two
		// different names are joined with a slash, e.g. writer A and artist B give A/B.
		if(TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)){
			this.author.setText(getContent().writingAuthorName);
		}else if(TextUtils.isEmpty(getContent().writingAuthorName)){
			this.author.setText(getContent().pictureAuthorName);
		}else if(TextUtils.isEmpty(getContent().pictureAuthorName)){
			this.author.setText(getContent().writingAuthorName);
		}else{
			this.author.setText(getContent().writingAuthorName+"/"+getContent().pictureAuthorName);
		}
	}

	@Override
	public void onLayoutInflated(Context context) {
		cover = (HomeCardTimeDealCoverView) findViewById(R.id.cover);
		title = (TextView) findViewById(R.id.title);
		author = (TextView) findViewById(R.id.author);
		setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_timedeal_item;
	}
	
	/**
	 * Protected hook so subclasses can change layout attributes at construction.
	 */
	protected void changeAttributes(){
		setOrientation(LinearLayout.VERTICAL);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// With no listener there is neither action nor tracking.
		if (getListener() != null) {
			getListener().onHomeCardActionContent(getType(), getContent());
			
			NClickMethod method = NClickMethod.getMethod(getRunBy());
			method.nclick(getType(), getContent(), getCategoryCode());
		}
	}

	/**
	 * 런바이에 따라 다른 NClick 코드를 보냅니다.
	 */
	private enum NClickMethod {
		/**
		 * SERIAL is the only strategy that logs, choosing a code from the category; HOME and
		 * UNKNOWN do nothing, and no strategy reads type or content.
		 */
		HOME {
			@Override
			public void nclick(ContentServiceType type, Content content, String categoryCode) {
			}
		},
		SERIAL {
			@Override
			public void nclick(ContentServiceType type, Content content, String categoryCode) {
				// Categories outside these five log nothing; TextUtils.equals also treats a null
				// category as a non-match.
				if (TextUtils.equals(categoryCode, "ROMANCE")) {
					NClicks.getInstance().enqueue("nrh.timecon",0,0);
				} else if (TextUtils.equals(categoryCode, "FANTASY")) {
					NClicks.getInstance().enqueue("nfh.timecon",0,0);
				} else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
					NClicks.getInstance().enqueue("nwh.timecon",0,0);
				} else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
					NClicks.getInstance().enqueue("nhh.timecon",0,0);
				} else if (TextUtils.equals(categoryCode, "MYSTERY")) {
					NClicks.getInstance().enqueue("nmh.timecon",0,0);
				}
			}
		},
		UNKNOWN {
			@Override
			public void nclick(ContentServiceType type, Content content, String categoryCode) {
			}
		};
		
		public abstract void nclick(ContentServiceType type, Content content, String categoryCode);
		
		/**
		 * HOME_FRAGMENT maps to HOME, NOVEL_HOME_VIEW to SERIAL, and anything else, null included,
		 * to UNKNOWN.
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
