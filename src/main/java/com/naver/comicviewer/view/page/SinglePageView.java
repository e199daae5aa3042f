/*
 * Shows one comic page in an ImageView and implements page navigation by delegating to another
 * ComicPageMove, then requesting the resulting page's image from an OriginImageLoader that calls
 * back onCompletedLoadImage. One touch listener passes each event to the scale detector, a swipe
 * detector, a scroll controller and a tap checker, and ZoomHandler is given the same listener. In
 * landscape the view takes the page image's height so it can scroll vertically; in portrait it
 * fills the parent. The loader is told a page is useless once it is no longer current.
 */
package com.naver.comicviewer.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.naver.comicviewer.api.ComicPageMove;
import com.naver.comicviewer.api.ReadingDirection;
import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.imageloader.BitmapDimensionLoader;
import com.naver.comicviewer.imageloader.ImageLoadable;
import com.naver.comicviewer.imageloader.ImageLoaderListener;
import com.naver.comicviewer.imageloader.ImageUselessCheckable;
import com.naver.comicviewer.imageloader.LoadImageResult;
import com.naver.comicviewer.imageloader.OriginImageLoader;
import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.comicviewer.view.ComicRenderView;
import com.naver.comicviewer.view.DisplaySize;
import com.naver.comicviewer.view.GestureScaleDetectorProvider;
import com.naver.comicviewer.view.ScrollTouchController;
import com.naver.comicviewer.view.TouchChecker;
import com.naver.comicviewer.zoom.ZoomHandler;

import java.io.IOException;

public class SinglePageView implements ComicRenderView, ComicPageMove,
		ImageLoaderListener {

	private boolean landscape = false;

	private ReadingDirection readingDirection;

	private ImageView imageView;

	private ZoomHandler zoomHandler;

	private ScrollTouchController scrollTouchController;
	private ComicPageMove pageMove;

	private DisplaySize displaySize;
	private ImageLoadable imageLoader;

	private ViewGroup.LayoutParams layoutParams;

	private int viewIndex;


	/**
	 * Set between ZoomHandler's start and finish callbacks; while set, a newly loaded image keeps
	 * the current scroll position.
	 */
	private boolean zooming;

	private BitmapDimensionLoader dimensionLoader;

	/**
	 * The bitmap last shown in imageView, recycled when replaced and on release.
	 */
	private Bitmap currentBitmap;

	private ScaleGestureDetector scaleDetector;

	public SinglePageView(final Context context,
			ComicIOPageLoader pageLoader, DisplaySize displaySize,
			ComicPageMove pageMove, ReadingDirection readingDirection,
			final ComicTouchListener touchListener,
			final ZoomHandler.OnZoomListener onZoomListener,  BitmapDimensionLoader dimensionLoader, String comicId, int volumeNo) {
		super();
		this.displaySize = displaySize;

		this.pageMove = pageMove;
		this.readingDirection = readingDirection;
		this.dimensionLoader = dimensionLoader;
		this.zooming = false;

		// zoomHandler is read only when a double tap happens, after this constructor has assigned
		// it.
		final TouchChecker touchChecker = new TouchChecker(context, touchListener,
				new ZoomHandler.OnZoomStartListener() {

					@Override
					public boolean onZoomStarted(int x, int y) {
						zoomHandler.startZoom(x, y);
						return false;
					}
				}, displaySize);

		// Swipes go through this object rather than pageMove, so each swipe also requests an
		// image.
		final View.OnTouchListener swipeDetector = new SinglePageSwipeDetector(
				readingDirection, this);

		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// scaleDetector is assigned further down in this constructor, before the view can
				// be attached and receive touches.
				scaleDetector.onTouchEvent(event);

				swipeDetector.onTouch(v, event);
				// All four handlers see every event; only the tap checker's result, always false,
				// is returned.
				scrollTouchController.onTouch(v, event);

				return touchChecker.onTouch(v, event);
			}
		};

		imageView = new ImageView(context);
		imageView.setClickable(true);

		imageView.setOnTouchListener(onTouchListener);

		// Replaced in layoutChanged and resizeToImage; the provider below always returns the
		// current instance.
		layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		ZoomHandler.ZoomingViewProvider viewProvider = new ZoomHandler.ZoomingViewProvider() {

			@Override
			public View view() {
				return imageView;
			}

			@Override
			public ViewGroup.LayoutParams layout() {
				return layoutParams;
			}
		};

		// The inner listener keeps zooming in step with ZoomHandler before passing each event on
		// to the caller's listener.
		zoomHandler = new ZoomHandler(context, viewProvider, displaySize,
				onTouchListener, touchListener, new GestureScaleDetectorProvider() {
					
					@Override
					public ScaleGestureDetector detector() {
						return scaleDetector;
					}
				}, new ZoomHandler.OnZoomListener(){

					@Override
					public void onZoomFinished() {
						zooming = false;
						onZoomListener.onZoomFinished();
						
						
					}

					@Override
					public void onZoomScaled() {
						onZoomListener.onZoomScaled();
					}

					@Override
					public boolean onZoomStarted(int x, int y) {
						zooming = true;
						return onZoomListener.onZoomStarted(x, y);
					}
					
				});


		// ZoomHandler is the scale listener, so pinch gestures drive it directly.
		scaleDetector = new ScaleGestureDetector(context, zoomHandler);
				

		scrollTouchController = new ScrollTouchController(imageView,
				displaySize, touchListener);

		this.imageLoader = new OriginImageLoader(pageLoader, new ImageUselessCheckable(){
			@Override
			public boolean isUselessImage(int page) {
				// Compares against pageMove's raw current page, without the toTotalIndex mapping.
				return page != SinglePageView.this.pageMove.currentPage();
			}}, 0, comicId, volumeNo);

	}

	/**
	 * Maps an index relative to this view into the whole-book index the dimension loader uses; the
	 * mapping belongs to ReadingDirection.
	 */
	private int toTotalIndex(int relativeIndex) {
		return readingDirection.relativeIndexToTotal(relativeIndex, viewIndex);
	}

	/**
	 * Width is the display width; height is the image height but never less than the display
	 * height. With a 1280x720 display, a 2000-tall image gives 1280x2000 and a 500-tall one
	 * 1280x720. On IOException the previous size stays.
	 */
	private void resizeToImage(int pageIndex) {
		try {
			int imageHeight = dimensionLoader.loadBitmap(pageIndex).y;

			int fillableHeight = imageHeight < displaySize.height() ? displaySize
					.height() : imageHeight;
			layoutParams = new FrameLayout.LayoutParams(displaySize.width(),
					fillableHeight);
			imageView.setLayoutParams(layoutParams);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void recycleBitmap() {
		if (currentBitmap != null) {
			currentBitmap.recycle();
			currentBitmap = null;
		}
	}

	@Override
	public void addToParent(ViewGroup parent, int index) {
		// viewIndex is kept for toTotalIndex.
		this.viewIndex = index;
		parent.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

	}

	@Override
	public int currentPage() {
		return pageMove.currentPage();
	}

	@Override
	public int gotoNextPage() {
		// On an edge error the unchanged index is returned and still reloaded.
		int nextPage = pageMove.gotoNextPage();
		imageLoader.requestImage(nextPage, this);
		return nextPage;
	}

	@Override
	public int gotoPrevPage() {
		int prevPage = pageMove.gotoPrevPage();
		imageLoader.requestImage(prevPage, this);
		return prevPage;
	}

	@Override
	public boolean isEndView() {
		// This view never acts as an end view, and setEndView ignores its argument.
		return false;
	}

	@Override
	public boolean isReadCompletely() {
		return false;
	}

	@Override
	public void layoutChanged(int width, int height) {
		 // Any active zoom is ended before resizing.
		 zoomHandler.finishZoom();

		 
		 // Portrait applies these fill-parent params; landscape normally replaces them in
		 // resizeToImage.
		 layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		 
		 // portrait 모드이면, 이미지 사이즈로 변경하지 않는다.
		 if (width > height) {
		 scrollTouchController.changeToLandscape();
		 // Uses the page pageMove holds now, so the size matches the page on screen.
		 resizeToImage(toTotalIndex(pageMove.currentPage()));
		 landscape = true;
		 } else {
		 scrollTouchController.changeToPortrait();

		 imageView.setLayoutParams(layoutParams);
		 landscape = false;
		 }

	}

	@Override
	public int moveToPage(int pageIndex) {
		int currentPage = pageMove.moveToPage(pageIndex);
		imageLoader.requestImage(currentPage, this);
		return currentPage;
	}

	@Override
	public void onCompletedLoadImage(int page, LoadImageResult loadImageResult) {

		 // The new bitmap is set before the old one is recycled, so imageView no longer refers to
		 // the old one at that point.
		 imageView.setImageBitmap(loadImageResult.getOriginBitmap());
		
		recycleBitmap();
		currentBitmap = loadImageResult.getOriginBitmap();

		if (!zooming) {
			// Outside a zoom each new page starts at the top-left.
			imageView.scrollTo(0, 0);
		}

		// Each landscape page is resized to its own image height.
		if (landscape) {
			resizeToImage(toTotalIndex(page));
		}
	}

	@Override
	public void release() {
		// Frees the current bitmap and closes the image loader.
		recycleBitmap();
		imageLoader.close();
	}

	@Override
	public void setEndView(View endView) {

	}

}
