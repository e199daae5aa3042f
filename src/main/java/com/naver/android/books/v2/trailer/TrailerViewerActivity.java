/*
 * Shows a swipeable trailer for a content item or an event, with image, video and web-video pages
 * fetched from the server. The launcher puts the target number, the caller, a first-volume flag
 * and the trailer type into the intent. onCreate reads these values and wires the pager, the
 * buttons and a gesture detector. onResume sends the request, and its callback fills the adapter,
 * the titles, the author line and the button states. Taps on the left or right third of the screen
 * page backward or forward, and the middle third toggles the control overlay. On pause the
 * adapter's web views are destroyed, and the next resume refetches and rebuilds the pages.
 */
package com.naver.android.books.v2.trailer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.dialog.AlertDialogFactory;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.TrailerResourceList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class TrailerViewerActivity extends BaseActivity implements GestureDetector.OnGestureListener,
        ViewPager.OnPageChangeListener, View.OnTouchListener, View.OnClickListener, IContentListListener {
    private static final String TAG = "TrailerViewerActivity";
    private GestureDetector gestureDetector;
    private RelativeLayout trailerViewerControlInfoLayout;
    private ViewPager trailerViewerPager;
    private TextView pageInfo;
    private Button preBtn;
    private Button nextBtn;
    private Button firstVolumeBtn;
    private Button homeBtn;
    private TextView title;
    private TextView eventTitle;
    private TextView author;
    private TrailerViewerPagerAdapter trailerViewerPagerAdapter;
    /**
     * Last selected page; onPageSelected reads it to pause the page being left and only then
     * overwrites it.
     */
    private int currentPosition;
    /**
     * Used in onCreate, onResume and onPause to pause and resume web view timers along with the
     * activity lifecycle.
     */
    private WebViewForTimer webViewForTimer;

    /**
     * Content or event id, sent with the trailer request and passed on when opening the title-end
     * or category-detail screen.
     */
    private int targetNo;

    private RunBy runBy;
    private boolean isExistFirstVolume;
    private TrailerType trailerType;
    /**
     * Null until a successful response arrives; the event branches of onClick skip opening the
     * category screen while it is null.
     */
    private String serviceType;

    /**
     * Screen-width thirds that split taps into left, center and right zones, computed once in
     * onCreate.
     */
    private int oneThirdPoint;
    private int twoThirdPoint;
    private boolean infoLayerDisplayed = false;
    /**
     * Previous pager scroll state; it starts at -1 so the first change can never look like the end
     * of a drag.
     */
    private int scrollState = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewForTimer = new WebViewForTimer(this);
        // Intent values are read before initFieldVariable because that method branches on
        // trailerType to restyle the title-end button.
        getValueFromIntent();
        setContentView(R.layout.v2_trailer_viewer_layout);
        initFieldVariable();
        gestureDetector = new GestureDetector(this, this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Integer division: a 1080 px wide screen gives 360 and 2160/3 = 720.
        oneThirdPoint = displayMetrics.widthPixels/3;
        twoThirdPoint = displayMetrics.widthPixels*2/3;
    }

    private void getValueFromIntent() {
        Intent intent = getIntent();
        // The key is the literal "contentId=%d", the same key runTrailerViewerActivity writes; if
        // the extra is missing the value is 0.
        targetNo = intent.getIntExtra("contentId=%d", 0);
        runBy = RunBy.getEnum(intent.getStringExtra("run_by"));
        isExistFirstVolume = intent.getBooleanExtra("isExistFirstVolume", false);
        String trailerTypeStr = intent.getStringExtra("trailerType");
        trailerType = TrailerType.getEnum(trailerTypeStr);
    }

    private void initFieldVariable() {
        currentPosition = 0;
        trailerViewerPager = (ViewPager) findViewById(R.id.trailer_viewer_pager);
        trailerViewerControlInfoLayout = (RelativeLayout) findViewById(R.id.trailer_viewer_control_info_layout);
        trailerViewerPagerAdapter = new TrailerViewerPagerAdapter(this);
        trailerViewerPager.setOnPageChangeListener(this);
        trailerViewerPager.setOnTouchListener(this);
        // Keeps three pages on each side alive, so nearby web views are not torn down by
        // destroyItem on every swipe.
        trailerViewerPager.setOffscreenPageLimit(3);
        pageInfo = (TextView) findViewById(R.id.trailer_viewer_pageInfo);
        ImageButton closeBtn = (ImageButton) findViewById(R.id.trailer_viewer_close_btn);
        preBtn = (Button) findViewById(R.id.trailer_viewer_pre_btn);
        nextBtn = (Button) findViewById(R.id.trailer_viewer_next_btn);
        
        title = (TextView) findViewById(R.id.trailer_viewer_title);
        eventTitle = (TextView) findViewById(R.id.trailer_viewer_event_title);
        
        author = (TextView) findViewById(R.id.trailer_viewer_author);
        
        firstVolumeBtn = (Button) findViewById(R.id.first_volume_btn);
        homeBtn = (Button) findViewById(R.id.home_btn);
        Button titleEndBtn = (Button) findViewById(R.id.title_end_btn);

        closeBtn.setOnClickListener(this);
        preBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        firstVolumeBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        titleEndBtn.setOnClickListener(this);
        
        // For event trailers the title-end button becomes a go-to-event button, and the event
        // title view replaces the plain title.
        if(trailerType == TrailerType.EVENT || trailerType == TrailerType.PACKAGE_EVENT) {
        	titleEndBtn.setBackgroundResource(R.drawable.v2_library_edit_bottom_delete_btn_selector);
        	titleEndBtn.setText(R.string.trailer_viewer_go_event);
        	
        	title.setVisibility(View.GONE);
        	eventTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        DebugLogger.d(TAG, "++onResume()");
        // Runs on every resume, so coming back to the activity refetches the list and resets the
        // adapter, replacing the web views destroyed in onPause.
        fillContent();
        super.onResume();
        webViewForTimer.resumeTimers();
    }

    private void fillContent() {
        requestTrailerContentsResourceList();
        // The progress dialog is dismissed in onListCompleted or onListFailed.
        ProgressDialogHelper.show(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only a direct change from DRAGGING to IDLE counts, and only while the overlay is hidden;
        // a drag that passes through SETTLING leaves the overlay alone.
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState == ViewPager.SCROLL_STATE_DRAGGING &&
                !infoLayerDisplayed) {
            toggleControlLayout();
        }
        // Stored after the check so the next call compares against this state.
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Uses the old currentPosition so the page being left is paused before the field moves to
        // the new page.
        trailerViewerPagerAdapter.pauseWebView(currentPosition);
        setNavigationBtnStatus(position);
        setPageInfo(position);
        currentPosition = position;
    }

    private void setPageInfo(int index) {
        // The page text is 1-based: selecting index 2 of 5 pages formats 3 and 5 into the HTML
        // string.
        pageInfo.setText(Html.fromHtml(getResources().getString(
                R.string.trailer_viewer_page_text, index + 1, trailerViewerPagerAdapter.getCount())));
    }

    /**
     * With a single page, index 0 is also the last index, so both buttons are disabled.
     */
    private void setNavigationBtnStatus(int index) {
        if (index == 0) {
            preBtn.setEnabled(false);
        } else {
            preBtn.setEnabled(true);
        }

        if (index == trailerViewerPagerAdapter.getCount() - 1) {
            nextBtn.setEnabled(false);
        } else {
            nextBtn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.trailer_viewer_close_btn:
                // Each button enqueues its own click code before acting.
                NClicks.getInstance().enqueue("ctv.cancel", 0, 0);
                finish();
                break;
            case R.id.trailer_viewer_pre_btn:
            	NClicks.getInstance().enqueue("ctv.prev", 0, 0);
                movePrevPage();
                break;
            case R.id.trailer_viewer_next_btn:
            	NClicks.getInstance().enqueue("ctv.next", 0, 0);
                moveNextPage();
                break;
            case R.id.first_volume_btn:
            	NClicks.getInstance().enqueue("ctv.first", 0, 0);
                // RESULT_OK tells the caller that the first-volume button was pressed. This button
                // is made visible only for title-end callers, which runTrailerViewerActivity
                // starts for result.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.home_btn:
            	NClicks.getInstance().enqueue("ctv.home", 0, 0);
                finish();
                break;
            case R.id.title_end_btn:
            	
            	// When the caller already is the target screen, the viewer just returns to it;
            	// otherwise it opens the target screen and finishes.
            	if(trailerType == TrailerType.CONTENTS) {
            		NClicks.getInstance().enqueue("ctv.detail", 0, 0);
            		if(runBy == RunBy.TITLE_END_ACTIVITY) {
                        // The title-end screen started this viewer for result, so finishing with
                        // RESULT_CANCELED returns to it without opening a second copy.
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        TitleEndActivity.runTitleEndActivityWithoutSelfAuth(this, targetNo, serviceType,
                                -1, ContentsTypeCode.CONTENTS);
                        finish();
                    }
            	} else if(trailerType == TrailerType.EVENT) {
            		NClicks.getInstance().enqueue("ctv.goevent", 0, 0);
            		// A caller that is the event list gets RESULT_CANCELED instead of a new
            		// category screen.
            		if(runBy == RunBy.EVENT_CONTENT_LIST_ACTIVITY) {
            			setResult(RESULT_CANCELED);
            			finish();
            		} else if (serviceType != null) {
            			CategoryDetailActivity.runCategoryDetailActivity(this, NaverBooksServiceType.valueOf(serviceType), "", 
            					OnlineStoreCategoryDetailType.EVENT, String.valueOf(targetNo), RunBy.TRAILER_VIEWER);
            			finish();
            		}
            	} else if(trailerType == TrailerType.PACKAGE_EVENT) {
            		NClicks.getInstance().enqueue("ctv.goevent", 0, 0);
            		// Same flow as EVENT, but the category screen opens with the package-event
            		// detail type.
            		if(runBy == RunBy.EVENT_CONTENT_LIST_ACTIVITY) {
            			setResult(RESULT_CANCELED);
            			finish();
            		} else if (serviceType != null) {
            			CategoryDetailActivity.runCategoryDetailActivity(this, NaverBooksServiceType.valueOf(serviceType), "", 
            					OnlineStoreCategoryDetailType.PACKAGE_EVENT, String.valueOf(targetNo), RunBy.TRAILER_VIEWER);
            			finish();
            		}
            	}

                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned; the listener methods here return false, so the event
        // is not consumed and the pager keeps handling swipes itself.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Starts the viewer for the three supported trailer types. Title-end callers use
     * startActivityForResult with request code 1028 so they receive the first-volume or detail
     * result, which requires context to be an Activity. Any other type shows dialog 801 instead.
     */
    public static void runTrailerViewerActivity(Context context, int targetNo, RunBy runBy,
            TrailerType trailerType, boolean isExistFirstVolume) {
        DebugLogger.d(TAG, "contentId:" + targetNo + ", runBy:" + runBy + ", isExistFirstVolume:" +
                isExistFirstVolume);
        
        switch(trailerType) {
        case CONTENTS:
        case EVENT:
        case PACKAGE_EVENT:
        	Intent intent = new Intent(context, TrailerViewerActivity.class);
            intent.putExtra("contentId=%d", targetNo);
            intent.putExtra("run_by", runBy.toString());
            intent.putExtra("isExistFirstVolume", isExistFirstVolume);
            intent.putExtra("trailerType", trailerType.toString());
            if (runBy == RunBy.TITLE_END_ACTIVITY) {
                ((Activity)context).startActivityForResult(intent, 1028);
            } else {
                context.startActivity(intent);
            }
        	break;        	
        default:
        	new AlertDialogFactory(context).getDialog(801).show();
        	break;
        }
    }

    private void requestTrailerContentsResourceList() {
        RequestHelper.requestTrailerContentsResourceList(trailerType, targetNo, this);
    }

    /**
     * Joins two names with a comma and drops empty ones: ("A","") gives "A", ("","B") gives "B",
     * ("A","B") gives "A,B", and two empty names give "".
     */
    private String makeAuthorText(String author1, String author2) {
        String authorText = "";

        if (TextUtils.isEmpty(author1)) {
            if (!TextUtils.isEmpty(author2)) {
                authorText = author2;
            }
        } else {
            if (TextUtils.isEmpty(author2)) {
                authorText = author1;
            } else {
                authorText = author1 + "," + author2;
            }
        }

        return authorText;
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest contentListRequest) {
        ProgressDialogHelper.dismiss();
        // A null worker or request leaves the screen unchanged apart from the dismissed progress
        // dialog.
        if (worker != null && contentListRequest != null) {
            String errorCode = contentListRequest.errorCode;
            // Any non-empty error code shows a generic server-error toast and leaves the pager
            // without an adapter.
            if (!TextUtils.isEmpty(errorCode)) {
                Toast.makeText(this, getResources().getString(R.string.server_error_400_message), Toast.LENGTH_SHORT).show();
            } else {
                TrailerResourceList trailerContentsResources = (TrailerResourceList) contentListRequest.getResult();
                // The list is set before the adapter is attached, because getCount reads it
                // directly.
                trailerViewerPagerAdapter.setDataSet(trailerContentsResources.resourceList);
                trailerViewerPager.setAdapter(trailerViewerPagerAdapter);
                
                if(trailerType == TrailerType.CONTENTS) {
                	title.setText(trailerContentsResources.title);
                } else if(trailerType == TrailerType.EVENT || trailerType == TrailerType.PACKAGE_EVENT) {
                	eventTitle.setText(trailerContentsResources.title);
                }
                
                
                // Kept for the launches in onClick, which need the service type.
                serviceType = trailerContentsResources.serviceType;
                // Comics list the picture author first and novels the writing author first; other
                // service types leave the author view as it is.
                if (TextUtils.equals(serviceType, NaverBooksServiceType.COMIC.toString())) {
                    author.setText(makeAuthorText(trailerContentsResources.pictureAuthor,
                            trailerContentsResources.writingAuthor));
                } else if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
                    author.setText(makeAuthorText(trailerContentsResources.writingAuthor,
                            trailerContentsResources.pictureAuthor));
                }

                // The first-volume button appears only for title-end callers that have the flag
                // set. For home callers, the home button is hidden for EVENT trailers and shown
                // for every other type.
                if (runBy == RunBy.TITLE_END_ACTIVITY) {
                    if (isExistFirstVolume) {
                        firstVolumeBtn.setVisibility(View.VISIBLE);
                    }
                } else if(runBy == RunBy.HOME_FRAGMENT) {
                	if(trailerType == TrailerType.EVENT) {
                		homeBtn.setVisibility(View.GONE);
                	} else {
                		homeBtn.setVisibility(View.VISIBLE);
                	}
                }

                // The pager does not report a selection for its first page, so the buttons and the
                // page text are set here from the current item.
                setNavigationBtnStatus(trailerViewerPager.getCurrentItem());
                setPageInfo(trailerViewerPager.getCurrentItem());
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        // On failure only the progress dialog is dismissed; no message is shown.
        ProgressDialogHelper.dismiss();
    }

    private TOUCH_AREA getTouchArea(int touchX) {
        TOUCH_AREA touchArea;
        // With thresholds 360 and 720, x = 359 is LEFT, 360 to 719 is CENTER, and 720 or more is
        // RIGHT.
        if (touchX < oneThirdPoint) {
            touchArea = TOUCH_AREA.LEFT;
        } else if (touchX >= twoThirdPoint) {
            touchArea = TOUCH_AREA.RIGHT;
        } else {
            touchArea = TOUCH_AREA.CENTER;
        }
        return touchArea;
    }

    private void toggleControlLayout() {
        if (infoLayerDisplayed) {
            trailerViewerControlInfoLayout.setVisibility(View.INVISIBLE);
            infoLayerDisplayed = false;
        } else {
            trailerViewerControlInfoLayout.setVisibility(View.VISIBLE);
            infoLayerDisplayed = true;
        }
    }

    private void movePrevPage() {
        // On the first page with the overlay hidden, the action reveals the overlay instead of
        // moving. With the overlay shown, ViewPager clamps the request for item -1 to 0.
        if (trailerViewerPager.getCurrentItem() < 1 && !infoLayerDisplayed) {
            toggleControlLayout();
        } else {
            trailerViewerPager.setCurrentItem(trailerViewerPager.getCurrentItem() - 1);
        }
    }

    private void moveNextPage() {
        // The same rule applies at the last page: the overlay is shown first, and later requests
        // past the end are clamped by ViewPager.
        if (trailerViewerPager.getCurrentItem() + 1 == trailerViewerPagerAdapter.getCount() &&
                !infoLayerDisplayed) {
            toggleControlLayout();
        } else {
            trailerViewerPager.setCurrentItem(trailerViewerPager.getCurrentItem() + 1);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false leaves the down event to the pager, so swipes still work while taps are
        // detected.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        DebugLogger.d(TAG, "onSingleTapUp");
        // The tap's x position picks the zone: left pages back, right pages forward, center
        // toggles the overlay.
        TOUCH_AREA touchArea = getTouchArea((int) e.getX());
        switch (touchArea) {
            case LEFT:
                movePrevPage();
                break;
            case RIGHT:
                moveNextPage();
                break;
            default:
                toggleControlLayout();
                break;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {}

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Horizontal tap zones returned by getTouchArea.
     */
    enum TOUCH_AREA {
        LEFT, CENTER, RIGHT
    }

    @Override
    protected void onPause() {
        DebugLogger.d(TAG, "++onPause()");
        // Destroying every web view on pause stops its playback; the adapter rebuilds pages when
        // onResume refetches.
        trailerViewerPagerAdapter.destroyWebView();
        super.onPause();
        webViewForTimer.pauseTimers();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a web video's full-screen view, and closes the viewer only when
        // nothing is full screen.
        if (trailerViewerPagerAdapter.isFullScreenMode()) {
            trailerViewerPagerAdapter.hideFullScreenView();
        } else {
            super.onBackPressed();
        }
    }
}
