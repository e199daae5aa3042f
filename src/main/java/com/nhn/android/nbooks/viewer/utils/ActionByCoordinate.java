/*
 * Turns a touch point on the viewer into one of four action codes through a shared, lazily created
 * instance. setSeparate reads the default display size, sizes a bookmark zone in the top-right
 * corner and stores the mode, and changeViewMode stores the current view mode.
 * getActionByCoordinate then checks the bookmark zone first; outside it, the code either splits
 * the width into previous, control and next bands or returns the control action. Until setSeparate
 * runs, the zone is empty and the width is zero.
 */
package com.nhn.android.nbooks.viewer.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

import com.naver.comicviewer.api.ViewMode;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.utils.DebugLogger;

public class ActionByCoordinate {
    private static final String TAG = "ActionByCoordinate";

    public static final int ACTION_VIEW_CONTROL_TAB = 0;     // 중간영역 터치 (뷰어 컨트롤)
    public static final int ACTION_BOOKMARK_CONTROL = 1;     // 책갈피 존 터치 (책갈피 기능)
    public static final int ACTION_PAGE_MOVE_PREV = 2;       // 좌측영역 터치 (이전 페이지)
    public static final int ACTION_PAGE_MOVE_NEXT = 3;       // 우측영역 터치 (다음 페이지)

    public static final int FULL_VIEW_MODE = 0;  // 전체 크기
    public static final int CONTROL_VIEW_MODE = 1;

    /**
     * Relative widths of the previous, center and next bands. Only their ratios matter, so 1.2 :
     * 1.5 : 1.2 gives about 31%, 38% and 31% of the screen width.
     */
    private static final float NEXT_RATE = 1.2f;
    private static final float PRE_RATE = 1.2f;
    private static final float CENTER_RATE = 1.5f;

    private static final float PORTRAIT_WIDTH_X_RATE = 81f;
    private static final float LANDSCAPE_WIDTH_X_RATE = 88f;
    private static final float LANDSCAPE_HEIGHT_Y_RATE = 73f;
    private static final float BOOKMARK_PORTRAIT_X_RATE = 19f;
    private static final float BOOKMARK_LANDSCAPE_X_RATE = 12f;
    private static final float BOOKMARK_LANDSCAPE_Y_RATE = 27f;

    private static ActionByCoordinate instance = null;
    private ViewMode viewMode;

    /**
     * Bookmark hit area, rebuilt by each setSeparate call. It stays an empty rectangle until then,
     * so no point falls inside it.
     */
    private Rect rect = new Rect();
    private WindowManager mWindowManager;
    private int[] mBookmarkSize;
    private int mWidth;
    private int mMode;

    private ActionByCoordinate() {
        mWindowManager = (WindowManager) NaverBooksApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        mBookmarkSize = new int[2];
    }

    /**
     * getInstance.
     */
    public static ActionByCoordinate getInstance() {
        if (instance == null) {
            instance = new ActionByCoordinate();
        }
        return instance;
    }

    /**
     * setSeparate.
     *
     * @param mode
     * @param orientation
     */
    public void setSeparate(int mode, int orientation) {

        Display display = mWindowManager.getDefaultDisplay();

        mWidth = display.getWidth();

        int mHeight = display.getHeight();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape example: a 1920x1080 display gives 1920*12/88 = 261 and 1080*27/73 = 399
            // pixels after truncation.
            mBookmarkSize[0] = (int) (mWidth * BOOKMARK_LANDSCAPE_X_RATE / LANDSCAPE_WIDTH_X_RATE);
            mBookmarkSize[1] = (int) (mHeight * BOOKMARK_LANDSCAPE_Y_RATE / LANDSCAPE_HEIGHT_Y_RATE);
        } else {
            // Portrait uses the same 19/81 ratio for both sides, so a 1080x1920 display gives a
            // zone of 253 by 450 pixels.
            mBookmarkSize[0] = (int) (mWidth * BOOKMARK_PORTRAIT_X_RATE / PORTRAIT_WIDTH_X_RATE);
            mBookmarkSize[1] = (int) (mHeight * BOOKMARK_PORTRAIT_X_RATE / PORTRAIT_WIDTH_X_RATE);
        }
        mMode = mode;
        // Anchors the zone to the top-right corner, for example (827, 0, 1080, 450) in the
        // portrait case. Rect.contains includes the left and top edges but not the right and
        // bottom ones.
        rect.set(mWidth - mBookmarkSize[0], 0, mWidth, mBookmarkSize[1]);
    }

    /**
     * getActionByCoordinate.
     *
     * @param pt
     */
    public int getActionByCoordinate(Point pt) {
        // Stays -1 only when mMode is neither FULL_VIEW_MODE nor CONTROL_VIEW_MODE and the point
        // is outside the bookmark zone.
        int action = -1;

        // 북마크 기능은 항상 동작한다.
        if (rect.contains(pt.x, pt.y)) {
            action = ACTION_BOOKMARK_CONTROL;
        } else if (mMode == FULL_VIEW_MODE) {
            if (viewMode != ViewMode.SCROLL) {
                // 페이지 이동 및 뷰어 컨트롤 기능을 수행한다.
                action = getAction(pt);
            } else { // 스크롤 모드에서는 액션만 뷰어 컨트롤로 설정한다.
                action = ACTION_VIEW_CONTROL_TAB;
            }
        } else if (mMode == CONTROL_VIEW_MODE) {
            action = ACTION_VIEW_CONTROL_TAB;
        }

        DebugLogger.d(TAG, "action=" + action + ", viewMode=" + viewMode);
        return action;
    }

    /**
     * @param point
     */
    private int getAction(final Point point) {
        // 화면 폭을 PRE : CENTER : NEXT 비율로 나누어 영역을 판단한다.
        int action;
        // With a width of 1080, each rate unit is 1080/3.9 = 276.9 pixels. An x below 332.3 is
        // previous, below 747.7 is the control tab, and anything else is next.
        if (point.x < (mWidth / (PRE_RATE + CENTER_RATE + NEXT_RATE)) * PRE_RATE) {
            action = ACTION_PAGE_MOVE_PREV;
        } else if (point.x < (mWidth / (PRE_RATE + CENTER_RATE + NEXT_RATE)) * (PRE_RATE + CENTER_RATE)) {
            action = ACTION_VIEW_CONTROL_TAB;
        } else {
            action = ACTION_PAGE_MOVE_NEXT;
        }

        return action;
    }

    /**
     * onDestroy.
     */
    public void onDestroy() {
        if (instance != null) {
            // Only drops the static reference, so the next getInstance builds a fresh object; a
            // caller still holding this one keeps its state.
            instance = null;
        }
    }

    /**
     * changeViewMode.
     *
     * @param viewMode
     */
    public void changeViewMode(ViewMode viewMode) {
        this.viewMode = viewMode;
    }
}
