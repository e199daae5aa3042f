/*
 * Feeds a center-locking pager with event pages. The page count is three times the event count.
 * instantiateItem maps each page index back to an event by modulo and builds a new
 * HomeCardPagerItemView for it, and destroyItem removes that view again. Each page's width comes
 * from the ratio, never below 0.5.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.view.View;

import com.naver.android.books.v2.customviews.CenterLockViewPager;
import com.naver.android.books.v2.customviews.CenterLockViewPagerAdapter;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.List;

public class HomeCardPagerAdapter extends CenterLockViewPagerAdapter {

    private Context context;
    private List<Event> events;
    private ContentServiceType type;
    private OnHomeCardActionListener listener;
    private float ratio;

    public HomeCardPagerAdapter(Context context, List<Event> events, ContentServiceType type, OnHomeCardActionListener listener, float ratio)
    {
        this.context = context;
        this.events = events;
        this.type = type;
        this.listener = listener;
        this.ratio = ratio;
    }

    @Override
    public Object instantiateItem(View pager, int dataIndex)
    {
        // 페이지 인덱스를 이벤트 리스트 인덱스로 순환 변환.
        int arrayIndex = dataIndex % events.size();

        // 페이저뷰 생성.
        CenterLockViewPager viewPager = (CenterLockViewPager)pager;
        Event event = events.get(arrayIndex);
        // A fresh view is built on every call, initialized with the shared type and listener.
        HomeCardPagerItemView view = new HomeCardPagerItemView(context);
        view.initialize(type, event, listener);

        // 페이저에 아직 없는 뷰일 때만 추가한다.
        boolean isChild = false;
        for ( int j=0; j<viewPager.getChildCount(); j++ )
        {
        	if ( viewPager.getChildAt(j) == view ) {
        		isChild = true;
        		break;
        	}
        }
        if ( isChild == false ) {
            viewPager.addView(view);
        }

        return view;
    }

    @Override
    public void destroyItem(View pager, int dataIndex, Object itemView)
    {
        CenterLockViewPager viewPager = (CenterLockViewPager) pager;
        viewPager.removeView((View) itemView);
    }

    @Override
    public int getCount()
    {
        // For example, 4 events give 12 pages, with each event appearing three times.
        return events.size() * 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return (view == object);
    }

    @Override
    public float getPageWidth(int position)
    {
        // A ratio of 0.3 yields 0.5, and 0.8 stays 0.8; there is no upper bound.
        return ratio < 0.5f ? 0.5f : ratio;
    }

}
