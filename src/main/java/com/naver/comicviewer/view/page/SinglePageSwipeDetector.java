/*
 * Turns a horizontal drag of more than 150 between ACTION_DOWN and ACTION_UP into one page move.
 * For LEFT_TO_RIGHT a rightward swipe goes back and a leftward one goes forward; any other
 * direction reverses this. For example, down at 400 and up at 200 gives offset -200, a leftward
 * swipe. It never consumes events.
 */
package com.naver.comicviewer.view.page;

import android.view.MotionEvent;
import android.view.View;

import com.naver.comicviewer.api.ComicPageMove;
import com.naver.comicviewer.api.ReadingDirection;

public class SinglePageSwipeDetector implements View.OnTouchListener {
	private ReadingDirection readingDirection;
	private ComicPageMove pageMover;
	private float downX;

	public SinglePageSwipeDetector(ReadingDirection readingDrection,
			ComicPageMove pageMover) {
		super();
		this.readingDirection = readingDrection;
		this.pageMover = pageMover;
		// -1 means no swipe is armed; ACTION_UP is ignored until a fresh ACTION_DOWN, and a
		// multi-touch event disarms it.
		downX = -1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (downX >= 0
				&& event.getAction() == MotionEvent.ACTION_UP) {
			float offsetFromTouchDown = event.getX() - downX;
			boolean rightDirection = offsetFromTouchDown > 0 ? true : false;

			float absOffset = offsetFromTouchDown;
			if (offsetFromTouchDown < 0) {
				absOffset *= -1;
			}

			if (absOffset > 150) {
				if (rightDirection) {
					if (readingDirection == ReadingDirection.LEFT_TO_RIGHT) {
						pageMover.gotoPrevPage();
					} else {
						pageMover.gotoNextPage();
					}
				} else {
					if (readingDirection == ReadingDirection.LEFT_TO_RIGHT) {
						pageMover.gotoNextPage();
					} else {
						pageMover.gotoPrevPage();
					}
				}

			}
			downX = -1;
		} else if (event.getPointerCount() > 1) {
			downX = -1;
		}
		return false;
	}

}
