/*
 * Shows one content list page per comic serial category in a pager, with every page built up front
 * in the constructor and reused for the adapter's lifetime. All pages share the same service type,
 * failure listener, scroll tab holder, blurred background view and cover image view. Each page
 * also gets its own category code and index. The page count follows the code list, and each title
 * is read from the name list at the same index. update(position) refreshes the page's background
 * on every call but loads its content only on the first call for that page.
 */
package com.naver.android.books.v2.onlinestore.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.android.books.v2.onlinestore.view.ScrollTabHolder;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.onlinestore.view.DomainComicSerialContentListView;

import java.util.ArrayList;

/**
 * 만화 연재 카테고리별 목록을 위한 Pager Adapter
 */
public class ComicSerialSubPagerAdapter extends PagerAdapter {
	private Context context = null;
	private NaverBooksServiceType serviceType = null;
	private DomainComicSerialContentListView[] domainComicSerialContentListView = null;
	private IContentListListener listFailListener = null;
	private ArrayList<String> serialCategoryNames = new ArrayList<String>();
	private ArrayList<String> serialCategoryCodes = new ArrayList<String>();
	private ScrollTabHolder scrollTabHolder = null;
	/**
	 * This four-entry initializer is replaced in the constructor by an array sized to the number
	 * of category codes.
	 */
	private boolean[] isFirstRun = {true, true, true, true};
	private NetworkImageView blurredBg = null;
	private NetworkImageView coverImageView = null;

	public ComicSerialSubPagerAdapter(Context context, NaverBooksServiceType serviceType,
			IContentListListener listFailListener,
			ArrayList<String> serialCategoryNames,
			ArrayList<String> serialCategoryCodes,
			int serialCategoryPosition,
			ScrollTabHolder listener,
			NetworkImageView blurredBg,
			NetworkImageView coverImageView) {
		this.context = context;
		this.serviceType = serviceType;
		this.listFailListener = listFailListener;
		this.serialCategoryNames = serialCategoryNames;
		this.serialCategoryCodes = serialCategoryCodes;
		this.scrollTabHolder = listener;
		this.blurredBg = blurredBg;
		this.coverImageView = coverImageView;

		// The codes list sets the size of both arrays, so it must be non-null here. The names list
		// must have at least as many entries, because getPageTitle reads it by the same position.
		this.domainComicSerialContentListView = new DomainComicSerialContentListView[serialCategoryCodes.size()];
		this.isFirstRun = new boolean[serialCategoryCodes.size()];

		for (int i = 0; i < domainComicSerialContentListView.length; i++) {
			this.domainComicSerialContentListView[i] = new DomainComicSerialContentListView(this.context);
			this.domainComicSerialContentListView[i].initialize(this.serviceType);
			this.domainComicSerialContentListView[i].setListFailPageViewListener(this.listFailListener);
			this.domainComicSerialContentListView[i].setSerialTabType(serialCategoryCodes.get(i));
			this.domainComicSerialContentListView[i].setScrollTabHolder(this.scrollTabHolder);
			// The page's own index, so each view knows which tab slot it fills.
			this.domainComicSerialContentListView[i].setPosition(i);
			this.domainComicSerialContentListView[i].setBlurredBg(this.blurredBg);
			this.domainComicSerialContentListView[i].setCoverImageView(this.coverImageView);
			this.isFirstRun[i] = true;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view added to the container is also returned as the page key, which is what the
		// identity check in isViewFromObject relies on.
		container.addView(domainComicSerialContentListView[position]);
		return domainComicSerialContentListView[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is only detached and stays in the array, so a later instantiateItem for this
		// position reattaches the same instance with its loaded content.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return serialCategoryCodes != null
				? serialCategoryCodes.size()
				: 0;
	}

	@Override
	public float getPageWidth(int position) {
		return 1f;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// With no name list the title is empty. Otherwise the list must cover the position.
		return serialCategoryNames != null
				? serialCategoryNames.get(position)
				: "";
	}

	// update the current screen
	public void update(int position) {
		// This check passes for any filled slot, and the constructor fills every slot.
		if (domainComicSerialContentListView[position] instanceof DomainComicSerialContentListView) {
			domainComicSerialContentListView[position].updateBg();
		}

		// The content load runs once per page. Calling update(2) twice loads page 2 on the first
		// call and only refreshes its background on the second.
		if (isFirstRun[position]) {
			domainComicSerialContentListView[position].update();
			isFirstRun[position] = false;
		}
	}

    /**
     * The view is returned typed as ScrollTabHolder, so callers reach it only through that
     * interface.
     */
    public ScrollTabHolder getDomainComicSerialContentListView(int position) {
        return domainComicSerialContentListView[position];
    }
}
