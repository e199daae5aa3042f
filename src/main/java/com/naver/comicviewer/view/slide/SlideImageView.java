/*
 * An ImageView that a loader fills asynchronously and that keeps the page and bitmaps it holds so
 * it can hand them back. A finished load shows the optimized bitmap with a fade-in, unless none
 * exists or originalOnly is set, in which case it shows the original. release returns the bitmaps
 * and marks the view, so any result that arrives later goes straight back to the loader instead of
 * being shown.
 */
package com.naver.comicviewer.view.slide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.naver.comicviewer.imageloader.ImageLoaderListener;
import com.naver.comicviewer.imageloader.LoadImageResult;
import com.naver.comicviewer.imageloader.OptimizedImageLoadable;
import com.naver.comicviewer.view.ResourceRelease;
import com.naver.epub.R;
import com.naver.epub.api.util.EPubLogger;

public class SlideImageView extends ImageView implements ImageLoaderListener, ResourceRelease {
	private boolean released = false;
	private Bitmap originBitmap;
	private Bitmap optimizedBitmap;
	private int page;
	private OptimizedImageLoadable loadable;
	private boolean originalOnly;

	public SlideImageView(Context context, int position, OptimizedImageLoadable loadable, boolean originalOnly) {
		super(context);
		this.loadable = loadable;
		this.originalOnly = originalOnly;
		page = position;
		originBitmap = null;
		optimizedBitmap = null;
	}

	public Bitmap getBitmap() {
		return originBitmap;
	}

	public boolean isMatch(int position) {
		// True only for the same page with an original bitmap that exists and is not recycled.
		return page == position && originBitmap != null && !originBitmap.isRecycled();
	}

	public boolean isVisible() {
		return getVisibility() == View.VISIBLE;
	}

	@Override
	public void onCompletedLoadImage(int position, LoadImageResult result) {
		EPubLogger.debug("SLIDE", "slide image rendering at: " + position);

		// A load can finish after the adapter destroyed this view, and without this check its
		// bitmaps would be shown on a discarded view and never returned.
		if (released) {
			EPubLogger.debug("SLIDE", "released image " + position);
			loadable.releaseImage(result.getOriginBitmap(), result.getOptimizedBitmap());
			return;
		}

		if (result.getOptimizedBitmap() != null && !originalOnly) {
			setImageBitmap(result.getOptimizedBitmap());
			startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fadein));
		} else {
			setImageBitmap(result.getOriginBitmap());
		}

		// The page is overwritten with the callback's position, so a view reused for another page
		// reports the one actually loaded.
		page = position;
		originBitmap = result.getOriginBitmap();
		optimizedBitmap = result.getOptimizedBitmap();
	}

	public int pageNo() {
		return page;
	}

	@Override
	public void release() {
		releaseBitmap();
		// The flag is set after the bitmaps are returned, and from then on every result is handed
		// back at once.
		released = true;
	}

	public void releaseBitmap() {
		// Clearing the drawable first means the view no longer draws the bitmaps being handed
		// back.
		setImageBitmap(null);
		// Needs a loadable to be set, which the zoom overlay only gets from setOptimizedLoadable.
		loadable.releaseImage(originBitmap, optimizedBitmap);
		if (originBitmap != null) {
			originBitmap = null;
		}
		optimizedBitmap = null;
	}

	public void setOptimizedLoadable(OptimizedImageLoadable loadable) {
		// Lets a view built with a null loader, such as the zoom overlay, get one later.
		this.loadable = loadable;
	}

}
