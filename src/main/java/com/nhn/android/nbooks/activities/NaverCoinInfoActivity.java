/*
 * Shows the signed-in user's payment summary screen: Naver Pay cash or an agree button, the coupon
 * count with a new badge, the comic and novel free-ticket time left, and the time of the last
 * update. Resume, login callbacks, the refresh button and swipe-to-refresh all lead to
 * requestNaverPaymentInfo, whose answer comes back in onListCompleted or onListFailed. These then
 * either fill the page through showNaverCoinPage or swap in an error view through showError and
 * showErrorView. The currentView field is shared state across these paths, and isRunLoginCheck and
 * isRequestLogin limit extra fetches and logins. A help popup shown from the help button hides
 * itself after five seconds.
 */
package com.nhn.android.nbooks.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.PaymentInfoData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.PaymentInfoWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeStampLog;
import old.com.nhn.android.nbooks.utils.TimeUtility;

/**
 * Serves as the content-list listener for the payment request, the click listener for the refresh
 * button, help button and coin click area, the close-button listener and the swipe-refresh
 * listener.
 */
public class NaverCoinInfoActivity extends BaseActivity implements IContentListListener, View.OnClickListener,
        OnActivityCloseButtonClickListener, SwipeRefreshLayout.OnRefreshListener {
    protected static final String TAG = "NaverCoinInfoActivity";

    /**
     * Holds the single coin page, which initUI pushes once.
     */
    private ViewStackLayout viewStackLayout;

    private View naverCoinView;
    private View coinErrorView;
    private View coinEmptyView;
    private ScrollView coinLayout;
    private LinearLayout coinLayoutClickarea;
    private ImageButton mRefreshBtn;
    private TextView naverPayPoint;
    private Button naverPayAgreeBtn;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The help views are only looked up in showNaverCoinPage, so they stay null until the first
     * page render; onClick and onPause check for null first.
     */
    private LinearLayout freeTicketHelpLayout;
    private Button freeTicketHelpBtn;

    /**
     * Separate from the button's selected state, because hideMobileServiceText clears this at once
     * but clears the selected state only when the hide animation ends.
     */
    private boolean isShowFreeTicketHelpPopup = false;
    /**
     * Created with the activity, so its posts run on the main thread; it carries the delayed
     * auto-hide of the help popup.
     */
    private Handler handler = new Handler();

    /**
     * In milliseconds, so the help popup auto-hides after 5 seconds.
     */
    private static final int FREE_TICKET_TEXT_DISPLAY_TIME = 5000;
    /**
     * One-shot skip flag; onActivityResult sets it for request 1003 on the coin page, and the next
     * doResumeAction consumes it instead of fetching.
     */
    private boolean isRunLoginCheck = false;
    /**
     * Set once a server "200" response has led to a login attempt, so later "200" responses do not
     * start another; nothing here clears it.
     */
    private boolean isRequestLogin = false;
    /**
     * Coupon box URL from the last successful response; while empty, the coupon button only logs.
     */
    private String couponUrl;

    /**
     * Starts as an empty built object so the click handlers have data to read before the first
     * response arrives.
     */
    private PaymentInfoData paymentInfoData = new PaymentInfoData.Builder().build();

    /**
     * freePass is set while the ticket purchase screen is open, and networkError once an error
     * view is showing; showError ignores new errors in that state.
     */
    private enum CurrentView {
        naverCoin, freePass, networkError
    }

    private CurrentView currentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        viewStackLayout = (ViewStackLayout) findViewById(R.id.view_stack);
        viewStackLayout.setAnimationCacheEnabled(true); // view stack 애니메이션 캐시 사용

        // initUI inflates the coin page and also starts the swipe spinner before any request has
        // been made.
        initUI();

        // 로그인 되어있지 않으면 로그인 필요 안내를 표시한다.
        if (!LogInHelper.getInstance().isLoggedIn() && null != naverCoinView) {
            ((TextView) naverCoinView.findViewById(R.id.textView_no_result)).setText(R.string.need_login_service_text);
            // Logged-out users see the empty view with login-needed text right away; onResume then
            // repeats this and starts login.
            coinErrorView.setVisibility(View.GONE);
            coinEmptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLogger.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
        // For request 1021, RESULT_OK refetches only when the coin page is current and refreshes
        // navigation; any other result closes the screen.
        if (requestCode == 1021) {
            if (resultCode == RESULT_OK) {    // 로그인 성공시
                if (currentView == CurrentView.naverCoin) {
                    requestNaverPaymentInfo();
                }
                LogInHelper.getInstance().updateNavigation();

            } else {    // 로그인이 성공이 되지 않은경우 화면을 닫는다.
                finish();
            }

        } else if (requestCode == 1003) {
            // Android delivers this result before onResume, so setting isRunLoginCheck here makes
            // the following doResumeAction skip its fetch once.
            if (resultCode == RESULT_OK) {    // 로그인 성공시
                if (currentView == CurrentView.naverCoin) {
                    isRunLoginCheck = true;

                } else {
                    isRunLoginCheck = false;
                    DebugLogger.e(TAG, "do nothing");
                }

            } else {
                isRunLoginCheck = false;
            }
        } else if (requestCode == 1005) {
            // 자유이용권 구매 화면에서 돌아오면 현재 화면을 네코로 되돌린다.
            if (currentView == CurrentView.freePass) {
                // 1005 is the request code the purchase buttons use; going back to naverCoin lets
                // later results and errors draw on the coin page again.
                currentView = CurrentView.naverCoin;
            }

        } else {
            // Any other request code is left to BaseActivity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super; executeFinish also routes here.
        finish();
    }

    @Override
    protected void onResume() {
        // Nclick 막아둔 것 해제
        if (isSetClickedFlag()) {
            // Clears the click-blocking flag; onListCompleted and onListFailed clear it too.
            setClickedFlag(false);
        }

        super.onResume();

        // While a login is under way, the progress dialog stays up, and onLoginSuccess or
        // onLoginFailed calls doResumeAction later.
        if (isLogining()) {
            // 로그인 하는 중이면 로그인이 끝날 때까지 기다린다.
            ProgressDialogHelper.show(this);
        } else {
            doResumeAction();
        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // 로그인 성공시
        ProgressDialogHelper.dismiss();
        // Only acts when visible; if paused, the next onResume runs doResumeAction instead.
        if (isPaused() == false) {
            doResumeAction();
        }
    }

    @Override
    public void onLoginFailed() {
        super.onLoginFailed();
        // 로그인 실패시
        ProgressDialogHelper.dismiss();
        if (isPaused() == false) {
            // Failure takes the same path, so doResumeAction sees the user still logged out and
            // shows the login prompt again.
            doResumeAction();
        }
    }

    @Override
    public void onLogout() {
        // Unlike the other login callbacks, this does not call super before resuming.
        ProgressDialogHelper.dismiss();
        if (isPaused() == false) {
            doResumeAction();
        }
    }

    // 네이버페이 약관 동의화면으로 이동 버튼을 클릭한 경우
    public void onClickNaverPayAgree(View v) {
        // Uses the agree URL from the last response, or from the empty default data if none has
        // arrived yet.
        Intent agreeIntent = new Intent(NaverCoinInfoActivity.this, HelperWebView.class);
        agreeIntent.putExtra("url", paymentInfoData.getNaverPayAgreeUrl());
        startActivity(agreeIntent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the help popup based on the button's selected state.
            case R.id.coinpage_icon_help_btn:
                NClicks.getInstance().enqueue("coi.help", 0, 0);

                // 무료 이용권 도움말 텍스트
                if (freeTicketHelpBtn != null) {
                    if (freeTicketHelpBtn.isSelected()) {
                        // 보여졌다면 숨겨준다.
                        handler.removeCallbacks(hideFreeTicketTextRunnable);
                        hideMobileServiceText();
                    } else {
                        showMobileServiceText();
                        // Example: a tap at time t shows the popup, and the posted runnable hides
                        // it at t + 5000 ms unless it is removed first.
                        handler.postDelayed(hideFreeTicketTextRunnable, FREE_TICKET_TEXT_DISPLAY_TIME);
                    }
                }

                break;
            case R.id.btn_left_image:
                // The swipe gesture reaches the same code through onRefresh.
                onClickRefreshButton(v);
                break;
            // Any other click routed here, such as the coin click area, only dismisses an open
            // help popup.
            default:
                // 자유이용권 팝업 표시 중일 경우 감춘다.
                if (freeTicketHelpBtn != null && freeTicketHelpBtn.isSelected()) {
                    // 보여졌다면 숨겨준다.
                    handler.removeCallbacks(hideFreeTicketTextRunnable);
                    hideMobileServiceText();
                }
                break;
        }

    }

    private void onClickRefreshButton(View v) {
        // A logged-out user is sent to login instead of fetching; the result comes back through
        // onActivityResult.
        if (!LogInHelper.getInstance().isLoggedIn()) {
            LogInHelper.getInstance().startLoginActivityForResult(this);
        } else {
            requestNaverPaymentInfo();
        }
    }

    /**
     * 코인 정보 화면을 초기화
     */
    private void initUI() {

        initNaverCoinLayout();

        // The coin page is the only view pushed, so currentView begins as naverCoin.
        viewStackLayout.pushContentView(naverCoinView, null);
        currentView = CurrentView.naverCoin;
    }

    private void initNaverCoinLayout() {

        // Inflated with no parent; every later lookup in this class goes through naverCoinView.
        naverCoinView = View.inflate(this, R.layout.v2_main_coin, null);
        coinLayout = (ScrollView) naverCoinView.findViewById(R.id.main_coin_layout);
        coinLayoutClickarea = (LinearLayout) naverCoinView.findViewById(R.id.main_coin_layout_clickarea);
        coinErrorView = naverCoinView.findViewById(R.id.server_error_view);
        coinEmptyView = naverCoinView.findViewById(R.id.empty_view);

        // 새로고침 버튼
        mRefreshBtn = (ImageButton) naverCoinView.findViewById(R.id.btn_left_image);
        mRefreshBtn.setImageResource(R.drawable.icon_refresh_selector);
        mRefreshBtn.setOnClickListener(this);

        // SwipeRefreshLayout
        swipeRefreshLayout = (SwipeRefreshLayout) naverCoinView.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorScheme(R.color.v2_swipe_to_refresh_color1, R.color.v2_swipe_to_refresh_color2,
                R.color.v2_swipe_to_refresh_color3, R.color.v2_swipe_to_refresh_color4);
        // The spinner starts on, and is turned off one second after each response or failure.
        swipeRefreshLayout.setRefreshing(true);

        // 네이버페이 캐시 포인트 정보
        naverPayPoint = (TextView) naverCoinView.findViewById(R.id.naver_pay_text);
        naverPayAgreeBtn = (Button) naverCoinView.findViewById(R.id.naver_pay_agree_btn);
    }

    private void doResumeAction() {
        if (isRunLoginCheck) {
            // Consumes the one-shot skip set in onActivityResult, so no fetch happens on this
            // resume.
            isRunLoginCheck = false;

        } else if (LogInHelper.getInstance().isLoggedIn()) {
            // Logged-in users get a new fetch on every resume, including the return from the
            // purchase screen.
            requestNaverPaymentInfo();

        } else {
            // 로그인이 되어 있지 않은 경우 내 코인은 조회할 수 없으므로 코인 페이지를 표시하지 않는다.
            if (null != coinLayout) {
                // Without login there is no data, so the scroll and error views are hidden, the
                // empty view shows login-needed text, and login starts.
                coinLayout.setVisibility(View.GONE);
            }

            if (null != coinErrorView) {
                coinErrorView.setVisibility(View.GONE);
            }

            if (null != coinEmptyView && null != naverCoinView) {
                ((TextView) naverCoinView.findViewById(R.id.textView_no_result))
                        .setText(R.string.need_login_service_text);
                coinEmptyView.setVisibility(View.VISIBLE);
            }

            LogInHelper.getInstance().startLoginActivityForResult(this);
        }
    }

    @Override
    protected void onPause() {
        // Cancels the auto-hide and hides the popup at once, with no animation, so the next show
        // starts from a clean state.
        if (null != freeTicketHelpLayout && isShowFreeTicketHelpPopup) {
            handler.removeCallbacks(hideFreeTicketTextRunnable);
            freeTicketHelpLayout.setVisibility(View.GONE);
            freeTicketHelpBtn.setSelected(false);
            isShowFreeTicketHelpPopup = false;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onListCompleted(final AbstractContentListWorker worker, ContentListRequest request) {
        // Runs before the null checks below, so the dialog and spinner are cleared on every path;
        // the spinner stops after a 1000 ms delay.
        ProgressDialogHelper.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);

        // Closes the load log that requestNaverPaymentInfo opened with willLoadDataWith.
        SPLogManager.getInstance().didLoadDataWith("request_paymentinfo");

        setClickedFlag(false);

        if (null == worker || null == request) {
            return;
        }

        if (worker instanceof PaymentInfoWorker) {
            TimeStampLog.responseStamp("PAYMENTINFO__");
        }

        // A non-empty errorCode means a server error, even when a result object is present.
        if (!TextUtils.isEmpty(request.errorCode)) {
            DebugLogger.e(TAG, "reponse error from server.");
            DebugLogger.e(TAG, request.toString());
            showError(request);

        } else {
            if (worker instanceof PaymentInfoWorker) {
                PaymentInfoData receivedPaymentInfoData = (PaymentInfoData) request.getResult();

                // A null result leaves the previous data and views as they were.
                if (null == receivedPaymentInfoData) {
                    DebugLogger.e(TAG, "PaymentInfoData is null");
                    return;
                }

                paymentInfoData = receivedPaymentInfoData;

                //쿠폰 New배지 관련 (쿠폰 최근수신날짜나 쿠폰함 개수가 변동되었으면 new배지 추가함)
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();

                boolean isNeedNew;
                long couponDate = paymentInfoData.getCouponInfo().getCouponLastIssuedTime();
                long prefCouponLastUpdate = preferenceHelper.getCouponLastUpdate();

                int couponCount = paymentInfoData.getCouponInfo().getHoldCouponCount();
                int prefCouponCount = preferenceHelper.getCouponCount();

                // Example: stored date 1000 and count 3. A response with date 1200 and count 3 is
                // newer, so the badge is needed; date 1000 and count 3 keeps the stored flag; date
                // 1000 and count 2 clears it.
                if (prefCouponLastUpdate < couponDate || prefCouponCount < couponCount) {
                    isNeedNew = true;
                }
                else if (prefCouponLastUpdate == couponDate && prefCouponCount == couponCount) {
                    // Keeping the stored flag means a badge cleared by opening the coupon box
                    // stays cleared until the date or count changes.
                    isNeedNew = preferenceHelper.getNeedNewBadge();
                }
                else {
                    isNeedNew = false;
                }

                preferenceHelper.setNeedNewBadge(isNeedNew);
                // The latest date and count are stored after the decision, so the next response is
                // compared against this one.
                preferenceHelper.setCouponLastUpdate(couponDate);
                preferenceHelper.setCouponCount(couponCount);
                setVisibleNewBadge(isNeedNew);

                showNaverCoinPage();

                // This is set even when showNaverCoinPage returned early because there was no
                // network.
                couponUrl = paymentInfoData.getCouponInfo().getCouponBoxUrl();
            }
        }
    }

    private void showError(ContentListRequest request) {
        // 에러 표시 상태이면 현재 시도한 리퀘스트는 처리하지 않고 무시한다.
        if (currentView != CurrentView.networkError) {
            // The caller guarantees errorCode is non-empty; "100" shows the session error text
            // through type 102.
            if (request.errorCode.equals("100")) {
                // 로그인 세션 오류
                showErrorView(102, "");
            } else if (request.errorCode.equals("200")) {
                // 로그인 필요
                if (isLogining()) {
                    // 로그인 진행중이면 로그인이 끝나는 시점에 다시 시작
                    LogInHelper.getInstance().addLoginListener(this);
                    isRequestLogin = true;

                } else {
                    if (!isRequestLogin) {
                        // BaseActivity's doLoginForServerError200 decides the path; true means it
                        // started its own login, so a progress dialog waits, and false opens the
                        // login screen.
                        if (doLoginForServerError200()) {
                            ProgressDialogHelper.show(this);
                            isRequestLogin = true;

                        } else {
                            LogInHelper.getInstance().startLoginActivityForResult(this);
                        }
                    }
                }
            } else if (request.errorCode.equals("203")) {
                // 잘못된 요청
                showErrorView(104, request.errorMsg);
            } else if (request.errorCode.equals("300")) {
                // 클라이언트 통신오류
                showErrorView(104, request.errorMsg);
            } else if (request.errorCode.equals("400")) {
                showErrorView(105, "");
            } else if (request.errorCode.equals("500")) {
                // "500" shows a dialog instead of the error view, so currentView does not change.
                showDialog(113);
            } else {
                // Unknown error code
                showErrorView(0, "");
            }
        }
    }

    private void showErrorView(int errorType, String errMsg) {
        DebugLogger.d(TAG, "showErrorView errorType=" + errorType + ", errMsg=" + errMsg + ", currentView=" + currentView);

        TextView tv = null;
        // Only the coin page has an error text view; in freePass or networkError, tv stays null
        // and the method returns without changing anything.
        if (currentView == CurrentView.naverCoin) {
            tv = (TextView) naverCoinView.findViewById(R.id.error_message_text);
            DebugLogger.d(TAG, "showErrorView... here");
        }

        if (null == tv) {
            // Because of this return, repeated failures while the error view is showing keep the
            // first message.
            return;
        } else {
            DebugLogger.d(TAG, "showErrorView... here");
        }

        // Types 100, 101, 102 and 105 use fixed strings; 104 and any other type show errMsg, which
        // is blank for the unknown-code case in showError.
        switch (errorType) {
            case 100:
                tv.setText(getResources().getString(R.string.network_error_message));
                break;
            case 101:
                tv.setText(getResources().getString(R.string.http_error_400_message));
                break;
            case 102:
                tv.setText(getResources().getString(R.string.server_error_100_message));
                break;
            case 104:
                DebugLogger.e(TAG, "errorMsg: " + errMsg);
                tv.setText(errMsg);
                break;
            case 105:
                tv.setText(getResources().getString(R.string.server_error_400_message));
                break;
            default:
                DebugLogger.e(TAG, "errorType not defined (" + errorType + ")");
                tv.setText(errMsg);
                break;
        }

        if (currentView == CurrentView.naverCoin) {
            // Hides the swipe container, scroll view and empty view so that only the error view is
            // shown.
            swipeRefreshLayout.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
            coinEmptyView.setVisibility(View.GONE);
            coinErrorView.setVisibility(View.VISIBLE);
        }

        // Marks the error state that showError checks before handling any later error.
        currentView = CurrentView.networkError;
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);

        SPLogManager.getInstance().didLoadDataWith("request_paymentinfo");

        setClickedFlag(false);

        if (worker instanceof PaymentInfoWorker) {
            TimeStampLog.responseStamp("PAYMENTINFO__");
        }

        // Example: with no mobile connection the user sees the network error text (type 100); when
        // connected, the HTTP 400 text (type 101).
        NetworkStater networkStater = NetworkStater.getInstance();
        if (networkStater.isMobileConnected2() == false) { // 네트워크 연결이 안되어 있음.
            showErrorView(100, "");

        } else { // 네트워크 연결이 되었으나 장애 상황
            showErrorView(101, "");
        }
    }

    public void onClickComicPurChaseButton(View v) {
        if (LogInHelper.getInstance().isLoggedIn()) {
            // A non-null remaining-time text is the same value the page shows as time left, so
            // dialog 210 appears instead of the purchase screen.
            String restHour = StringUtils.getRemainingTimeText(paymentInfoData.getFreeticketInfo()
                    .getComicFreeticketUsageEndDate());

            if (null != restHour) {
                showDialog(210);

            } else {
                // Set before launching, so errors that arrive while the purchase screen is open
                // are not drawn, and result 1005 resets it.
                currentView = CurrentView.freePass;

                NClicks.getInstance().enqueue("coi.comic", 0, 0);

                // 만화 이용권 구매 페이지로 이동
                Intent intent = new Intent(NaverCoinInfoActivity.this, BuyFreeTicketActivity.class);
                // ticket_type 0 is sent for comics and 1 for novels.
                intent.putExtra("ticket_type", 0);
                startActivityForResult(intent, 1005);
            }

        } else {
            LogInHelper.getInstance().startLoginActivityForResult(this);
        }
    }

    public void onClickNovelPurChaseButton(View v) {

        if (LogInHelper.getInstance().isLoggedIn()) {
            // Same flow as the comic button, using the novel end date and ticket type 1.
            String restHour = StringUtils.getRemainingTimeText(paymentInfoData.getFreeticketInfo()
                    .getNovelFreeticketUsageEndDate());

            if (null != restHour) {
                showDialog(210);

            } else {
                currentView = CurrentView.freePass;

                NClicks.getInstance().enqueue("coi.novel", 0, 0);

                // 소설 이용권 구매 페이지로 이동
                Intent intent = new Intent(NaverCoinInfoActivity.this, BuyFreeTicketActivity.class);
                intent.putExtra("ticket_type", 1);
                startActivityForResult(intent, 1005);
            }
        } else {
            LogInHelper.getInstance().startLoginActivityForResult(this);
        }
    }

    public void onClickComicAvailableButton(View v) {
        NClicks.getInstance().enqueue("coi.ccontents", 0, 0);
        // Opens the comic special category filtered by "FREETICKET"; no login check is made.
        CategoryDetailActivity.runCategoryDetailActivity(this, NaverBooksServiceType.COMIC,
                "자유이용권", OnlineStoreCategoryDetailType.SPECIAL, "FREETICKET",
                RunBy.UNKNOWN);
    }

    public void onClickNovelAvailableButton(View v) {
        NClicks.getInstance().enqueue("coi.ncontents", 0, 0);
        // Same as the comic button but for the novel service type.
        CategoryDetailActivity.runCategoryDetailActivity(this, NaverBooksServiceType.NOVEL,
                "자유이용권", OnlineStoreCategoryDetailType.SPECIAL, "FREETICKET",
                RunBy.UNKNOWN);
    }

    public void onClickCouponBoxButton(View v) {
        // couponUrl is only set after a successful response, so taps before that only log.
        if(TextUtils.isEmpty(couponUrl)) {
            DebugLogger.e(TAG, "couponUrl is null");
        }
        else {
            NClicks.getInstance().enqueue("coi.coupon", 0, 0);

            // Clearing the stored badge flag before opening means the next render hides the badge,
            // and equal date and count keep it hidden.
            PreferenceHelper.getInstance().setNeedNewBadge(false);
            Intent couponIntent = new Intent(NaverCoinInfoActivity.this, CouponWebView.class);
            couponIntent.putExtra("title", getResources().getString(R.string.coupon_box));
            couponIntent.putExtra("url", couponUrl);
            startActivity(couponIntent);
        }
    }

    private boolean checkNetworkEnable() {
        NetworkStater networkStater = NetworkStater.getInstance();
        // When there is no mobile connection, shows dialog 106 and reports false to the caller.
        if (networkStater.isMobileConnected2() == false) {
            showDialog(106);
            return false;
        }
        return true;
    }

    private void showNaverCoinPage() {
        // Even with fresh data, having no connection at render time shows the dialog and leaves
        // the views and currentView unchanged.
        if (checkNetworkEnable() == false) {
            return;
        }

        // Going back to naverCoin lets showError and showErrorView handle errors again.
        currentView = CurrentView.naverCoin;

        swipeRefreshLayout.setVisibility(View.VISIBLE);
        coinLayout.setVisibility(View.VISIBLE);
        coinErrorView.setVisibility(View.GONE);
        coinEmptyView.setVisibility(View.GONE);

        // The help views are found and wired on each render, so the popup cannot open before the
        // first successful load.
        freeTicketHelpBtn = (Button) naverCoinView.findViewById(R.id.coinpage_icon_help_btn);
        freeTicketHelpLayout = (LinearLayout) naverCoinView.findViewById(R.id.free_ticket_help_text_layout);
        if (freeTicketHelpBtn != null) {
            freeTicketHelpBtn.setOnClickListener(this);
        }

        if (coinLayoutClickarea != null) {
            coinLayoutClickarea.setOnClickListener(this);
        }

        // 네이버페이 포인트 설정
        if (paymentInfoData.getNaverPayAgree()) {
            // Example: if formatCurrency turns the held cash into "1,000", the label reads
            // "1,000원"; without agreement, only the agree button shows.
            String coin = StringUtils.formatCurrency(paymentInfoData.getHoldNaverCash());
            naverPayPoint.setVisibility(View.VISIBLE);
            naverPayPoint.setText(coin + "원");
            naverPayAgreeBtn.setVisibility(View.GONE);

        } else {
            naverPayAgreeBtn.setVisibility(View.VISIBLE);
            naverPayPoint.setVisibility(View.GONE);
        }

        boolean isNeedNewBadge = PreferenceHelper.getInstance().getNeedNewBadge();
        // The badge and count views are looked up in the whole activity window, not in
        // naverCoinView, and are null-checked.
        ImageView couponNewImg = (ImageView) findViewById(R.id.event_coupon_new_img);
        if(null != couponNewImg) {
            if (isNeedNewBadge) {
                couponNewImg.setVisibility(View.VISIBLE);
            }
            else {
                couponNewImg.setVisibility(View.GONE);
            }
        }

        TextView couponCount = (TextView) findViewById(R.id.event_coupon_have);
        if(null != couponCount) {
            couponCount.setText(String.format(getResources().getString(R.string.coupon_count),
                    paymentInfoData.getCouponInfo().getHoldCouponCount()));
        }

        // Comic
        String restHour = StringUtils.getRemainingTimeText(paymentInfoData.getFreeticketInfo()
                .getComicFreeticketUsageEndDate());
        // Three cases: remaining time gives the highlighted time left, a null remaining time with
        // a non-empty end date gives the highlighted expired label, and an empty or null end date
        // gives the nothing text.
        TextView hourText = (TextView) naverCoinView.findViewById(R.id.comic_ticket_rest_hour);

        if (null != restHour) {
            hourText.setText(Html.fromHtml(getResources().getString(R.string.rest_hour) + " <font color=#3162AC>"
                    + restHour + "</font>"));

        } else if(null != paymentInfoData.getFreeticketInfo().getComicFreeticketUsageEndDate()) {
            if(!paymentInfoData.getFreeticketInfo().getComicFreeticketUsageEndDate().equals("")) {
                hourText.setText(Html.fromHtml(getResources().getString(R.string.rest_hour)
                        + " <font color=#3162AC>만료</font>"));
            }
            else {
                hourText.setText(R.string.nothing);
            }
        }
        else {
            hourText.setText(R.string.nothing);
        }

        // Novel
        restHour = StringUtils.getRemainingTimeText(paymentInfoData.getFreeticketInfo().getNovelFreeticketUsageEndDate());
        // The novel ticket uses the same three cases with its own end date.
        hourText = (TextView) naverCoinView.findViewById(R.id.novel_ticket_rest_hour);

        if (null != restHour) {
            hourText.setText(Html.fromHtml(getResources().getString(R.string.rest_hour) + " <font color=#3162AC>"
                    + restHour + "</font>"));

        } else if(null != paymentInfoData.getFreeticketInfo().getNovelFreeticketUsageEndDate()) {
            if(!paymentInfoData.getFreeticketInfo().getNovelFreeticketUsageEndDate().equals("")) {
                hourText.setText(Html.fromHtml(getResources().getString(R.string.rest_hour)
                        + " <font color=#3162AC>만료</font>"));
            }
            else {
                hourText.setText(R.string.nothing);
            }
        } else {
            hourText.setText(R.string.nothing);
        }

        TextView lastUpdateText = (TextView) naverCoinView.findViewById(R.id.last_update_time);
        // The stamp is the local time at render from CurrentTimeHelper, not a time taken from the
        // response.
        long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();
        lastUpdateText.setText(getResources().getString(R.string.last_update) + " "
                + TimeUtility.getYearMonthDayHourMinute(curTime));
    }

    private void requestNaverPaymentInfo() {
        // The progress dialog is shown before the request and is dismissed in onListCompleted or
        // onListFailed.
        ProgressDialogHelper.show(this);

        boolean result = RequestHelper.requestPaymentInfo(this);
        if (result) {
            // Only a request that RequestHelper accepts starts the page load log that
            // onListCompleted and onListFailed close.
            SPLogManager.getInstance().setCurPage(getClass());
            SPLogManager.getInstance().willLoadDataWith("request_paymentinfo");
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dlg = null;

        switch (id) {
            case 106:
            case 113:
            case 131:
            case 210:
            case 212:
                // The listed codes are all built by DialogHelper from the code alone; any other
                // code goes to BaseActivity.
                dlg = DialogHelper.createDialogByCode(id, this, null, null, null);
                break;

            default:
                dlg = super.onCreateDialog(id);
                break;
        }

        return dlg;
    }

    @Override
    protected void notifyUpdate() {
        // Refreshes through the same path as resume before letting BaseActivity handle the update.
        doResumeAction();
        super.notifyUpdate();
    }

    /**
     * Posted by onClick with the 5000 ms delay and removed on manual hide or in onPause.
     */
    private Runnable hideFreeTicketTextRunnable = new Runnable() {

        @Override
        public void run() {
            hideMobileServiceText();
        }
    };

    /**
     * 자유이용권 도움말 팝업을 애니메이션과 함께 표시한다.
     */
    private void showMobileServiceText() {
        // The guard keeps a second show from restarting the animation; the button is marked
        // selected so onClick knows to hide next time.
        if (!isShowFreeTicketHelpPopup) {
            Animation animPopup = AnimationUtils.loadAnimation(this, R.anim.grow_fade_in_from_bottom);
            freeTicketHelpLayout.setVisibility(View.VISIBLE);
            freeTicketHelpBtn.setSelected(true);

            animPopup.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });

            freeTicketHelpLayout.startAnimation(animPopup);
            isShowFreeTicketHelpPopup = true;
        }
    }

    private void hideMobileServiceText() {
        // The flag is cleared at once, but the layout is hidden and the button deselected only
        // when the shrink animation ends.
        if (isShowFreeTicketHelpPopup) {
            Animation animPopup = AnimationUtils.loadAnimation(this, R.anim.shrink_fade_out_from_bottom);
            animPopup.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    freeTicketHelpLayout.setVisibility(View.GONE);
                    freeTicketHelpBtn.setSelected(false);
                }
            });

            freeTicketHelpLayout.startAnimation(animPopup);
            isShowFreeTicketHelpPopup = false;
        }
    }

    @Override
    public void executeFinish(View v) {
        // The close button follows the same path as back, which finishes the activity.
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Passes null because onClickRefreshButton never reads its view argument.
        onClickRefreshButton(null);
    }
}
