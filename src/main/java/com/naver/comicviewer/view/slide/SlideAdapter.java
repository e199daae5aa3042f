/*
 * Supplies the ViewPager's pages: one SlideImageView per comic page, plus one optional end view
 * that adds a slot to the count. Each pager position is mapped through the reading direction to an
 * image index. A fresh view is created for that index and an image request goes to the shared
 * loader, which fills the view later. Because getItemPosition always answers POSITION_NONE, each
 * notifyDataSetChanged rebuilds every page, and that is how a new end view takes effect.
 */
package com.naver.comicviewer.view.slide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.naver.comicviewer.api.ReadingDirection;
import com.naver.comicviewer.imageloader.OptimizedImageLoader;
import com.naver.epub.api.util.EPubLogger;

public class SlideAdapter extends PagerAdapter {

	private int count;
	private View endView;
	private ReadingDirection readingDirection;

	private OptimizedImageLoader imageLoader;

	public SlideAdapter(ReadingDirection readingDirection, int pageCount, OptimizedImageLoader imageLoader) {
		this.readingDirection = readingDirection;
		count = pageCount;
		this.imageLoader = imageLoader;
	}

	@Override
	public void destroyItem(View container, int position, Object view) {
		EPubLogger.debug("SlideImageView", "destroyItem: " + position);
		((ViewGroup) container).removeView((View) view);
		if (view instanceof SlideImageView) {
			((SlideImageView) view).release();
		}
	}

	@Override
	public int getCount() {
		// Example: 10 pages with an end view gives 11 slots.
		return endView != null ? count + 1 : count;
	}

	@Override
	public int getItemPosition(Object item) {
		// POSITION_NONE makes the pager drop and recreate every item on each data change.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View newView;
		// getCount() includes the end slot, so the mapping covers it too.
		int imagePosition = readingDirection.relativeIndexToTotal(position, getCount());

		// The end view takes the last image index, for example 10 of 0..10 when there are 10
		// pages.
		if (endView != null && imagePosition == getCount() - 1) {
			newView = endView;
			newView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		} else {
			SlideImageView slideImageView = new SlideImageView(container.getContext(), imagePosition, imageLoader, false);
			slideImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			slideImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			EPubLogger.debug("SLIDE", "slide load: " + position + " " + readingDirection.relativeIndexToTotal(position, getCount()) + " total: " + getCount());
			// A size of 0 by 0 is passed, and the bitmap arrives later through the view's
			// onCompletedLoadImage.
			imageLoader.requestImage(imagePosition, 0, 0, slideImageView);
			// The tag uses the pager position, not the image index, because SlidePageView finds
			// the current page by "slideImage" plus getCurrentItem().
			slideImageView.setTag("slideImage" + position);
			newView = slideImageView;
		}

		// The same end view is reused on every rebuild and may still be attached to a parent, and
		// addView throws if the child already has one.
		ViewGroup vg = ((ViewGroup)newView.getParent());
		if (vg != null) {
			vg.removeView(newView);
		}
		((ViewGroup) container).addView(newView);

		return newView;
		
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each item object is the page view itself.
		return view == object;
	}

	public void setEndView(View endView) {
		this.endView = endView;
	}

}
