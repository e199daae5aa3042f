/*
 * Splash screen that runs first at app launch and then opens MainActionBarActivity. A duplicate
 * launcher start in a task that already exists finishes at once. Otherwise onCreate starts a time
 * request, a launch count, a login request and old thumbnail cleanup, and runs a background thread
 * that deletes external data folders on first run. That thread then posts a delayed step to the
 * main thread that keeps the splash up about two seconds and marks init complete.
 * runMainActionBarActivity retries every 300 ms until that mark is set, and isMainLaunched and
 * isBackPressed stop both of these paths.
 */
package com.nhn.android.nbooks.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.Window;
import android.widget.Toast;

import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.AceClientHelper;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.listener.ILoginListener;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.DiskMemoryEnvironment;
import com.nhn.android.nbooks.utils.FileUtil;
import com.nhn.android.nbooks.utils.OldThumbnailDiskCacheDeleter;
import com.nhn.android.nbooks.view.SplashLayout;

import java.io.File;

public class IntroActivity extends BaseActivity {
	private static final String TAG = "IntroActivity";
    private static final String EXTERNAL_STORAGE = Environment.getExternalStorageDirectory().toString();
    private static final String EXTERNAL_DATA_PATH = EXTERNAL_STORAGE + "/Android/data/com.nhn.android.nbooks";
    private static final String EXTERNAL_DATA_PATH_OPTIMUS_BIG = EXTERNAL_STORAGE + "/NaverBooks";

	private SplashLayout splashLayout;
	private boolean isInitComplete;
	private boolean isBackPressed = false;
	private boolean isRequestLogin = false;
	private boolean isMainLaunched;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A launcher MAIN intent arriving in a task this activity does not root, without
		// FLAG_ACTIVITY_MULTIPLE_TASK, is a repeat start, so this instance finishes without
		// showing the splash.
		if (!this.isTaskRoot()) {
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& action != null && action.equals(Intent.ACTION_MAIN)
					&& ((mainIntent.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) == 0)) {
				finish();
				return;
			}
		}
		
		splashLayout = new SplashLayout(getApplicationContext());
		setContentView(splashLayout);
		isInitComplete = false;
		isBackPressed = false;
		isMainLaunched = false;

		// 현재 시간 정보를 요청합니다.
		CurrentTimeHelper timeHelper = CurrentTimeHelper.getInstance();
		timeHelper.requestCurrentTime(this);
		
		// 네이버 북스 실행 NClick
        NClicks.getInstance().enqueue("exe.cnt", 0, 0);
        
		handler = new Handler();
		
		initContentDownloadState();

		NaverBooksApplication.setSdcardMounted(DiskMemoryEnvironment.externalMemoryAvailable());
		// When a login request is pending, the delayed step does not open the main screen;
		// loginListener does it instead.
		isRequestLogin = requestLogin(loginListener);
		
		// OoM 대응
		OldThumbnailDiskCacheDeleter thumbnailDeleter = new OldThumbnailDiskCacheDeleter();
		thumbnailDeleter.deleteOldThumbnailDiskCache();

		new Thread(new Runnable() {
			@Override
			public void run() {
				// Only the first-run folder deletion is timed, and the splash delay below is
				// derived from it.
				final long start = SystemClock.elapsedRealtime();
				String model = Build.MODEL;
				if (isBackPressed) {
					return;
				}
				
				if (NaverBooksApplication.isFirstRunning()) {
					if(FileUtil.isUseAnotherPath(model)){
						FileUtil.deleteFile(new File(EXTERNAL_DATA_PATH_OPTIMUS_BIG), false);
					}
					FileUtil.deleteFile(new File(EXTERNAL_DATA_PATH), false);
										
					if (isBackPressed) {
						return;
					}
				}

				long runningTime = SystemClock.elapsedRealtime() - start;
				// A negative or over-10-second reading is replaced by 2000, which gives the 100 ms
				// delay below (2000 - 2000 = 0, raised to 100).
				if (runningTime < 0 || 10000 < runningTime) {
					runningTime = 2000;
				}

				// Without a pending login the delay is 2000 minus elapsed, at least 100: 350 ms
				// elapsed gives 1650, and 1950 gives 50, raised to 100. With a login pending, the
				// delay is always 100.
				if(!isRequestLogin) {
					if (2000 < runningTime) {
						runningTime = 100;
					} else {
						// 스플래시를 최소 2초간 표시
						runningTime = 2000 - runningTime;
						if (runningTime < 100) {
							runningTime = 100;
						}
					}
				}else {
					runningTime = 100;
				}
				
				// The handler was created on the UI thread in onCreate, so this runs on the main
				// thread.
				handler.postDelayed(new Runnable() {
								public void run() {
									if (isBackPressed) {
										DebugLogger.w(TAG, "isBackPressed.. return" + this);
										return;
									}
									
									// Once this is set, the 300 ms retries in
									// runMainActionBarActivity go ahead.
									isInitComplete = true;
									// The top of the decor view's visible frame is stored as the
									// status bar height.
									setTopStatusBarHeight();
									if(!isRequestLogin) {
										runMainActionBarActivity(true);
									}
								}
				}, runningTime);
			}
		}).start();
		
		checkLargeHeapOption();
		
	}

	private void checkLargeHeapOption() {
		// Only warns with a toast when the resource flag is false; startup continues either way.
		boolean largeHeap = getResources().getBoolean(R.bool.largeheap);
		if (!largeHeap) {
			Toast.makeText(this, "In this version, 'largeheap' option must be 'true'..", Toast.LENGTH_LONG).show();
		}
	}

	private void setTopStatusBarHeight(){
		Rect rect = new Rect();
		Window window = getWindow(); 
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		DebugLogger.d("choong","IntroActivity rect top="+rect.top);
		NaverBooksApplication.setStatusBarHeight(rect.top);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// Stops the background thread, the delayed steps and the login callbacks from opening the
		// main screen.
		isBackPressed = true;
		super.onBackPressed();
	}
	
	private void runMainActionBarActivity() {
		runMainActionBarActivity(false);
	}
	
	/**
	 * Does nothing once main has launched or after Back. Before init completes it re-posts itself
	 * every 300 ms; a login success at 500 ms with init done at 2000 ms retries at 800, 1100, and
	 * so on.
	 */
	private void runMainActionBarActivity(final boolean needSsoLogin) {
		if(isMainLaunched || isBackPressed)
			return;
		
		if (isInitComplete) {
			DebugLogger.v(TAG, "runMainActionBarActivity() isInitComplete=true");
			AceClientHelper.getInstance().getAceClient().logSite("EXE");
    		Intent intent = new Intent(IntroActivity.this, MainActionBarActivity.class);
    		intent.putExtra("needSsoLogin", needSsoLogin);
    		startActivity(intent);
    		finish();
    		// Blocks a second start when the delayed step and a login callback both reach this
    		// point.
    		isMainLaunched = true;
    	} else { 
			DebugLogger.v(TAG, "runMainActionBarActivity() isInitComplete=false");
			handler.postDelayed(new Runnable() {
				public void run() {
					runMainActionBarActivity(needSsoLogin);
				}
			}, 300);
		}
	}

	/**
	 * Login success opens main with needSsoLogin true; failure and logout pass false.
	 */
	private ILoginListener loginListener = new ILoginListener() {
		@Override
		public void onLoginFailed() {
			if (!isBackPressed) {
				runMainActionBarActivity();
			}
		}

		@Override
		public void onLoginSuccess() {
			if (!isBackPressed) {
				runMainActionBarActivity(true);
			}
		}

		@Override
		public void onLogout() {
			if (!isBackPressed) {
				runMainActionBarActivity();
			}
		}
	};
	
}
