/*
 * ViewPager adapter that builds one HomeCardGroupContentView for each ContentGroup in the list it
 * is given. Each page is created fresh in instantiateItem, bound with the shared type and
 * listener, and added to the pager. destroyItem removes it again. The page object is the view
 * itself, so isViewFromObject is an identity check.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.List;

public class HomeCardGroupAdapter extends PagerAdapter {
	private Context context;
	private ContentServiceType type;
	/**
	 * Held by reference, so getCount follows the list's current size.
	 */
	private List<ContentGroup> groups;
	private OnHomeCardActionListener listener;
	
	public HomeCardGroupAdapter(Context context, ContentServiceType type, List<ContentGroup> groups, OnHomeCardActionListener listener) {
		this.context = context;
		this.type = type;
		this.groups = groups;
		this.listener = listener;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewPager viewPager = (ViewPager) container;
		// position must be within groups; get throws IndexOutOfBoundsException otherwise.
		ContentGroup group = groups.get(position);
		
		HomeCardGroupContentView view = new HomeCardGroupContentView(context);
		view.initialize(type, group, listener);
		viewPager.addView(view);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object view) {
		ViewPager viewPager = (ViewPager) container;
		viewPager.removeView((View)view);
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public boolean isViewFromObject(View pager, Object obj) {
		// instantiateItem returns the view it added, so a page matches only its own view.
		return pager == obj;
	}
}
