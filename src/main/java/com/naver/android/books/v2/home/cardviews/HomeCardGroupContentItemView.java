/*
 * Compact row card that shows one content's cover, title and author line. Tapping anywhere on the
 * row hands the content to the listener and logs a click code.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardGroupContentItemView extends HomeCardLinearLayout implements View.OnClickListener {
	private HomeCardCoverView coverView;
	private TextView titleTextView;
	private TextView authorTextView;
	
	public HomeCardGroupContentItemView(Context context) {
		super(context);
	}

	public HomeCardGroupContentItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
		super.initialize(type, content, listener);

		coverView.setContent(content);
		titleTextView.setText(content.title);

		// Author rule: equal names show once ("A","A" → "A"); an empty writer or artist shows the
		// other ("", "B" → "B"); two different names join as "A/B". TextUtils.equals counts two
		// nulls as equal, so both null sets null text.
		if (TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
			authorTextView.setText(getContent().writingAuthorName);
		} else if (TextUtils.isEmpty(getContent().writingAuthorName)) {
			authorTextView.setText(getContent().pictureAuthorName);
		} else if (TextUtils.isEmpty(getContent().pictureAuthorName)) {
			authorTextView.setText(getContent().writingAuthorName);
		} else {
			authorTextView.setText(getContent().writingAuthorName + "/" + getContent().pictureAuthorName);
		}
	}
	
	@Override
	public void onLayoutInflated(Context context) {
		coverView = (HomeCardCoverView) findViewById(R.id.coverView);
		titleTextView = (TextView) findViewById(R.id.titleTextView);
		authorTextView = (TextView) findViewById(R.id.authorTextView);
		// The whole row is the click target, not just the cover or title.
		setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_group_item;
	}

	@Override
	public void onClick(View v) {
		// The click is logged only when a listener is set, so taps on an unbound row record
		// nothing.
		if (getListener() != null) {
			getListener().onHomeCardActionContent(getType(), getContent());
			NClicks.getInstance().enqueue("cmn.slist2", 0, 0);
		}
	}
}
