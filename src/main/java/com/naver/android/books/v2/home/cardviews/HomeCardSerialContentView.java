/*
 * Binds one serial Content item to a home card row. onLayoutInflated looks up the child views and
 * initialize fills them from the Content, so initialize depends on onLayoutInflated having run
 * first. A click on the whole row forwards the content to the card listener. It may then enqueue a
 * click statistic, chosen by NClickMethod from the card's RunBy.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.utils.DeviceInfoHelper;

import java.util.Locale;

public class HomeCardSerialContentView extends HomeCardRelativeLayout implements View.OnClickListener {
	private HomeCardCoverView cover;
	private TextView tag;
	private TextView description;
	private TextView title;
	private TextView author;
	private TextView count;
	private TextView extra;
	private ImageView divider;
	
	public HomeCardSerialContentView(Context context) {
		super(context);
	}

	public HomeCardSerialContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * super.initialize runs first because the author lines read the content back through
	 * getContent(). The count label's suffix is chosen by serialYn, and the completion marker is
	 * chosen by terminationYn.
	 */
	@Override
	public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
		super.initialize(type, content, listener);
		Locale locale = getContext().getResources().getConfiguration().locale;
		String countString = String.format(locale, content.serialYn ? "%1$d화" : "%1$d권", content.totalVolumeCount);
		String freeString = String.format(locale, content.serialYn ? "%1$d화무료" : "%1$d권무료", content.freeVolumeCount);
		String fixedString = content.terminationYn ? "(완결)" : "(미완결)";
		
		divider.setVisibility(View.VISIBLE);
		
		cover.setContent(content);
		tag.setText(content.seriesBannerLabel);
        // On tablets, line breaks in the description are replaced by spaces; phones keep them.
        if (DeviceInfoHelper.isTabletDevice(getContext())) {
				description.setText(content.description.replace('\n', ' '));
		} else {
			description.setText(content.description);
		}
		title.setText(content.title);
		// Equal names, including both null, show the writer once. If only one name is empty, the
		// other is shown. Otherwise both are joined, e.g. writer A and artist B give "A/B".
		if (TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
			author.setText(getContent().writingAuthorName);
        } else if (TextUtils.isEmpty(getContent().writingAuthorName)) {
        	author.setText(getContent().pictureAuthorName);
        } else if (TextUtils.isEmpty(getContent().pictureAuthorName)) {
        	author.setText(getContent().writingAuthorName);
        } else {
        	author.setText(getContent().writingAuthorName + '/' + getContent().pictureAuthorName);
        }

		count.setText("총 " + countString + fixedString);
		// The free label and its divider show only for a positive free count. When that count
		// equals the total, e.g. 10 of 10, a fixed all-free label replaces the numbered one; 3 of
		// 10 uses freeString.
		if(content.freeVolumeCount > 0) {
			divider.setVisibility(View.VISIBLE);
			extra.setVisibility(View.VISIBLE);
			extra.setText(content.freeVolumeCount == content.totalVolumeCount ? "전권무료" : freeString);
		} else {
			divider.setVisibility(View.GONE);
			extra.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onLayoutInflated(Context context) {
		cover = (HomeCardCoverView) findViewById(R.id.cover);
		tag = (TextView) findViewById(R.id.tag);
		description = (TextView) findViewById(R.id.description);
		title = (TextView) findViewById(com.naver.epub.R.id.title);
		author = (TextView) findViewById(R.id.author);
		count = (TextView) findViewById(R.id.count);
		extra = (TextView) findViewById(R.id.extra);
		divider = (ImageView) findViewById(R.id.divider);
		setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_serial_content;
	}
	
	/**
	 * Without a listener the click does nothing, and no statistic is enqueued.
	 */
	@Override
	public void onClick(View v) {
		if(getListener() != null) {
			getListener().onHomeCardActionContent(getType(), getContent());
			NClickMethod nclickMethod = NClickMethod.getMethod(getRunBy());
			nclickMethod.nclick();
		}
	}

	private static enum NClickMethod {
		HOME {
			@Override
			public void nclick() {
				NClicks.getInstance().enqueue("nmn.glist", 0, 0);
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
		
		/**
		 * HOME_FRAGMENT maps to HOME and NOVEL_HOME_VIEW maps to SERIAL. Any other value, null
		 * included, gives UNKNOWN. Only HOME enqueues a tag.
		 */
		public static NClickMethod getMethod(RunBy runBy) {
			return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
		}
		
		public abstract void nclick();
	}
}
