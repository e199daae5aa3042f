package com.naver.comicviewer.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.epub.api.util.EPubLogger;

/*
 * 가로 모드에서 한개의 이미지가 꽉 차도록 하기위해서
 * 가로 모드 이미지가 세로크기보다 큰 경우에만 실제로 스크롤을 한다.
 * 
 */
public class ScrollTouchController implements OnTouchListener {

	private View targetView;
	private OnTouchListener scrollTouchListener;
	private OnTouchListener noScrollListener;
	private OnTouchListener activeListener;

	public ScrollTouchController(final View targetView,
			final DisplaySize displaySize, final ComicTouchListener touchListener) {
		this.targetView = targetView;

		scrollTouchListener = new OnTouchListener() {
			// -1 means no earlier event, so the first event only records the position.
			private float lastX = -1;
			private float lastY = -1;

			boolean scrolling = false;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if ((lastX >= 0 || lastY >= 0)
						&& event.getAction() == MotionEvent.ACTION_MOVE) {

					float xdiff = (lastX - event.getX());
					float ydiff = (lastY - event.getY());

					// Clamp so the view never scrolls above 0 or past its content. For example,
					// view height 2000, scrollY 1400 and display height 500 allow ydiff up to 100.
					if (v.getScrollX() <= 0 && xdiff < 0) {
						xdiff = 0;
					}

					if (v.getScrollY() <= 0 && ydiff < 0) {
						ydiff = 0;
					}

					if (v.getScrollX() + xdiff + displaySize.width() > v
							.getWidth()) {
						xdiff = v.getWidth() - v.getScrollX()
								- displaySize.width();
					}

					if (v.getScrollY() + ydiff + displaySize.height() > v
							.getHeight()) {
						ydiff = v.getHeight() - v.getScrollY()
								- displaySize.height();
					}

					// A drag counts as scrolling when the vertical offset is nonzero. Only then
					// does ACTION_UP report onScrolled.
					if (ydiff != 0) {
						scrolling = true;
					}

					// Only vertical movement is applied.
					v.scrollBy(0, (int) ydiff);

					EPubLogger.debug("SCROLL", "size move: " + xdiff + " "
							+ ydiff + " view: " + v.getScrollX() + " "
							+ v.getScrollY() + " view: " + v);

				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& scrolling) {
					scrolling = false;
					touchListener.onScrolled((int) event.getX(),
							(int) event.getY());
				}

				lastX = event.getX();
				lastY = event.getY();
				// Never consumes the event.
				return false;
			}
		};

		noScrollListener = new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		};

		// 최초에는 가로 모드이면, 터치 기능을 부여하고, 세로 모드이면, 터치 기능을 아무 기능도 하지 않도록 한다.
		if (displaySize.width() > displaySize.height()) {
			activeListener = scrollTouchListener;
		} else {
			activeListener = noScrollListener;
		}
	}

	public void changeToLandscape() {
		activeListener = scrollTouchListener;
	}

	/**
	 * Leaving landscape resets the vertical scroll and keeps the horizontal one.
	 */
	public void changeToPortrait() {
		activeListener = noScrollListener;
		// scroll reset;
		targetView.scrollTo(targetView.getScrollX(), 0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activeListener.onTouch(v, event);
	}

	public void resetPosition() {
		targetView.scrollTo(targetView.getScrollX(),
				0);
	}
}
