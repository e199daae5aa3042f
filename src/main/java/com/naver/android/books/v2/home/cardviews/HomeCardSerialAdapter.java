/*
 * Pager adapter that builds one serial content card per entry in a list of contents. Each page is
 * created on demand, initialized with the service type, its content and the listener, given the
 * run context, and added to the pager. The pager removes it again in destroyItem.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.List;

public class HomeCardSerialAdapter extends PagerAdapter {
    
    private ContentServiceType type;
    private List<Content> contents;
    private Context context;
    private OnHomeCardActionListener listener;
    private RunBy runBy;
    
    public HomeCardSerialAdapter(Context context, ContentServiceType serviceType, List<Content> contents, RunBy runBy, OnHomeCardActionListener listener) {
        this.context = context;
        this.type = serviceType;
        // The caller's list is kept, not copied, so after changing it the pager must be told
        // through notifyDataSetChanged.
        this.contents = contents;
        this.listener = listener;
        this.runBy = runBy;
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        ViewPager viewPager = (ViewPager)collection;

        Content content = contents.get(position);
        
        // A fresh view is built on every call, and removed views are not reused.
        HomeCardSerialContentView thumbnail = new HomeCardSerialContentView(context);
        thumbnail.initialize(type, content, listener);
        // runBy is applied after initialize has already run.
        thumbnail.setRunBy(runBy);
        viewPager.addView(thumbnail);
        
        return thumbnail;
    }

    @Override
    public void destroyItem(View collection, int position, Object view) { 
        ((ViewPager)collection).removeView((View)view);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }
}
