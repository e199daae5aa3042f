/*
 * Displays a home card built from the first content group of a section. Plain contents fill up to
 * three fixed item views, and banner-labelled contents go into a ViewPager with a dot indicator.
 * initialize relies on the views and the items list that onLayoutInflated sets, so inflation must
 * happen first. Page scroll callbacks work out the swipe direction, which is logged as a click
 * event when a page is selected. A tap on the title bar reports a domain action to the listener.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.ArrayList;
import java.util.Locale;

public class HomeCardTopView extends HomeCardFrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private TextView title;
    private TextView day;
    private ArrayList<Content> contents;
    private ArrayList<HomeCardTopItemView> items;
    private LinearLayout titlebar;
    private ArrayList<Content> groups;
    private HomeCardTopAdapter adapter;
    private ViewPager viewpager;
    private HomeCardDotView dotview;
    /**
     * Index of the last selected page, compared against the int position in onPageScrolled to tell
     * forward drags from backward ones.
     */
    private float currentPosition = 0;
    /**
     * Written by onPageScrolled and read by onPageSelected, so it holds the direction of the drag
     * that led to the selection.
     */
    private boolean swipeLeft = false;
    
    public HomeCardTopView(Context context) {
        super(context);
    }

    public HomeCardTopView(Context context, RunBy runBy) {
        super(context, runBy);
    }

    public HomeCardTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(ContentServiceType serviceType, Section section, OnHomeCardActionListener listener) {
        super.initialize(serviceType, section, listener);
        
        // Only the first group is used, and an empty contentGroupList throws here.
        ContentGroup group = section.contentGroupList.get(0);
        
        Resources resources = getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.locale;
        groups = new ArrayList<Content>();
        contents = new ArrayList<Content>();
        for (Content content : group.contentList) {
            // A null or empty seriesBannerLabel sends the content to the fixed item views; any
            // other label sends it to the pager.
            if (TextUtils.isEmpty(content.seriesBannerLabel)) {
                contents.add(content);
            } else {
                groups.add(content);
            }
        }
        
        // Math.min keeps both lists in range. For example, 5 plain contents fill only the 3 item
        // views, and 2 contents leave item3 uninitialized.
        for (int index = 0, count = Math.min(items.size(), contents.size()); index < count; index++) {
            HomeCardTopItemView item = items.get(index);
            Content content = contents.get(index);
            item.initialize(serviceType, content, listener);
        }
        adapter = new HomeCardTopAdapter(getContext(), serviceType, groups, listener);
        viewpager.setAdapter(adapter);
        // 인디케이터를 붙여준다.
        dotview.initialize(viewpager, 5);
        dotview.setOnPageChangeListener(this);
        title.setText(section.sectionName);
        // Appends the Korean word for weekday to the group title, using the device locale.
        day.setText(String.format(locale, "%s요일", group.groupTitle));
    }

    @Override
    public void onLayoutInflated(Context context) {
        viewpager = (ViewPager) findViewById(R.id.pager);
        title = (TextView) findViewById(com.naver.epub.R.id.title);
        dotview = (HomeCardDotView) findViewById(R.id.dots);
        day = (TextView) findViewById(R.id.day);
        titlebar = (LinearLayout) findViewById(R.id.sectionLayout);
        items = new ArrayList<HomeCardTopItemView>();
        items.add((HomeCardTopItemView) findViewById(R.id.item1));
        items.add((HomeCardTopItemView) findViewById(R.id.item2));
        items.add((HomeCardTopItemView) findViewById(R.id.item3));
        titlebar.setOnClickListener(this);
    }

    @Override
    public int getSubviewResourceId() {
        return R.layout.v2_home_card_topcard;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, neither the action nor the click log happens.
        if (getListener() != null) {
            getListener().onHomeCardActionDomain(getType(), 1);
            NClicks.getInstance().enqueue("nmn.smore", 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Dragging forward from page 2 reports position 2 with offset 0.4, which equals
        // currentPosition, so swipeLeft becomes true. Dragging back to page 1 reports position 1
        // with offset 0.6, so it becomes false. An offset of 0 leaves the flag unchanged.
        if (position == currentPosition && positionOffset > 0) {
            swipeLeft = true;
        } else if (positionOffset > 0) {
            swipeLeft = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Updated before the next drag so the comparison in onPageScrolled uses the newly selected
        // page.
        currentPosition = position;
        NClicks.getInstance().enqueue(swipeLeft ? "nmn.stleft" : "nmn.stright", 0, 0);
    }
}
