package com.naver.android.books.v2.home.genre;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

/**
 * Three fixed pages built once in the constructor and kept for the adapter's lifetime.
 * instantiateItem and destroyItem only attach and detach them.
 */
public class HomeGenreViewAdapter extends PagerAdapter {
    /**
     * This order sets the page positions used by every position-based method here.
     */
    private final ContentServiceType[] types = {ContentServiceType.NOVEL, ContentServiceType.COMIC, ContentServiceType.EBOOK};
    private Context context;
    private SparseArrayCompat<HomeGenreView> views;

    public HomeGenreViewAdapter(Context ctx, OnContentProviderListener providerListener, OnListViewScrollListener scrollListener) {
        context = ctx;

        views = new SparseArrayCompat<HomeGenreView>();
        for (int i = 0; i < types.length; i++) {
            HomeGenreView view = new HomeGenreView(context);
            view.initialize(i, types[i], providerListener, scrollListener);

            views.put(i, view);
        }
    }

    public HomeGenreView getGenreView(int position) {
        return (position >= views.size()) ? null : views.get(position);
    }

    public void requestContent() {
        for (int i = 0; i < views.size(); i++) {
            HomeGenreView view = views.get(i);

            if (view != null) {
                // Pages that are loading, reloading or already loaded are not requested again.
                if (view.getStatus() == HomeGenreView.HomeGenreViewStatus.NOT_LOADED) {
                    view.requestContent();
                }
            }
        }
    }

    public void clearContent() {
        for (int i = 0; i < views.size(); i++) {
            HomeGenreView view = views.get(i);
            view.clearContent();
        }
    }

    public void onDestroy() {
        for (int i = 0; i < views.size(); i++) {
            HomeGenreView view = views.get(i);
            view.onDestroy();
        }
    }

    public ContentServiceType getContentServiceType(int position) {
        return types[position];
    }

    public int getPositionWithService(ContentServiceType serviceType) {
        // A type not in the list falls back to position 0.
        int position = 0;

        for (int i = 0; i < types.length; i++) {
            if (types[i] == serviceType) {
                position = i;
                break;
            }
        }

        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        ContentServiceType type = types[position];
        return type.getTitle(context.getResources());
    }

    /**
     * This method should create the page for the given <code>position</code>.
     * The adapter is responsible for adding the view to the container given
     * here, although it only must ensure this is done by the time it returns
     * from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page. This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ViewPager viewPager = (ViewPager) container;
        HomeGenreView view = views.get(position);
        // Returns the stored view itself, so the identity check in isViewFromObject matches it.
        viewPager.addView(view, 0);

        return view;
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(View, int)}.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        // Only detaches the view; the same instance is reused when the page is instantiated again.
        viewPager.removeView((View) object);
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public boolean isViewFromObject(View pager, Object obj) {
        return pager == obj;
    }
}
