/*
 * Shows a comic as a horizontal ViewPager inside a FrameLayout, with a full-size image overlay
 * used only while zoomed. The page mover passed in owns the current page number. Page numbers are
 * turned into pager indices through the reading direction, and pager selections are reported back
 * to the mover. One touch listener feeds the scale detector, the scroll controller and the tap
 * checker. When zoom starts, the current page's bitmap is copied into the overlay and the pager is
 * hidden until zoom finishes. addToParent must run first, since it creates the adapter.
 */
package com.naver.comicviewer.view.slide;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.naver.comicviewer.api.ComicPageMove;
import com.naver.comicviewer.api.ReadingDirection;
import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.imageloader.BitmapDimensionLoader;
import com.naver.comicviewer.imageloader.OptimizedImageLoader;
import com.naver.comicviewer.io.ComicIOPageLoader;
import com.naver.comicviewer.navigation.NavigationManager;
import com.naver.comicviewer.view.ComicRenderView;
import com.naver.comicviewer.view.DisplaySize;
import com.naver.comicviewer.view.GestureScaleDetectorProvider;
import com.naver.comicviewer.view.ResourceRelease;
import com.naver.comicviewer.view.ScrollTouchController;
import com.naver.comicviewer.view.TouchChecker;
import com.naver.comicviewer.zoom.ZoomHandler;
import com.naver.epub.api.util.EPubLogger;

import java.io.IOException;

public class SlidePageView implements ComicRenderView, ViewPager.OnPageChangeListener, ComicPageMove {

	/**
	 * Package-private so that SlidePageViewDragTask can fake-drag the pager and switch touch back
	 * on.
	 */
	ViewPager viewPager;
	boolean touchEnabled;
	Handler handler;
	private int pageCount;
	private int dragX;
	private int dragDistance;
	private ComicPageMove comicPageMove;
	private ReadingDirection readingDirection;
	private SlideBoundaryActionChecker boundaryChecker;
	private boolean notifyPageChange;
	private ZoomHandler zoomHandler;
	private ScrollTouchController scrollController;
	private DisplaySize displaySize;
	private FrameLayout container;
	private ScaleGestureDetector gestureDetector;
	/**
	 * The overlay starts with page -1 and no loader, and gets the loader in addToParent.
	 */
	private SlideImageView zoomImageView;
	private boolean zoomed;
	private BitmapDimensionLoader bitmapDimensionLoader;
	private ViewGroup.LayoutParams pageLayoutParams;
	/**
	 * Keeps three pages on each side of the current one alive in the pager.
	 */
	private int offscreenPageLimit = 3;
	private boolean landscape = false;
	private boolean hasEndView = false;
	private OptimizedImageLoader optimizedImageLoader;

	public SlidePageView(Context context, ComicIOPageLoader loader, DisplaySize displaySize,
			ComicPageMove comicPageMove, ReadingDirection readingDirection, ComicTouchListener comicTouchListener,
			ZoomHandler.OnZoomListener zoomListener, BitmapDimensionLoader dimensionLoader, String contentId, int volumeNo) {
		this.comicPageMove = comicPageMove;
		this.readingDirection = readingDirection;
		bitmapDimensionLoader = dimensionLoader;
		// Built without a count at first and rebuilt with the real page count in addToParent.
		boundaryChecker = new SlideBoundaryActionChecker(comicPageMove);
		notifyPageChange = true;
		handler = new Handler();
		this.displaySize = displaySize;
		touchEnabled = true;

		container = new FrameLayout(context);
		viewPager = new ViewPager(context);
		zoomImageView = new SlideImageView(context, -1, null, true /* original only */);
		zoomImageView.setClickable(true);

		container.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(zoomImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		zoomImageView.setVisibility(View.INVISIBLE);
		zoomed = false;

		final TouchChecker touchChecker = new TouchChecker(context, comicTouchListener, new ZoomHandler.OnZoomStartListener() {
			@Override
			public boolean onZoomStarted(int x, int y) {
				// zoomHandler is only assigned further down, but this callback runs only on
				// touches made after construction.
				zoomHandler.startZoom(x, y);
				return false;
			}
		}, displaySize);
		scrollController = new ScrollTouchController(viewPager, displaySize, comicTouchListener);
		
		View.OnTouchListener mTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// With a single page the pager cannot scroll, so the drag direction is tracked
				// here and read when scrolling goes idle. Example: x moving from 300 to 260 gives
				// -40.
				if (pageCount == 1) { // comic 한 페이지만 있는 경우
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						dragDistance = (int) (event.getX() - dragX); // 이동거리가 왼쪽으로 갈 경우 - 값이 나오게 된다
						dragX = (int) event.getX();
					}
				}
				// While a fake drag runs, touch is disabled and every event is consumed so the
				// user cannot interfere.
				if (touchEnabled){
					gestureDetector.onTouchEvent(event);
					scrollController.onTouch(v, event);
					return touchChecker.onTouch(v, event);
				} else {
					return true;
				}
			}
		};

		// Shared with the zoom handler through the provider below, and replaced by layoutChanged
		// and updatePageLayout.
		pageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ZoomHandler.ZoomingViewProvider zoomingViewProvider = new ZoomHandler.ZoomingViewProvider() {

			@Override
			public ViewGroup.LayoutParams layout() {
				return pageLayoutParams;
			}

			@Override
			public View view() {
				// The zoom handler always works on whichever of the two views is visible.
				if (zoomed) {
					return zoomImageView;
				} else {
					return viewPager;
				}
			}
		};

		GestureScaleDetectorProvider detectorProvider = new GestureScaleDetectorProvider() {

			@Override
			public ScaleGestureDetector detector() {
				return gestureDetector;
			}
		};

		ZoomHandler.OnZoomListener innerZoomListener = new ZoomHandler.OnZoomListener() {

			@Override
			public void onZoomFinished() {
				zoomed = false;
				zoomListener.onZoomFinished();
				viewPager.setVisibility(View.VISIBLE);
				// While zoomed, page moves only reload the overlay, so the pager is moved to the
				// current page once it is visible again.
				resetZoomView();
				moveViewToPage(comicPageMove.currentPage());
			}

			@Override
			public void onZoomScaled() {
				zoomListener.onZoomScaled();
			}

			@Override
			public boolean onZoomStarted(int x, int y) {

				// The end view carries no image tag, so zooming on it skips the overlay.
				if (!(viewPager.findViewWithTag("slideImage" + viewPager.getCurrentItem()) instanceof SlideImageView)) {
					return zoomListener.onZoomStarted(x, y);
				}

				if (!zoomed) {
					try {
						SlideImageView imageView = ((SlideImageView) viewPager.findViewWithTag("slideImage" + viewPager.getCurrentItem()));
						// Any failure is only logged, and the overlay is shown even if no bitmap
						// was set.
						zoomImageView.setImageBitmap(imageView.getBitmap());
					} catch (Exception e) {
						e.printStackTrace();
					}
					zoomImageView.setVisibility(View.VISIBLE);
					viewPager.setVisibility(View.INVISIBLE);
					zoomed = true;
				}

				return zoomListener.onZoomStarted(x, y);
			}
		};
		zoomHandler = new ZoomHandler(context, zoomingViewProvider, displaySize, mTouchListener,
				comicTouchListener, detectorProvider, innerZoomListener);
		// The zoom handler is the scale listener, so the detector must be built after it.
		gestureDetector = new ScaleGestureDetector(context, zoomHandler);
		
		viewPager.setOnTouchListener(mTouchListener);
		viewPager.setOnPageChangeListener(this);
		viewPager.setOffscreenPageLimit(offscreenPageLimit);
		zoomImageView.setOnTouchListener(mTouchListener);

		optimizedImageLoader = new OptimizedImageLoader(loader, null, displaySize.width(), displaySize.height(), contentId, volumeNo);
	}

	private void resetZoomView() {
		zoomImageView.setLayoutParams(pageLayoutParams);
		zoomImageView.setVisibility(View.INVISIBLE);
		zoomImageView.setImageBitmap(null);
	}

	private int toViewIndex(int pageIndex) {
		// The end slot is counted so the indices match the adapter's getCount().
		return readingDirection.relativeIndexToTotal(pageIndex, pageCount + (hasEndView ? 1 : 0));
	}

	private void updatePageLayout(int pageIndex) {
		// In the end-view slot (index 0 for right-to-left, pageCount for left-to-right) the pager
		// is sized to the display.
		if ((pageIndex == 0 && readingDirection == ReadingDirection.RIGHT_TO_LEFT
						|| pageIndex == pageCount && readingDirection == ReadingDirection.LEFT_TO_RIGHT) && hasEndView) {
			pageLayoutParams = new FrameLayout.LayoutParams(displaySize.width(), displaySize.height());
			viewPager.setLayoutParams(pageLayoutParams);

			return;
		}

		try {
			// The height comes from the page bitmap but is never below the display height.
			// Example: display height 1080 with a bitmap height of 800 gives 1080, and 2400 gives
			// 2400.
			int layoutHeight = bitmapDimensionLoader.loadBitmap(toViewIndex(pageIndex)).y;
			layoutHeight = (layoutHeight < displaySize.height()) ? displaySize.height() : layoutHeight;
			pageLayoutParams = new FrameLayout.LayoutParams(displaySize.width(), layoutHeight);
			viewPager.setLayoutParams(pageLayoutParams);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void moveViewToPage(int pageNo) {
		// Stops onPageSelected from reporting this programmatic move back to the page mover.
		notifyPageChange = false;
		if (zoomed) {
			// While zoomed, the page is loaded straight into the overlay instead of moving the
			// hidden pager.
			optimizedImageLoader.requestImage(comicPageMove.currentPage(), 0 ,0, zoomImageView);
		} else {
			viewPager.setCurrentItem(readingDirection.relativeIndexToTotal(pageNo, pageCount + (hasEndView ? 1 : 0)), false);
		}
		notifyPageChange = true;
	}

	@Override
	public void addToParent(ViewGroup parent, int count) {
		this.pageCount = count;
		// Replaces the default checker so that lastIndex matches the real page count.
		boundaryChecker = new SlideBoundaryActionChecker(comicPageMove, count);
		viewPager.setAdapter(new SlideAdapter(readingDirection, count, optimizedImageLoader));
		parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		zoomImageView.setOptimizedLoadable(optimizedImageLoader);
	}

	@Override
	public int currentPage() {
		return comicPageMove.currentPage();
	}

	@Override
	public int gotoNextPage() {
		int prevIndex = currentPage();

		// A fake drag is running, so the page stays where it is.
		if (!touchEnabled)
			return prevIndex;

		int newIndex = comicPageMove.gotoNextPage();

		if (zoomed) {
			moveViewToPage(newIndex);
		} else {
			// The pager scrolls with animation only if the mover really changed page.
			if (newIndex != prevIndex) {
				viewPager.setCurrentItem(toViewIndex(newIndex), true);
			}
		}

		return newIndex;
	}

	@Override
	public int gotoPrevPage() {
		int prevIndex = currentPage();
		
		if (touchEnabled) {
			int newIndex = comicPageMove.gotoPrevPage();

			if (zoomed) {
				moveViewToPage(newIndex);
			} else {
				if (newIndex != prevIndex) {
					viewPager.setCurrentItem(toViewIndex(newIndex), true);
				}
			}
			return newIndex;
		}
		
		return prevIndex;
	}

	@Override
	public boolean isEndView() {
		if (readingDirection == ReadingDirection.RIGHT_TO_LEFT) {
			// In right-to-left order the end view is the first slot.
			return viewPager.getCurrentItem() == 0 && hasEndView;
		} else {
			return viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && hasEndView;
		}
	}

	@Override
	public boolean isReadCompletely() {
		return isEndView();
	}

	@Override
	public void layoutChanged(int w, int h) {
		// Portrait uses these match-parent params, while landscape replaces them with a size based
		// on the current page.
		pageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (w > h) {
			scrollController.changeToLandscape();
			landscape = true;
			updatePageLayout(toViewIndex(comicPageMove.currentPage()));
		} else {
			scrollController.changeToPortrait();
			landscape = false;
			viewPager.setLayoutParams(pageLayoutParams);
		}
		zoomImageView.setLayoutParams(pageLayoutParams);

		// Any zoom in progress is ended when the layout changes.
		if (zoomed) {
			zoomHandler.finishZoom();
		}

		optimizedImageLoader.changedOrientation(w, h, 0);
	}

	@Override
	public int moveToPage(int pageNo) {
		int movedPage = comicPageMove.moveToPage(pageNo);

		EPubLogger.debug("SlidePageView", "move to pageNo : " + pageNo);
		
		moveViewToPage(movedPage);
		return movedPage;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {


			if (pageCount == 1){
				EPubLogger.debug("SlidePageView", "dragedDistance : "+dragDistance);
				// A single page never scrolls, so a rightward drag (positive distance) goes to the
				// next page and any other drag goes to the previous one.
				if (dragDistance > 0){
					comicPageMove.gotoNextPage();
				} else {
					comicPageMove.gotoPrevPage();

				}
			} else {
				// The checker acts only if this gesture produced no scroll offset at all.
				boundaryChecker.notifyBoundaryAction();
			}

			if (!zoomed) {
				resetZoomView();
			}

		}

		// Reset on every state change, so the check at idle sees only offsets reported since the
		// previous state change.
		boundaryChecker.reset();
		
	}

	// 화면 넘기는데 쓰이는 함수
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The offset stays 0 when a swipe at the first or last page cannot move the pager.
		boundaryChecker.update(positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		if (landscape) {
			// In landscape each page can have a different height, so the pager is resized for the
			// selected one.
			updatePageLayout(position);
		}
		EPubLogger.debug("COMIC", "onPageSelected: " + position + " " + notifyPageChange);

		if (notifyPageChange) {
			// Reports the pager position back to the mover as a page number.
			comicPageMove.moveToPage(toViewIndex(position));
		}
		notifyPageChange = true;
	}


	@Override
	public void release() {
		// Bitmaps are returned before the views are destroyed.
		for (int i = 0; i < viewPager.getChildCount(); i ++) {
			View view = viewPager.getChildAt(i);
			if (view instanceof ResourceRelease) {
				((ResourceRelease) view).release();
			}
		}
		zoomImageView.release();


		// The loop runs backward because destroyItem removes children, which shifts the later
		// indices. The position passed is POSITION_NONE, which destroyItem only logs.
		for (int i = viewPager.getChildCount() - 1; i >= 0; i --) {
			viewPager.getAdapter().destroyItem(viewPager,viewPager.getAdapter().getItemPosition(viewPager.getChildAt(i)), viewPager.getChildAt(i));
		}

		optimizedImageLoader.close();
	}

	@Override
	public void setEndView(View view) {
		// Ignored until addToParent has created the adapter.
		if (viewPager.getAdapter() == null) {
			return;
		}

		if (view == null) {
			hasEndView = false;
		} else {
			hasEndView = true;
		}

		((SlideAdapter) viewPager.getAdapter()).setEndView(view);
		// Rebuilds every page, since the adapter answers POSITION_NONE.
		viewPager.getAdapter().notifyDataSetChanged();

		// In right-to-left order the end slot sits at index 0, which shifts every page's pager
		// index, so the pager is moved back to the current page.
		if (readingDirection == ReadingDirection.RIGHT_TO_LEFT) {
			moveViewToPage(comicPageMove.currentPage());
		}

		if (comicPageMove instanceof NavigationManager) {
			((NavigationManager) comicPageMove).setHasEndView(hasEndView);
		}
	}
	
}
