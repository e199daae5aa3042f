/*
 * Shows one content as a small tile: cover, title and an author line built from the writing and
 * picture author names. onLayoutInflated binds the three views and makes the whole tile clickable.
 * initialize fills them from the content, and a tap passes the content to the listener and sends a
 * click log.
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

public class HomeCardTopItemView extends HomeCardLinearLayout implements View.OnClickListener {
    protected HomeCardCoverView coverView;
    protected TextView titleTextView;
    protected TextView authorTextView;

    public HomeCardTopItemView(Context context) {
        super(context);
    }

    public HomeCardTopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
        super.initialize(type, content, listener);

        coverView.setContent(content);
        titleTextView.setText(content.title);

        // Equal names, both null included, show once; a missing name shows the other; two
        // different names become "writer/illustrator", so "A" and "B" show "A/B".
        if(TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
            authorTextView.setText(getContent().writingAuthorName);
        } else if(TextUtils.isEmpty(getContent().writingAuthorName)) {
            authorTextView.setText(getContent().pictureAuthorName);
        } else if(TextUtils.isEmpty(getContent().pictureAuthorName)) {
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

        setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_topcard_item;
    }

    @Override
    public void onClick(View v) {
        // Both the listener call and the log event depend on this check, so with no listener a tap
        // does nothing.
        if (getListener() != null) {
            getListener().onHomeCardActionContent(getType(), getContent());
            NClicks.getInstance().enqueue("nmn.slist", 0, 0);
        }
    }
}
