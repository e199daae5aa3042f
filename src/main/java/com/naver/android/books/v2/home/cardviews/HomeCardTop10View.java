/*
 * Builds a ranking card of up to ten rows from a section: the first three are big rows with cover,
 * author and score, and the rest are plain rows. initialize rebuilds the row list on every call,
 * numbers the rows from 1 and hides the separator on the last one. The title bar becomes a tap
 * target that reports the whole section only when the section has a moreType.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.epub.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

public class HomeCardTop10View extends HomeCardLinearLayout implements View.OnClickListener {
    /**
     * 7 plain plus 3 big rows cap the card at 10 entries.
     */
    private static final int SMALLROW_COUNT = 7;
    private static final int BIGROW_COUNT = 3;
    private TextView title;
    private ImageView icon;
    private LinearLayout titleBarLayout;
    private LinearLayout contentLayout;

    public HomeCardTop10View(Context context) {
        super(context);
    }

    public HomeCardTop10View(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardTop10View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType type, Section section, OnHomeCardActionListener listener) {
        super.initialize(type, section, listener);

        title.setText(section.sectionName);

        // With no moreType the icon is hidden and the title bar is disabled and has its listener
        // removed, so a tap on it does nothing.
        if (section.moreType != null) {
            icon.setVisibility(VISIBLE);
            titleBarLayout.setClickable(true);
            titleBarLayout.setEnabled(true);
            titleBarLayout.setOnClickListener(this);
        } else {
            icon.setVisibility(GONE);
            titleBarLayout.setClickable(false);
            titleBarLayout.setEnabled(false);
            titleBarLayout.setOnClickListener(null);
        }

        HomeCardTop10RowView lastRow = null;
        // Old rows are removed before new ones are added, so calling initialize again never stacks
        // rows from an earlier section.
        contentLayout.removeAllViews();

        // For example, 5 contents give 3 big rows ranked 1 to 3 and 2 plain rows ranked 4 and 5;
        // 12 contents stop at 10 rows; an empty list adds no rows.
        for (int i = 0; i < Math.min(SMALLROW_COUNT + BIGROW_COUNT, section.contentList.size()); i++) {
            HomeCardTop10RowView rowView;

            // Only the first three indexes become big rows; with fewer contents, all of them are
            // big.
            if (i < Math.min(BIGROW_COUNT, section.contentList.size())) {
                rowView = new HomeCardTop10BigRowView(getContext(), getRunBy());
            } else {
                rowView = new HomeCardTop10RowView(getContext(), getRunBy());
            }
            rowView.initialize(getType(), section.contentList.get(i), getListener());
            rowView.setRunBy(getRunBy());
            rowView.setRank(i + 1);
            contentLayout.addView(rowView);
            lastRow = rowView;
        }

        // lastRow stays null only when no rows were added, so an empty content list skips this
        // step.
        if (lastRow != null) {
            lastRow.setLineHidden(true);
        }
    }

    @Override
    public void onLayoutInflated(Context context) {
        title = (TextView) findViewById(R.id.title);
        icon = (ImageView) findViewById(R.id.icon);
        // title and icon are looked up through com.naver.epub.R, which this file imports as R,
        // while the title bar and content layout use com.nhn.android.nbooks.R.
        titleBarLayout = (LinearLayout) findViewById(com.nhn.android.nbooks.R.id.titlebar);
        contentLayout = (LinearLayout) findViewById(com.nhn.android.nbooks.R.id.contentLayout);
    }

    @Override
    public int getSubviewResourceId() {
        return com.nhn.android.nbooks.R.layout.v2_home_card_top10;
    }

    @Override
    public void onClick(View v) {
        if (getListener() != null) {
            getListener().onHomeCardActionSection(getType(), getSection());
        }
    }
}
