/*
 * Maps a touch point to an integer action code for the viewer. The top-right corner rectangle is
 * checked first, then the configured mode and view mode choose between screen-width zones and a
 * single code. configure must run before getAction so the width and corner are set; until then the
 * rectangle is empty and matches no point.
 */
package old.com.nhn.android.nbooks.viewer.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

import com.naver.comicviewer.api.ViewMode;
import com.naver.series.SeriesApplication;

public class ActionByCoordinate {

	private static ActionByCoordinate instance;

	private int mode;

	private ViewMode viewMode;

	private Rect cornerRect = new Rect();

	private int screenWidth;

	private int[] cornerSize = new int[2];

	private WindowManager windowManager = (WindowManager) SeriesApplication.appContext
			.getSystemService(Context.WINDOW_SERVICE);

	private ActionByCoordinate() {
	}

	// Splits the screen width into three touch zones.
	private int zoneOf(Point p) {
		// With a 1080-pixel width the cut points are about 332 and 748, so x=200 returns 2, x=500
		// returns 0 and x=900 returns 3.
		if (p.x < (screenWidth / 3.9f * 1.2f)) {
			return 2;
		} else if (p.x < (screenWidth / 3.9f * 2.7f)) {
			return 0;
		}
		return 3;
	}

	public static ActionByCoordinate getInstance() {
		if (instance == null) {
			instance = new ActionByCoordinate();
		}
		return instance;
	}

	public int getAction(Point p) {
		if (cornerRect.contains(p.x, p.y)) {
			return 1;
		}
		if (mode == 0) {
			// viewMode is null until changeViewMode is called, and null is treated like a paging
			// mode here. In scroll mode every touch is the viewer control.
			if (viewMode != ViewMode.SCROLL) {
				return zoneOf(p);
			}
			return 0;
		}
		if (mode == 1) {
			return 0;
		}
		return -1;
	}

	/**
	 * Drops the shared instance; the next getInstance builds a fresh one that needs configure
	 * again.
	 */
	public void release() {
		if (instance != null) {
			instance = null;
		}
	}

	/**
	 * Reads the display size on every call, so calling it again refreshes the corner. Example at
	 * 1080x1920: fontSize 2 gives a 147x710 corner, and any other fontSize gives 253x450.
	 */
	public void configure(int mode, int fontSize) {
		Display d = windowManager.getDefaultDisplay();
		screenWidth = d.getWidth();
		int screenHeight = d.getHeight();
		if (fontSize == 2) {
			cornerSize[0] = (int) (screenWidth * 12 / 88f);
			cornerSize[1] = (int) (screenHeight * 27 / 73f);
		} else {
			cornerSize[0] = (int) (screenWidth * 19 / 81f);
			cornerSize[1] = (int) (screenHeight * 19 / 81f);
		}
		this.mode = mode;
		this.cornerRect
				.set(screenWidth - cornerSize[0], 0, screenWidth, cornerSize[1]);
	}

	public void changeViewMode(ViewMode viewMode) {
		this.viewMode = viewMode;
	}
}
