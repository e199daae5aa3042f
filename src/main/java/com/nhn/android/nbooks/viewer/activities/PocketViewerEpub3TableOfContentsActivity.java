/*
 * Shows an ePub3 book's table of contents as a list or, for fixed-layout content, as a grid that
 * the user can switch with a list. onCreate reads the orientation and fixed-layout flag from the
 * launching Intent, builds the views in initUI and pushes one onto a ViewStackLayout before
 * sliding the layout in. A TOC item click sets an activity result carrying the target and ends
 * through forcedTermination, which detaches and recycles both TOC views. A back press plays a
 * slide-out animation whose end also calls forcedTermination, and a clicked flag keeps it from
 * starting twice.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocBaseView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocGridView;
import com.nhn.android.nbooks.viewer.activities.custom.PocketViewerEpub3TocListView;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3FixedTocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerEpub3TocInfoList;
import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailCache;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.utils.LockScreenRotation;

/**
 * NonStop Naver Book ePub Object 차일드 액티비티<br>
 * ePub3의 ToC 정보를 그리드 또는 리스트뷰로 보여준다.
 */
public class PocketViewerEpub3TableOfContentsActivity extends PocketViewerBaseActivity implements
        PocketViewerEpub3TocBaseView.ITocItemClickListener, View.OnClickListener {
    private LinearLayout mainLayout;
    /**
     * Stays -1 until onCreate reads it from the Intent with a default of 0, which equals
     * Configuration.ORIENTATION_UNDEFINED, so with no extra initUI locks no rotation.
     */
    protected int mOrientation = -1;

    // ToC 리스트 뷰 타입
    private static final int LIST_VIEW_TYPE = 0;
    // ToC 그리드 뷰 타입
    private static final int GRID_VIEW_TYPE = 1;
    // ToC 리스트 뷰
    private PocketViewerEpub3TocListView tocListView = null;
    // ToC 그리드 뷰
    private PocketViewerEpub3TocGridView tocGridView = null;
    /**
     * Holds the TOC views as a stack, and the view on top is the one shown; showTocListView and
     * showTocGridView test the top view to avoid pushing twice.
     */
    private ViewStackLayout viewStackLayout;
    // 현재 Viewer
    private PocketViewerEpubBaseActivity epv;
    // ToC 그리드 뷰 타입 버튼
    private ImageButton gridBtn;
    // ToC 리스트 뷰 타입 버튼
    private ImageButton listBtn;
    // ToC 리스트 / 그리드 뷰 타입 변수
    private int viewType = -1;
    // epub3 fixed 타입인지 여부
    private boolean isFixedType = false;

    /** Activity 종료시 보이는 애니메이션 */
    private Animation aniEndSearchActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PocketViewerThumbnailCache.clear(this);
        // Shared viewer reference handed to both TOC views; forcedTermination clears it from the
        // views and nulls it here.
        epv = PocketViewerEpubBaseActivity.getInstance();

        Intent intent = getIntent();
        mOrientation = intent.getIntExtra("orientation", 0);
        isFixedType = intent.getBooleanExtra("epub3_fixed_type", false);

        // Must run before the mode is chosen, because initUI creates the views and, in fixed mode
        // only, looks up gridBtn and listBtn.
        initUI();

        // Fixed content opens in grid mode through onClickedGridBtn so the button states are set
        // too; reflow content shows the list directly, since its buttons were never looked up and
        // stay null.
        if (isFixedType) {
            onClickedGridBtn(gridBtn);
        } else {
            showTocListView();
        }

        startAnimation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is inflated again below, so the first visible list row is read from the old
        // list view before it is replaced.
        super.onConfigurationChanged(newConfig);

        // 화면전환시 리스트 현재 위치 저장
        int position = -1;
        // The list view is null once forcedTermination has run, so the position then stays -1.
        if (null != tocListView) {
            position = tocListView.getFirstVisiblePosition();
        }

        // UI 초기화
        initUI();

        // Grid View, List View 모드 전환
        if (isFixedType) {
            int tmpType = viewType;
            // Resetting to -1 defeats the same-mode guard in onClickedGridBtn and
            // onClickedListBtn, so the current mode is rebuilt on the new views; e.g. grid before
            // rotation gives tmpType 1, viewType -1, and 1 != -1 lets the grid be shown again.
            viewType = -1;

            if (tmpType == GRID_VIEW_TYPE) {
                onClickedGridBtn(gridBtn);
            } else {
                // Any other saved value, including -1, falls back to list mode.
                onClickedListBtn(listBtn);
            }
        } else {
            showTocListView();
        }

        // Restored on the new list view even when the grid is on top, and only when a row was
        // actually read.
        if (position > -1) {
            tocListView.setSelection(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The expiry check runs only for an authenticated session of the last login id;
        // showDialog(401) builds its dialog in onCreateDialog.
        if (PocketViewerViewingContentInfo.getInstance().isAuthentication(LogInHelper.getSingleton().getLastLoginId())) {
            if (PocketViewerViewingContentInfo.getInstance().isExpired()) {
                showDialog(401);
            }
        }

        // Clears the flag left by an earlier back press or click so the next back press can start
        // the exit animation.
        if (isSetClickedFlag()) {
            setClickedFlag(false);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity does not finish here; the exit animation's end listener calls
        // forcedTermination, and the flag keeps repeated presses from restarting the animation.
        if (!isSetClickedFlag()) {
            setClickedFlag(true);
            mainLayout.startAnimation(aniEndSearchActivity);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;

        // Only id 401 is built here, as the expiry dialog; all other ids go to the base class.
        switch (id) {
        case 401:
            dialog = getExpiredDialog();
            break;

        default:
            dialog = super.onCreateDialog(id);
            break;
        }

        return dialog;
    }

    /**
     * epub 컨텐츠의 toc목록을 클릭했을 경우 <br>
     * 해당 위치로 이동하기 위하여 호출된다.<br>
     * 
     * @param anchor 이동선택된 toc 의 연결대상 uri
     */
    @Override
    public void onTocItemClicked(String anchor) {
        Intent result = new Intent();
        result.putExtra("epub3_reflow_toc_href", anchor);
        // Result code 515 carries the reflow anchor; setRequestedResult sets it before finishing.
        setRequestedResult(515, result);
    }

    /**
     * fixed epub 컨텐츠의 toc 그리드 이미지를 클릭했을 경우 <br>
     * 해당 위치로 이동하기 위하여 호출된다.<br>
     * 
     * @param position 이동선택된 toc 의 html 인덱스
     */
    @Override
    public void onFixedTocItemClicked(int position) {
        Intent result = new Intent();
        result.putExtra("epub3_fixed_toc_html_index", position);
        // Result code 516 carries the fixed-layout HTML index instead of an anchor.
        setRequestedResult(516, result);
    }

    @Override
    public void onClick(View v) {
        // Only the two mode buttons are handled; other ids are ignored.
        switch (v.getId()) {
        case R.id.GridBtn:
            onClickedGridBtn(v);
            break;
        case R.id.ListBtn:
            onClickedListBtn(v);
            break;
        }
    }

    /**
     * Grid 타입의 ToC 디스플레이 함수
     * 
     * @param v Grid 타입 버튼
     */
    public void onClickedGridBtn(View v) {
        // Repeating a click on the mode already shown does nothing, so the view is not re-pushed
        // or refreshed.
        if (viewType != GRID_VIEW_TYPE) {
            // 현재 뷰 타입 변경
            viewType = GRID_VIEW_TYPE;

            // 버튼 선택 처리
            setGridBtnSelected(true);
            setListBtnSelected(false);

            // ToC 그리드뷰 디스플레이
            showTocGridView();
        }
    }

    /**
     * List 타입의 ToC 디스플레이 함수
     * 
     * @param v List 타입 버튼
     */
    public void onClickedListBtn(View v) {
        if (viewType != LIST_VIEW_TYPE) {
            // 현재 뷰 타입 변경
            viewType = LIST_VIEW_TYPE;

            // 버튼 선택 처리
            setGridBtnSelected(false);
            setListBtnSelected(true);

            // ToC 리스트뷰 디스플레이
            showTocListView();
        }
    }

    /**
     * Grid Btn 선택 상태 설정 함수
     * 
     * @param enable 선택 여부
     */
    public void setGridBtnSelected(boolean enable) {
        // 버튼 선택
        gridBtn.setSelected(enable);

        // 선택 여부에 따라 투명도 변경
        if (enable) {
            // Drawable alpha runs from 0 to 255, so the selected button is fully opaque and the
            // unselected one is drawn at 204, i.e. 80 percent.
            gridBtn.getDrawable().setAlpha(255);
        } else {
            gridBtn.getDrawable().setAlpha(204);
        }
    }

    /**
     * List Btn 선택 상태 설정 함수
     * 
     * @param enable 선택 여부
     */
    public void setListBtnSelected(boolean enable) {
        // 버튼 선택
        listBtn.setSelected(enable);

        // 선택 여부에 따라 투명도 변경
        if (enable) {
            listBtn.getDrawable().setAlpha(255);
        } else {
            listBtn.getDrawable().setAlpha(204);
        }

    }

    /**
     * Called from both onCreate and onConfigurationChanged, so every call replaces the content
     * view and creates fresh TOC views; the grid view is created only for fixed content and stays
     * null otherwise.
     */
    private void initUI() {
        if (Configuration.ORIENTATION_UNDEFINED != mOrientation) {
            LockScreenRotation.lockScreenRotation(this, mOrientation);
        }

        // Inflating again discards the previous view hierarchy, so every findViewById below must
        // be repeated.
        setContentView(R.layout.viewer_epub3_table_of_contents);

        mainLayout = (LinearLayout) findViewById(R.id.viewer_epub3_table_of_contents_layout);
        viewStackLayout = (ViewStackLayout) findViewById(R.id.viewstacklayout);

        tocListView = new PocketViewerEpub3TocListView(PocketViewerEpub3TableOfContentsActivity.this);
        tocListView.setPocketViewerEpub3TocInfoList(PocketViewerEpub3TocInfoList.getInstance());
        tocListView.setTocItemClickListener(this);
        tocListView.setEPubViewer(epv);

        if (isFixedType) {
            tocGridView = new PocketViewerEpub3TocGridView(PocketViewerEpub3TableOfContentsActivity.this);
            tocGridView.setPocketViewerEpub3FixedTocInfoList(PocketViewerEpub3FixedTocInfoList.getInstance());
            tocGridView.setTocItemClickListener(this);
            tocGridView.setEPubViewer(epv);

            // The list/grid button row is made visible only for fixed content.
            LinearLayout listBtnLayout = (LinearLayout) findViewById(R.id.viewerListBtnLayout);
            listBtnLayout.setVisibility(View.VISIBLE);

            // Grid Btn, List Btn 설정 부분
            gridBtn = (ImageButton) findViewById(R.id.GridBtn);
            listBtn = (ImageButton) findViewById(R.id.ListBtn);

            gridBtn.setOnClickListener(this);
            listBtn.setOnClickListener(this);
        }

        // Reloaded on every initUI; its end listener reads the mainLayout field, so it acts on
        // whichever layout is current when it finishes.
        aniEndSearchActivity = getTerminationAnimation();
    }

    /**
     * 엑티비티 애니메이션 시작 함수
     */
    private void startAnimation() {
        Animation anim = getRunAnimation();

        mainLayout.startAnimation(anim);
    }

    private Animation getRunAnimation() {
        Animation anim = AnimationUtils.loadAnimation(PocketViewerEpub3TableOfContentsActivity.this,
                R.anim.slide_bottom_to_top);
        return anim;
    }

    private Animation getTerminationAnimation() {
        Animation anim = AnimationUtils.loadAnimation(PocketViewerEpub3TableOfContentsActivity.this,
                R.anim.slide_top_to_bottom);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the layout once the slide ends, then posts forcedTermination to the
                // current thread's queue so it runs after this animation callback returns.
                mainLayout.setVisibility(View.GONE);
                Handler h = new Handler();
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        forcedTermination();
                    }
                });
            }
        });
        return anim;
    }

    private void showTocListView() {
        // When the stack already holds the list view lower down it is popped first, so the push
        // leaves a single copy on top; update then refreshes its contents.
        if (!(viewStackLayout.getTopView() instanceof PocketViewerEpub3TocListView)) {
            if (viewStackLayout.isExistView(tocListView)) {
                viewStackLayout.popContentView(null, tocListView);
            }

            viewStackLayout.pushContentView(tocListView, null);
            tocListView.update();
        }
    }

    private void showTocGridView() {
        // Same rule as showTocListView for the grid view, which exists only in fixed mode.
        if (!(viewStackLayout.getTopView() instanceof PocketViewerEpub3TocGridView)) {
            if (viewStackLayout.isExistView(tocGridView)) {
                viewStackLayout.popContentView(null, tocGridView);
            }

            viewStackLayout.pushContentView(tocGridView, null);
            tocGridView.update();
        }
    }

    private Dialog getExpiredDialog() {
        // The first click listener returns 502, while the second and a cancel both return 501, and
        // each ends the activity through setRequestedResult.
        final Dialog contentExpiredDialog = DialogHelper.createContentExpired(
                PocketViewerEpub3TableOfContentsActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setRequestedResult(502);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setRequestedResult(501);
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setRequestedResult(501);
                    }
                });

        return contentExpiredDialog;
    }

    /**
     * Both overloads set the result before forcedTermination calls finish, so the caller receives
     * it.
     */
    private void setRequestedResult(int resultCode) {
        setResult(resultCode);
        forcedTermination();
    }

    private void setRequestedResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        forcedTermination();
    }

    /**
     * Reached from item clicks, the expiry dialog and the end of the exit animation; the null
     * checks make a repeated call skip the view cleanup.
     */
    @Override
    public void forcedTermination() {

        if (tocListView != null) {
            // Each view is cut off from the viewer, told to destroy itself and recycled
            // recursively before its field is nulled, so no later code here can touch a recycled
            // view.
            tocListView.setEPubViewer(null);
            tocListView.onDestroy();
            RecycleUtils.recursiveRecycle(tocListView);
            tocListView = null;
        }

        if (tocGridView != null) {
            tocGridView.setEPubViewer(null);
            tocGridView.onDestroy();
            RecycleUtils.recursiveRecycle(tocGridView);
            tocGridView = null;
        }

        epv = null;
        // Resets the clicked flag before finish so it is cleared even though the activity is
        // ending.
        setClickedFlag(false);
        finish();
    }
}
