/*
 * Feeds a ViewPager one page per content: each page is a new HomeCardTopContentView, bound to the
 * content at that position and added to the pager, then removed when the pager destroys it. The
 * page count is the size of the list passed in.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.List;

public class HomeCardTopAdapter extends PagerAdapter {
    private Context context;
    private ContentServiceType type;
    private List<Content> contents;
    private OnHomeCardActionListener listener;

    public HomeCardTopAdapter(Context context, ContentServiceType type, List<Content> contents, OnHomeCardActionListener listener) {
        this.context = context;
        this.type = type;
        this.contents = contents;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The container is cast to ViewPager, so this adapter works only with a ViewPager.
        ViewPager viewPager = (ViewPager) container;

        // create
        Content content = contents.get(position);
        HomeCardTopContentView contentView = new HomeCardTopContentView(context);
        contentView.initialize(type, content, listener);

        // add
        viewPager.addView(contentView);

        // The page view itself is the key object the pager keeps, which is why isViewFromObject
        // can compare by identity.
        return contentView;
    }

    @Override
    public void destroyItem(View container, int position, Object view) {
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView((View) view);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public boolean isViewFromObject(View pager, Object obj) {
        // True only when the pager's view is the same object instantiateItem returned for that
        // page.
        return pager == obj;
    }
}
