/*
 * Shows a web page's video full screen. When WebView asks for a custom view, the view is wrapped
 * in a black, touch-absorbing holder that is added to the activity's decor view, and the activity
 * is forced to landscape. Hiding removes the holder, reports back through the stored callback and
 * restores the saved orientation. The media completion and error callbacks and both full-screen
 * interface methods all go through that same hide path. customView marks whether a view is
 * currently shown, while isFullScreenMode is a separate flag that hiding clears even when nothing
 * is shown.
 */
package com.naver.android.books.v2.trailer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.nhn.android.nbooks.utils.DebugLogger;

public class TrailerWebChromeClient extends WebChromeClient
		implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, TrailerMovieFullScreenManageable {
	private static final String TAG = "TrailerWebChromeClient";

	static class FullScreenHolder extends FrameLayout {

		public FullScreenHolder(Context context) {
			super(context);
			setBackgroundColor(context.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			// Returning true claims every touch that no child view handled, so it does not fall
			// through to the page views beneath the holder.
			return true;
		}
	}

	private final Activity activity;
	private FullScreenHolder fullScreenHolder;
	private FrameLayout customView;
	private CustomViewCallback customViewCallback;
	private int originalOrientation;
	private boolean isFullScreenMode;

	public TrailerWebChromeClient(Activity activity) {
		this.activity = activity;
		this.isFullScreenMode = false;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		DebugLogger.d(TAG, "onShowCustomView view=" + view);

		// Only one custom view is shown at a time: a second request is dismissed at once through
		// its own callback, and the first view stays.
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}

		// Saved before landscape is forced so that onHideCustomView can put it back.
		originalOrientation = activity.getRequestedOrientation();

        /*
         * 부모뷰에게 TouchEvent를 처리하기 위해 Holder 클래스를 제작하여 사용하고
         * WebChromeClient의 touchEvent가 웹브라우저로 흐르게 된다.
         */
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		fullScreenHolder = new FullScreenHolder(activity);
		fullScreenHolder.addView(view, ViewGroup.LayoutParams.MATCH_PARENT);
		decor.addView(fullScreenHolder, ViewGroup.LayoutParams.MATCH_PARENT);
		// Assumes the view supplied by WebView is a FrameLayout.
		customView = (FrameLayout) view;
		customViewCallback = callback;

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		isFullScreenMode = true;
	}

	@Override
	public void onHideCustomView() {
		DebugLogger.d(TAG, "onHideCustomView");

		// Cleared before the null check, so the flag goes false even when no view is shown.
		isFullScreenMode = false;

		if (customView == null) {
			return;
		}
        
        /*
         * Activity의 DecorView에서 holder를 remove한다.
         */
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		decor.removeView(fullScreenHolder);
		fullScreenHolder = null;
		customView = null;
		// Notifies WebView through the callback saved in onShowCustomView.
		customViewCallback.onCustomViewHidden();

        /*
         * 실행전 화면 돌리기를 차단했으므로 되돌린다.
         */
		activity.setRequestedOrientation(originalOrientation);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		onHideCustomView();
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
		onHideCustomView();
	}

	@Override
	public boolean isFullScreenMode() {
		return isFullScreenMode;
	}

	@Override
	public void hideFullScreenView() {
		onHideCustomView();
	}
}
