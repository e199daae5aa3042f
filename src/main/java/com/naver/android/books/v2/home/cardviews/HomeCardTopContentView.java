/*
 * Shows one featured content in the top card: cover, banner label, description, title, author
 * line, a volume-count line with completion status, and an optional free-volume note with its
 * divider. onLayoutInflated binds the views and makes the whole view clickable. initialize builds
 * the text from the content's counts and flags. A tap passes the content to the listener and then
 * sends a click log.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.home.Content;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.Locale;

public class HomeCardTopContentView extends HomeCardRelativeLayout implements View.OnClickListener {
    private HomeCardCoverView cover; // 커버
    private TextView tag; // 판타지, 로맨스
    private TextView description; // 장르
    private TextView title; // 타이틀
    private TextView author; // 글 / 그림
    private TextView count; // 총 개수
    private TextView extra; // 전권무료
    private ImageView divider;

    public HomeCardTopContentView(Context context) {
        super(context);
    }

    public HomeCardTopContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
        super.initialize(type, content, listener);
        // Uses the device's configured locale to format the counts.
        Locale defaultLocale = getContext().getResources().getConfiguration().locale;
        // serialYn picks the unit used for both counts; for example, a serial with
        // totalVolumeCount 10 and terminationYn false shows "총 10화(미완결)" in count.
        String totalVolume = String.format(defaultLocale, content.serialYn ? "%1$d화" : "%1$d권", content.totalVolumeCount);
        String freeVolume = String.format(defaultLocale, content.serialYn ? "%1$d화무료" : "%1$d권무료", content.freeVolumeCount);
        String termination = (content.terminationYn) ? "(완결)" : "(미완결)";

        divider.setVisibility(VISIBLE);

        cover.setContent(content);
        tag.setText(content.seriesBannerLabel);
        description.setText(content.description);
        title.setText(content.title);

        // Author line rules: equal names show once, a missing name shows the other, otherwise both
        // are joined with "/".
        if(TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
            author.setText(getContent().writingAuthorName);
        } else if(TextUtils.isEmpty(getContent().writingAuthorName)) {
            author.setText(getContent().pictureAuthorName);
        } else if(TextUtils.isEmpty(getContent().pictureAuthorName)) {
            author.setText(getContent().writingAuthorName);
        } else {
            author.setText(getContent().writingAuthorName + "/" + getContent().pictureAuthorName);
        }

        count.setText("총 " + totalVolume + termination);

        if (content.freeVolumeCount > 0) {
            divider.setVisibility(VISIBLE);
            extra.setVisibility(VISIBLE);

            // For example, 3 free of 10 serial volumes shows "3화무료", while 10 free of 10 shows
            // "전권무료"; when freeVolumeCount is 0 or less, the note and its divider are hidden.
            extra.setText((content.freeVolumeCount == content.totalVolumeCount) ? "전권무료" : freeVolume);
        } else {
            divider.setVisibility(GONE);
            extra.setVisibility(GONE);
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
        return R.layout.v2_home_card_topcard_content;
    }

    @Override
    public void onClick(View v) {
        if (getListener() != null) {
            getListener().onHomeCardActionContent(getType(), getContent());
            // The log event is sent only after the listener is called, so with no listener nothing
            // is logged.
            NClicks.getInstance().enqueue("nmn.stoday", 0, 0);
        }
    }
}
