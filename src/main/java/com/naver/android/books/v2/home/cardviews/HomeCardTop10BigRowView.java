/*
 * Widens a ranking row with a cover image, an author line and a score, on top of the title, rank
 * and rank-change tags the base row binds. Its initialize and onLayoutInflated each run the base
 * version first and then handle only the extra views, and it swaps in its own layout.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

/**
 * 탑 10 바로 좁은 형태가 아닌 3권에 한
 */
public class HomeCardTop10BigRowView extends HomeCardTop10RowView {
    HomeCardCover124View cover;
    TextView author;
    TextView point;

    public HomeCardTop10BigRowView(Context context) {
        super(context);
    }

    public HomeCardTop10BigRowView(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardTop10BigRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
        // super sets the title and rank-change tags first; the content it stores is what
        // getContent returns in the author logic below.
        super.initialize(type, content, listener);
        cover.setContent(content);

        // Author line rules: equal names show once, a missing name shows the other, otherwise both
        // are joined. For example, "A" and "B" give "A/B", and an empty writing name with "B"
        // gives "B".
        if(TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
            author.setText(getContent().writingAuthorName);
        } else if(TextUtils.isEmpty(getContent().writingAuthorName)) {
            author.setText(getContent().pictureAuthorName);
        } else if(TextUtils.isEmpty(getContent().pictureAuthorName)) {
            author.setText(getContent().writingAuthorName);
        } else {
            author.setText(getContent().writingAuthorName + "/" + getContent().pictureAuthorName);
        }

        point.setText(String.valueOf(content.startScoreAverage));
    }

    @Override
    public void onLayoutInflated(Context context) {
        // The base lookups must run first, because the base initialize uses the title and tag
        // views found there.
        super.onLayoutInflated(context);

        cover = (HomeCardCover124View) findViewById(R.id.cover);
        author = (TextView) findViewById(R.id.author);
        point = (TextView) findViewById(R.id.point);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_top10_bigrow;
    }
}
