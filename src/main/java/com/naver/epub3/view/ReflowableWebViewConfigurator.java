package com.naver.epub3.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.api.EPub3PageMove;
import com.naver.epub3.selection.SelectionListener;
import com.naver.epub3.view.touch.TapUpEventManager;

/**
 * 가변레이아웃 WebView 설정을 위한 클래스
 */
public class ReflowableWebViewConfigurator implements WebViewConfigurable {

	private EPub3ContentView contentView;
	private EPub3ContentLoader contentLoader;
	private Context context;
	private float currentX;
	private float currentY;
	private ReflowableGestureListener gestureListener;
	private SelectionListener selectionListener;
	private GestureDetector gestureDetector;

	// 최초 터치 시작지점 좌표
	private float startX = 0;
	private float startY = 0;

	// 이전 터치 좌표
	private float prevX = 0;
	private float prevY = 0;

	/**
	 * When true, the next ACTION_MOVE records the drag start point. It is re-armed on DOWN, on UP
	 * and after a long click.
	 */
	private boolean startPending = true;

	/**
	 * 생성자. 가변레이아웃 WebView 설정을 위해 제스쳐 등을 사용할 수 있는 형태로 가공한다.
	 * @param contentView
	 * @param contentLoader
	 * @param pageMove
	 * @param context
	 * @param tapUpEventManager
	 * @param selectionListener
	 * @param removeSelection
	 */
	public ReflowableWebViewConfigurator(EPub3ContentView contentView, EPub3ContentLoader contentLoader, EPub3PageMove pageMove, Context context, TapUpEventManager tapUpEventManager, final SelectionListener selectionListener, boolean removeSelection) {
		this.contentView = contentView;
		this.contentLoader = contentLoader;
		this.context = context;
		gestureListener = new ReflowableGestureListener(pageMove, tapUpEventManager);
		this.selectionListener = selectionListener;
		gestureDetector = new GestureDetector(context, gestureListener);
		// Long press is off in the detector. Long press is handled by the view's
		// OnLongClickListener instead, which can check how far the finger moved.
		gestureDetector.setIsLongpressEnabled(false);
	}

	@Override
	public void configure(final EPub3WebView webView) {
		// The bridge must be set before any fling arrives, because onFling uses it without a null
		// check.
		gestureListener.setWebViewBridge(webView.bridge);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setLoadWithOverviewMode(false);

		webView.clearCache(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setDrawingCacheEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVisibility(View.VISIBLE);

		webView.setFocusableInTouchMode(false);
		webView.setFocusable(false);

		// Page scripts reach the bridge as "androidBridge". This needs the JavaScript setting
		// enabled above.
		webView.addJavascriptInterface(webView.bridge, "androidBridge");

		// 동영상 재생을 처리하는 WebChromeClient
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onHideCustomView() {
			}

			@Override
			public Bitmap getDefaultVideoPoster() {
				return null;
			}

			@Override
			public boolean onConsoleMessage(ConsoleMessage cm) {
				// Returning true marks every console message as handled.
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// This runs on every progress callback at or above 100, so
				// notifyEbookLoadedWhenReady may be called more than once per load.
				if (newProgress >= 100) {
					contentView.notifyEbookLoadedWhenReady();
				}
			}

			/**
			 * 동영상 표시 시 사용 되는 API
			 * @param view
			 * @param callback
			 */
			@Override
			public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				if (view instanceof FrameLayout) {
					FrameLayout frameLayout = (FrameLayout) view;
					if (frameLayout.getFocusedChild() instanceof VideoView) {
						VideoView videoView = (VideoView) frameLayout.getFocusedChild();
						frameLayout.removeView(videoView);
						videoView.start();
					}
				}
			}
		});

		// WebViewClient
		webView.setWebViewClient(new EPub3WebViewClient(contentLoader, context));

		// WebView 의 TouchEvent 를 받기위한 리스너
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				currentX = ev.getX();
				currentY = ev.getY();

				// 멀티 터치 이벤트 발생 시 선택 영역 취소.
				if(ev.getPointerCount() > 1) {
					selectionListener.cancel();
				}
				// 각종 선택영역 이벤트 처리 (시작 지점, 변경, 끝난 지점 등)
				// selectionListener.change 메소드가 true 를리턴하면 더이상 전파되지 않도록 처리.
				else if (selectionListener.change(ev.getAction(), currentX, currentY)) {
					return true;
				}

				// consumeFlingHandled reads and clears the flag that onFling may have set during
				// this onTouchEvent call.
				gestureDetector.onTouchEvent(ev);
				boolean flingHandled = gestureListener.consumeFlingHandled();

				switch (ev.getAction()) {
					case MotionEvent.ACTION_DOWN:
						startX = 0;
						startY = 0;
						prevX = 0;
						prevY = 0;
						startPending = true;
						break;
					case MotionEvent.ACTION_UP:
						startPending = true;
						break;
					case MotionEvent.ACTION_MOVE:
						// Only the first MOVE after DOWN, UP or a long click sets the start point.
						// The previous point always follows the latest MOVE.
						if (startPending) {
							startX = ev.getX();
							startY = ev.getY();
							startPending = false;
						}
						prevX = ev.getX();
						prevY = ev.getY();
						// Every MOVE is consumed, so the WebView never scrolls on its own.
						return true;
				}

				// DOWN, UP and other actions reach the WebView unless this event completed a
				// fling.
				return flingHandled;
			}
		});

		// 일정 시간 터치가 지속될 때 호출되는 메소드. 롱프레스 요청.
		webView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// Selection starts only if the drag stayed under 10 px on both axes. With no MOVE
				// since DOWN, all four values are 0 and the check passes.
				if (Math.abs(startX - prevX) < 10 && Math.abs(startY - prevY) < 10) {
					selectionListener.trySelect(currentX, currentY);
				}
				startPending = true;
				return true;
			}
		});
	}

	/**
	 * 가변레이아웃 gesture 처리를 위한 리스너
	 */
	private class ReflowableGestureListener implements GestureDetector.OnGestureListener {
		private EPub3WebViewBridge webViewBridge;
		private EPub3PageMove pageMove;
		private TapUpEventManager tapUpEventManager;
		private boolean flingHandled;
		private long previousSingleTapUpEventTime;

		public ReflowableGestureListener(EPub3PageMove pageMove, TapUpEventManager tapUpEventManager) {
			this.pageMove = pageMove;
			this.tapUpEventManager = tapUpEventManager;
			this.flingHandled = false;
			this.previousSingleTapUpEventTime = 0L;
		}

		/**
		 * 사용하는 Bridge 를 세팅합니다.
		 * @param webViewBridge Bridge
		 */
		public void setWebViewBridge(EPub3WebViewBridge webViewBridge) {
			this.webViewBridge = webViewBridge;
		}

		/**
		 * 사용자 정의 fling 처리 성공 여부를 반환/리셋한다.
		 * fling gesture 가 instance 내에서 처리되지 않는 경우를 위해
		 * OnTouchListener 에서 fling gesture 처리 여부를 확인할 수 있도록 한다.
		 */
		public boolean consumeFlingHandled() {
			// Read-and-clear, so each fling is reported to the touch listener once.
			boolean consumeFlingHandled = flingHandled;
			flingHandled = false;
			return consumeFlingHandled;
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		/**
		 * fling 방향에 따라 페이지를 이동하고 처리 여부를 상태변수(boolean)로 관리한다.
		 */
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Before page info exists, a fling is ignored and not flagged.
			if(!webViewBridge.hasPageInfo()) {
				return false;
			}

			if(Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
				return false;
			}

			if(e2.getX() > e1.getX()) {
				pageMove.canMoveNext();
			} else {
				pageMove.canMovePrevious();
			}
			flingHandled = true;
			webViewBridge.setMenuShowable(false);

			// The result is reported through flingHandled, not through this return value.
			return false;
		}

		// 일정시간 터치가 일어날때 발생하는 이벤트 메소드
		@Override
		public void onLongPress(MotionEvent e) {}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			tapUpEventManager.setTouchPoint(e.getX(), e.getY());

			// Only a tap within 500 ms of the previous one calls onTapUp. Every tap updates the
			// point and the time.
			if(e.getEventTime() - previousSingleTapUpEventTime < 500) {
				tapUpEventManager.onTapUp(false);
			}

			previousSingleTapUpEventTime = e.getEventTime();
			return false;
		}
	}
}
