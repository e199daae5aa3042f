/*
 * Feeds touch events into a GestureDetector and turns confirmed single taps and double taps into
 * callbacks with integer coordinates. Double taps must pass a TouchValidator first; single taps
 * are not checked. The second constructor wires single taps to ComicTouchListener.onTouchAt and
 * double taps in the middle third of the display width to a zoom start. onTouch always returns
 * false, so the view's own handling still runs.
 */
package com.naver.comicviewer.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.naver.comicviewer.api.callback.ComicTouchListener;
import com.naver.comicviewer.zoom.ZoomHandler;
import com.naver.epub.api.util.EPubLogger;

public class TouchChecker implements View.OnTouchListener {
	public interface TouchValidator {
		boolean isValidTouch(MotionEvent e);
	}

	public interface OnSingleTapAction {
		void action(int x, int y);
	}

	public interface OnDoubleTapAction {
		void action(int x, int y);
	}

	TouchValidator validator;
	OnSingleTapAction singleTapAction;
	OnDoubleTapAction doubleTapAction;

	private class TouchGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			if (validator.isValidTouch(e)) {
				doubleTapAction.action((int) e.getX(), (int) e.getY());
			}
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// GestureDetector calls this only when no second tap follows in time, so a double tap
			// never also counts as a single tap.
			singleTapAction.action((int) e.getX(), (int) e.getY());
			return false;
		}
	}

	public TouchChecker(Context ctx, TouchValidator validator,
			OnSingleTapAction singleTapAction,
			OnDoubleTapAction doubleTapAction) {
		this.validator = validator;
		this.singleTapAction = singleTapAction;
		this.doubleTapAction = doubleTapAction;

		gestureDetector = new GestureDetector(ctx, new TouchGestureDetector());
	}

	public TouchChecker(final Context ctx, final ComicTouchListener listener,
			final ZoomHandler.OnZoomStartListener onZoomStartListener,
			final DisplaySize displaySize) {
		// double tap check...
		this(ctx, new TouchValidator() {

			@Override
			public boolean isValidTouch(MotionEvent e) {

				// Integer division sets the bounds: with width 1000, x must lie strictly between
				// 333 and 666.
				if ((displaySize.width() / 3) < e.getX()
						&& e.getX() < (displaySize.width() * 2) / 3) {
					return true;
				} else {
					return false;
				}
			}
		}, new OnSingleTapAction() {

			@Override
			public void action(int x, int y) {
				EPubLogger.debug("TouchChecker", "OnSingleTapAction.. x=" + x
						+ ", y=" + y);
				listener.onTouchAt(x, y);
			}
		}, new OnDoubleTapAction() {

			@Override
			public void action(int x, int y) {
				onZoomStartListener.onZoomStarted(x, y);
			}
		});
	}

	private GestureDetector gestureDetector;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);

		return false;
	}
}
