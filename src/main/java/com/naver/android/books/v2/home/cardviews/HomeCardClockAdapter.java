/*
 * Pages a list of contents in a ViewPager. One HomeCardClockContentView is built per page when the
 * pager asks for it and removed when the page is dropped. The view itself is the page key, so
 * isViewFromObject compares by identity. The list is kept by reference, and getCount reads its
 * current size.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

import java.util.List;

public class HomeCardClockAdapter extends PagerAdapter {

	private Context context;
	private List<Content> contents;

	private ContentServiceType type;
	private OnHomeCardActionListener listener;
	private RunBy runBy;

	public HomeCardClockAdapter(Context context, ContentServiceType type, List<Content> contents, RunBy runBy, OnHomeCardActionListener listener) {
		this.context = context;
		this.type = type;
		this.contents = contents;
		this.listener = listener;
		this.runBy = runBy;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ViewPager pager = (ViewPager) container;

		Content content = contents.get(position);
		// A fresh view is made for every page, so pages are not reused; runBy is set after
		// initialize.
		HomeCardClockContentView view = new HomeCardClockContentView(context);
		view.initialize(type, content, listener);
		view.setRunBy(runBy);

		pager.addView(view);

		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public boolean isViewFromObject(View pager, Object obj) {
		return pager == obj;
	}
}
