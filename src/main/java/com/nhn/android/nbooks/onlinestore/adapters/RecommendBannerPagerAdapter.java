/*
 * Pages through recommended banner collections, each page showing one collection's thumbnail
 * image. setDataSet appends the first list of a request result and records its lastUpdate;
 * instantiateItem then inflates a page for a position, binds the image through the shared Volley
 * loader and tags the page with its index. Pages are half the pager's width on phones and a
 * quarter on tablets.
 */
package com.nhn.android.nbooks.onlinestore.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.DoubleEntryList;
import com.nhn.android.nbooks.neo.util.Device;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.BitmapCache;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class RecommendBannerPagerAdapter extends PagerAdapter {
	private static final String TAG = "RecommendBannerPagerAdapter";
	
	private ArrayList<Collection> bannerCollections = new ArrayList<Collection>();
	private String lastUpdate;
	
    private ImageLoader mImageLoader;
    private RequestQueue mQueue;
    /**
     * Holds only the most recently inflated page; each instantiateItem call overwrites it.
     */
    private View page;
    private Activity activity;
    
	public RecommendBannerPagerAdapter(Activity activity, Context context) {
		this.activity = activity;
		// All adapter instances share the app's one Volley queue; each creates its own image cache.
		mQueue = VolleySingleton.getInstance().getRequestQueue();
		mImageLoader = new ImageLoader(mQueue, new BitmapCache());
	}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
    	// The container is passed for layout parameters only; the page is attached explicitly
    	// below.
    	page = activity.getLayoutInflater().inflate(R.layout.banner_item_page, container, false);
    	
    	CustomNetworkImageView item = (CustomNetworkImageView) page.findViewById(R.id.banner);
    	item.setImageUrl(bannerCollections.get(position).thumbnailImageUrl, mImageLoader);
    	
    	// The index is stored as a string tag on banner_item, so it can be read back from that
    	// view's getTag later.
    	page.findViewById(R.id.banner_item).setTag(String.valueOf(position));
    	
    	container.addView(page);
    	
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are keyed by the view itself, as isViewFromObject compares identity.
        container.removeView((View) object);
    }
    
	@Override
	public int getCount() {
		return (bannerCollections == null || bannerCollections.size() == 0)
				? 0 : bannerCollections.size();
	}

	@Override
	public float getPageWidth(int position) {
		// A width fraction of 0.25 fits four pages on screen and 0.5 fits two.
		return Device.getIsTablet() ? 0.25f : 0.5f;
	}
	
	@Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

	public void setDataSet(ContentListRequest request) {
		// A null result leaves both the list and lastUpdate unchanged; entries are appended, not
		// replaced.
		DoubleEntryList<Collection, Content> entries = (DoubleEntryList<Collection, Content>)request.getResult();
		if (entries == null)
			return;
		
		lastUpdate = entries.lastUpdate;
		
		if (entries.entries1 == null) {
			DebugLogger.e(TAG, "entries1 of DoubleEntryList object is null");
		} else {
			bannerCollections.addAll(entries.entries1);
		}
	}
	
	public String getLastUpdate() {
		return lastUpdate == null ? null : lastUpdate;
	}
	
	public Collection getBannerCollection(int position) {
		if (bannerCollections == null || bannerCollections.isEmpty()) {
			return null;
		}

		return bannerCollections.get(position);
	}
}
