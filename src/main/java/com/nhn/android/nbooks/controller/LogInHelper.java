/*
 * Keeps one shared login coordinator for the app on top of NidLoginManager. It starts login
 * screens and non-blocking SSO login or logout, then turns each outcome into app-side follow-up
 * work. After a successful login the chain runs processSuccessLogin, then requestMyInfo unless
 * notRequestMyInfo is set, then requestDeviceRegistration, which saves per-account preferences and
 * only then notifies listeners. Listeners added through addLoginListener are one-shot: each
 * success, failure or logout notification clears the whole list. The steps share the
 * notRequestMyInfo flag, the stored last login id that reveals an account switch, and the
 * 20-second response timer posted on handler.
 */
package com.nhn.android.nbooks.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.naver.android.books.v2.widget.MyLibraryWidgetUtility;
import com.navercorp.nid.login.NLoginConfigurator;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.callback.SSOLoginCallback;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandlerOnActivityStarted;
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandlerOnLoginSuccess;
import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.IntroActivity;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.data.DownloadSaveData;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.database.DBControlDownloadSaveList;
import com.nhn.android.nbooks.deviceid.RegisterDeviceIdBaseHelper;
import com.nhn.android.nbooks.deviceid.RegisterMultiDeviceIdHelper;
import com.nhn.android.nbooks.entry.MyLoginInfoDataAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.pushnoti.PushNotificationManager;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 로그인과 관련된 제반 사항을 처리하는 클래스이다.<br>
 * 로그인, 로그 아웃에 따른 데이터의 처리와 관련된 내용이다.
 */
public class LogInHelper {

    private static final String TAG = "LogInHelper";


    /**
     * Created when the class loads, using the application context; the Handler made in the
     * constructor binds to the looper of the thread that loads this class.
     */
    private static LogInHelper instance = new LogInHelper(NaverBooksApplication.getContext());

    private Context context;

    private Handler handler;

    /**
     * One-shot listeners: each postListener method notifies every entry and then clears the list,
     * so a listener must be added again for every login attempt.
     */
    private List<ILoginListener> listenerList;

    private BroadcastReceiver mLoginReceiver; // 로그인,로그아웃 BroadcastReceiver

    /** OnActivityStarted, OnLoginSuccess 을 글로벌로 구현하기 위해 **/
    private NLoginGlobalUIHandlerOnActivityStarted globalUIHandlerOnActivityStarted;

    private NLoginGlobalUIHandlerOnLoginSuccess globalUIHandlerOnLoginSuccess;

    /** 세션 Based의 타임 아웃 관련 처리 **/
    private static final int LOGIN_SESSION_EXPIRED_TIME = 3000000;// 50분

    /**
     * Time the app went to the background, in milliseconds from CurrentTimeHelper; 0 means never
     * set, which isLoginSessionTimeout treats as no timeout.
     */
    private long appPauseTime;

    /**
     * Milliseconds (20 s) that requestLogin waits for the SSO callback before
     * loginResponseWaitCallback gives up.
     */
    private static final int RESPONSE_WAIT_TIME = 20000;

    /**
     * Fires only if onSSOLoginFinished did not remove it within RESPONSE_WAIT_TIME: it cancels the
     * pending login request and then logs out with no activity and no completion UI.
     */
    private Runnable loginResponseWaitCallback = new Runnable() {

        @Override
        public void run() {
            cancelRequest();
            requestLogout(null, false);
        }
    };

    /** 네비 우측 상단 도토리 업데이트를 위한 SSO 로그인 리스너 **/
    private ILoginListener loginListenerForCouponCountUpdate;

    /**
     * Single long-lived listener kept apart from listenerList, so clearing that list after a
     * notification does not drop it; only updateNavigation calls it.
     */
    private ILoginListener listenerForNavigation;


    /**
     * IntroActivity 에서 NLoginManager 초기화용 메소드..
     * @param context
     */
    public static void initialize(Context context) {
        // Must run before this class makes any NidLoginManager call; the arguments are handed to
        // the login library as given.
        NLoginConfigurator.setConfiguration(context, "naverbooks", "009", true, false, null);
    }

    public static LogInHelper getSingleton() {
        return instance;
    }

    private LogInHelper(Context context) {
        this.context = context;
        this.handler = new Handler();
        // Wrapped with Collections.synchronizedList so each single add, remove and contains call
        // is atomic.
        this.listenerList = Collections.synchronizedList(new ArrayList<ILoginListener>());
    }

    public void addLoginListener(ILoginListener listener) {
        // Duplicates and null are ignored, so adding the same listener twice still yields one
        // callback per notification.
        if (listener != null && listenerList.contains(listener) == false) {
            listenerList.add(listener);
        }
    }

    public void removeLoginListener(ILoginListener loginListener) {
        if (loginListener != null) {
            listenerList.remove(loginListener);
        }
    }

    /**
     * Example: pausing at time T and checking at T + 3,000,001 ms gives a gap above 3,000,000 (50
     * minutes), so true; a gap of exactly 3,000,000 is still false because the comparison is
     * strict.
     */
    public boolean isLoginSessionTimeout() {
        boolean ret = false;
        if (appPauseTime != 0) {
            long curTime = CurrentTimeHelper.getInstance().getCurrentTimeMillis();
            long gapTime = curTime - appPauseTime;
            ret = LOGIN_SESSION_EXPIRED_TIME < gapTime;
        }
        return ret;
    }

    public void setAppPauseTime() {
        appPauseTime = CurrentTimeHelper.getInstance().getCurrentTimeMillis(); // 앱이 background 로 전환된 시각을 세팅...
    }

    /**
     * 임의 requestCode를 이용하여 LoginActivity를 실행 시킨다. (startActivityForResult)
     * @param activity  호출하는 Activity
     * @param reqCode   이 값으로 로그인 성공여부 판단
     */
    public void startLoginActivityForResult(Activity activity, int reqCode) {
        // The global handlers are registered before launching, so a successful login from this
        // screen runs processSuccessLogin with mustFinishActivity true.
        setGlobalLoginUIHandler();
        NidLoginManager.INSTANCE.startLoginActivityForResult(activity, reqCode);
    }

    public void startLoginActivityForResult(Activity activity) {
        // Request code 1021 lets the caller's onActivityResult tell this login apart from 1029
        // (coupon box) and 1022 (login info).
        startLoginActivityForResult(activity, 1021);//임의의 값
    }

    public void startLoginActivityForMovingCouponBoxResult(Activity activity) {
        setGlobalLoginUIHandler();
        NidLoginManager.INSTANCE.startLoginActivityForResult(activity, 1029);//임의의 값
    }

    public void startLoginInfoActivityForResult(Activity activity) {

        setGlobalLoginUIHandler();
        NidLoginManager.INSTANCE.startLoginInfoActivityForResult(activity, 1022);//임의의 값
    }

    /**
     * A second call does nothing while a receiver exists; unRegisterLoginReceiver nulls the field
     * so a later call can register again.
     */
    public void registerLoginReceiver() {

        //브로드캐스트 선언
        if (mLoginReceiver == null) {
            mLoginReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }

                    DebugLogger.d(TAG, "Broadcast onReceive() : intent.getAction() :" + intent.getAction());

                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }
                    if (action.equals("com.nhn.android.nid.login.started")) {
                    } else if (action.equals("com.nhn.android.nid.login.finished")) {
                    } else if (action.equals("com.nhn.android.nid.logout.started")) {
                    } else if (action.equals("com.nhn.android.nid.logout.finished")) {
                    }
                }
            };

            //브로드캐스트 인텐트필터 선언(원하는 Broadcast만 받기 위한 선언이다.)
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.nhn.android.nid.login.started");
            intentFilter.addAction("com.nhn.android.nid.login.finished");
            intentFilter.addAction("com.nhn.android.nid.logout.started");
            intentFilter.addAction("com.nhn.android.nid.logout.finished");

            //브로드캐스트 등록
            LocalBroadcastManager.getInstance(context).registerReceiver(mLoginReceiver, intentFilter);
        }

    }

    public void unRegisterLoginReceiver() {
        if (mLoginReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mLoginReceiver);
            mLoginReceiver = null;
        }
    }

    /**
     * Creates each handler at most once and registers the pair with NidLoginManager only when at
     * least one was missing, so after the first call later calls do nothing.
     */
    private void setGlobalLoginUIHandler() {

        if (globalUIHandlerOnActivityStarted == null || globalUIHandlerOnLoginSuccess == null) {
            if (globalUIHandlerOnActivityStarted == null) {
                globalUIHandlerOnActivityStarted = new NLoginGlobalUIHandlerOnActivityStarted() {
                    @Override
                    public void run(Context context) {
                        super.run(context);
                    }
                };
            }

            if (globalUIHandlerOnLoginSuccess == null) {
                globalUIHandlerOnLoginSuccess = new NLoginGlobalUIHandlerOnLoginSuccess() {
                    @Override
                    public void run(Context context) {
                        super.run(context);

                        if (context != null) {
                            // Assumes the library passes an Activity here; any other Context would
                            // fail this cast.
                            Activity activity = (Activity) context;
                            if (LogInHelper.this.isLoginState()) {
                                // Compared before processSuccessLogin because the last login id is
                                // overwritten only later, in requestDeviceRegistration; once it is
                                // saved the two ids match and the account switch can no longer be
                                // seen.
                                if (!TextUtils.equals(getLastLoginId(), getNaverId())) {
                                    // 저번 로그인id와 다른 계정으로 로그인 했을때, 다운로드 취소
                                    doCancelAllDownload();
                                }
                                processSuccessLogin(activity, true);
                            }
                        }
                    }
                };
            }
            NidLoginManager.INSTANCE.setGlobalLoginUIHandler(globalUIHandlerOnActivityStarted, globalUIHandlerOnLoginSuccess);
        }
    }

    private boolean notRequestMyInfo = false;

    /**
     * With a null activity the top of ActivityStack is used instead; if that is also null, nothing
     * starts and false is returned.
     */
    public boolean requestLogin(Activity activity, boolean notRequestMyInfo, ILoginListener loginListener) {

        boolean started = false;
        if (activity == null) {

            Activity tempActivity = ActivityStack.getTopActivity();
            started = requestLogin(tempActivity, loginListener);
        } else {
            started = requestLogin(activity, loginListener);
        }
        if (started) {
            // Set after the inner call because the inner call resets notRequestMyInfo to false
            // when it starts a new SSO login; the flag sticks only when a login was started or was
            // already in progress.
            this.notRequestMyInfo = notRequestMyInfo;
        }
        return started;
    }

    /**
     * @param activity
     * @param loginListener
     * @return 성공 : true, 실패 : false
     */
    public boolean requestLogin(Activity activity, ILoginListener loginListener) {

        boolean started = false;
        // Already logged in: the listener is told of success at once, is not added to
        // listenerList, and false is returned because no login was started.
        if (isLoginState()) {
            if (loginListener != null) {
                loginListener.onLoginSuccess();
            }
        } else if (activity != null) {
            if (loginListener != null) {
                addLoginListener(loginListener);
            }
            // While a login is running, the listener only joins listenerList and is notified by
            // that running login; no second timer is posted.
            if (NidLoginManager.INSTANCE.isBusy()) {// 로그인중이면 새로 로그인 요청을 하지 않음
                started = true;
            } else {
                doNonBlockingSsoLogin(activity);
                notRequestMyInfo = false;
                // Starts the 20-second guard; onSSOLoginFinished removes it, otherwise
                // loginResponseWaitCallback cancels and logs out.
                handler.postDelayed(loginResponseWaitCallback, RESPONSE_WAIT_TIME);
                started = true;
            }
        }

        return started;
    }

    /**
     * SSO 로그인을 non-Blocking 으로 처리한다.
     * 로그인이 끝나면 로그인 유무를 체크하여 성공/실패 후 처리를 수행한다.
     *
     * @param - activity
     */
    public void doNonBlockingSsoLogin(Activity activity) {
        doNonBlockingSsoLogin(activity, null);
    }

    /**
     * Success is judged by isLoginState after the call, not by successFlag. A non-null
     * loginListener is kept in loginListenerForCouponCountUpdate and is called only when device
     * registration ends with code 0; this method posts no timeout of its own.
     */
    public void doNonBlockingSsoLogin(final Activity activity, final ILoginListener loginListener) {

        NidLoginManager.INSTANCE.nonBlockingSsoLogin(activity, new SSOLoginCallback() {

            // 로그인 후 작업 수행

            @Override
            public void onSSOLoginStarted() {
            }

            @Override
            public void onSSOLoginFinished(boolean successFlag, LoginResult loginRes) {

                // The guard is removed first so the timeout cannot log out a login that has just
                // finished.
                handler.removeCallbacks(loginResponseWaitCallback);
                if (isLoginState()) {
                    DebugLogger.d(TAG, "SSO 로그인 끝 - isLoginState == true");

                    if (loginListener != null) {
                        loginListenerForCouponCountUpdate = loginListener;
                    }

                    // mustFinishActivity is false here, so the SSO path never finishes the
                    // caller's activity.
                    processSuccessLogin(activity, false);
                    ContentDownloadController.getInstance().checkDBDownloadSaveList(context);
                } else {
                    processLoginFailure();
                }
            }
        });
    }

    /**
     * 로그아웃을 요청한다.
     */
    public void requestLogout(Activity activity, boolean completeUI) {

        // activity may be null, as the timeout callback passes it; completeUI goes to the library
        // unchanged.
        NidLoginManager.INSTANCE.nonBlockingLogout(activity, completeUI, new LogoutEventCallback() {

            // 로그아웃 후 작업 수행

            @Override
            public void onLogoutStart() {
            }

            @Override
            public void onLogoutResult(boolean isSuccess) {

                // The logged-in state after the call picks the branch, not isSuccess: still logged
                // in only sends an NClicks event, while logged out runs onLogout, which cancels
                // downloads and notifies listeners with onLogout.
                if (NidLoginManager.INSTANCE.isLoggedIn()) {
                    NClicks.getSingleton().requestNClick("exe.login", 0, 0);
                } else {
                    onLogout();
                }
            }
        });
    }

    /**
     * Always returns true whatever the outcome; loginListener receives onLogout only if the state
     * afterwards is logged out.
     */
    public boolean logout(Activity activity, ILoginListener loginListener) {
        addLoginListener(loginListener);
        requestLogout(activity, false);
        return true;
    }

    /**
     * 로그인과 관련된 request를 cancel한다.
     */
    public void cancelRequest() {
        NidLoginManager.INSTANCE.cancelRequest();
    }

    /**
     * 로그인 실패 후 처리를 수행한다.
     */
    private void processLoginFailure() {
        // Clearing the flag keeps a failed login's skip-my-info choice from carrying over to the
        // next attempt.
        notRequestMyInfo = false;
        postListenerOnLoginFailed();
    }

    /**
     * 로그인 성공 후 처리를 수행한다.
     */
    private void processSuccessLogin(Activity activity, boolean mustFinishActivity) {

        // On an account switch the library sync time, the first-sync flag and the download
        // timestamp are reset for the new account; the widget's download status is reset only when
        // an activity is present and must be finished, as on the global-handler path.
        if (!TextUtils.equals(getNaverId(), getLastLoginId())) { //다른 계정으로 로그인 했을때..

            final PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();

            preferenceHelper.setLibrarySyncLastUpdate(""); // 내서재 동기화 시간 초기화
            preferenceHelper.setCombineMyLibraryFirstSync(true);
            preferenceHelper.setDownloadLastUpdate(0);

            if (activity != null && mustFinishActivity) {
                MyLibraryWidgetUtility.resetContentDownloadStatus(activity.getApplicationContext());
            }
        }

        // The flag is used up here, so only one login skips the my-info request.
        if (notRequestMyInfo) {// 내 정보 요청 없이 기기 등록만 진행
            notRequestMyInfo = false;
            requestDeviceRegistration(activity, mustFinishActivity);
        } else {
            requestMyInfo(activity, mustFinishActivity);
        }
    }

    private void requestMyInfo(final Activity activity, final boolean mustFinishActivity) {
        MyInfoHelperDelegator.getInstance().requestMyInfoData(new IContentListListener() {

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                // While still logged in, the failure ends in a logout, so listeners get onLogout
                // instead of onLoginFailed; only when already logged out do they get
                // onLoginFailed.
                Toast.makeText(context, R.string.myinfo_failed_retry_login, Toast.LENGTH_LONG).show();
                if (isLoginState()) {
                    requestLogout(activity, false);
                    if (activity != null && mustFinishActivity) {
                        activity.finish();
                    }

                } else {
                    processLoginFailure();
                }
            }

            @Override
            public void onListCompleted(AbstractContentListWorker worker,
                    ContentListRequest contentListRequest) {

                MyLoginInfoDataAdapter itemData = null;
                if (contentListRequest.getResult() != null) {
                    itemData = new MyLoginInfoDataAdapter(contentListRequest.getResult());
                }

                if (itemData == null) {
                    if (contentListRequest.errorCode != null) {
                        if (TextUtils.isEmpty(contentListRequest.errorMsg)) {
                            Toast.makeText(context, R.string.myinfo_failed_retry_login, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, contentListRequest.errorMsg, Toast.LENGTH_LONG).show();
                        }

                        // Only error code "203" sends onLoginFailed here, ahead of the logout
                        // below; other codes just show the toast and go on to the logout.
                        if (contentListRequest.errorCode.equals("203") == true) {
                            // 본인인증받지 않은 계정입니다.(국내 디바이스로 인증해야 합니다.)
                            processLoginFailure();
                        }
                    } else {
                        Toast.makeText(context, R.string.myinfo_failed_retry_login, Toast.LENGTH_LONG).show();
                    }

                    if (isLoginState()) {
                        requestLogout(activity, false); // with finishing activity
                        if (activity != null && mustFinishActivity == true) {
                            activity.finish();
                        }
                    }
                } else {
                    // A non-null result moves on to device registration; the parsed data is not
                    // used further here.
                    requestDeviceRegistration(activity, mustFinishActivity);
                }

            }

        });
    }

    /**
     * Only resultCode 0 updates preferences and notifies listeners; any other code leaves
     * listenerList untouched and still finishes the activity when asked.
     */
    private void requestDeviceRegistration(Activity activity, final boolean mustFinishActivity) {

        RegisterMultiDeviceIdHelper helper;

        if (activity == null) {
            helper = new RegisterMultiDeviceIdHelper(ActivityStack.getTopActivity());
        } else {
            helper = new RegisterMultiDeviceIdHelper(activity);
        }
        helper.checkAfterLogin(new RegisterDeviceIdBaseHelper.IAfterLoginListener() {

            @Override
            public void onAfterLoginEvent(int resultCode) {
                switch (resultCode) {
                case 0: // 기기 등록 완료
                    if (loginListenerForCouponCountUpdate != null) {
                        loginListenerForCouponCountUpdate.onLoginSuccess();
                    }

                    final PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();

                    // preCouponCount is the freshly loaded server count; nowCouponCount is the
                    // stored count for the same account, or 0 after an account switch. Example:
                    // server 5 and stored 3 set the badge, server 3 and stored 3 do not, and after
                    // a switch any count above 0 sets it.
                    int preCouponCount = MyInfoHelperDelegator.getInstance().getCouponCount();
                    preferenceHelper.setCouponLastUpdate(MyInfoHelperDelegator.getInstance()
                            .getCouponLastIssueTime());

                    // 새로운 쿠폰(도토리)이 들어왔을 때 N배지 설정
                    int nowCouponCount = (TextUtils.equals(preferenceHelper.getLastLoginId(), getNaverId())) ?
                            preferenceHelper.getCouponCount() : 0;
                    boolean isNeedNewBadge = (preCouponCount > nowCouponCount) ? true : false;

                    preferenceHelper.setCouponCount(preCouponCount);
                    preferenceHelper.setNeedNewBadge(isNeedNewBadge);

                    // Saved only after the coupon comparison, which reads the old value.
                    preferenceHelper.setLastLoginId(getNaverId());
                    preferenceHelper.setLastUserAge(getAge());
                    preferenceHelper.setSelfAuth(MyInfoHelperDelegator.getInstance().getSelfAuthYn());//for plugin


                    // login되었을 때, 한 번만 체크하도록...
                    PushNotiPreferenceHelper pushNotiPreferenceHelper = PushNotiPreferenceHelper.getInstance();
                    // Registers for push if either push setting is on; otherwise it unregisters
                    // only when a registration id is stored.
                    if (pushNotiPreferenceHelper.isUsedPushNoti() || pushNotiPreferenceHelper.isUsedEventPushNoti()) {
                        PushNotificationManager.registerPushNotification(NaverBooksApplication.getContext());
                    } else {
                        String registrationId = pushNotiPreferenceHelper.getRegistrationId();
                        if (!TextUtils.isEmpty(registrationId)) {
                            PushNotificationManager.unregisterPushNotification(NaverBooksApplication.getContext());
                        }
                    }

                    // When the popup flag is not yet set and the saved-download table returns a
                    // null list, the flag is set to true.
                    if (!ContentDownloadService.getIsShowedDownloadContinuingPopup()) {

                        DBControlDownloadSaveList db = new DBControlDownloadSaveList();
                        final String order = "requestTime asc";
                        ArrayList<DownloadSaveData> dataList = db.getList(order);
                        if (dataList == null) {
                            ContentDownloadService.setIsShowedDownloadContinuingPopup(true);
                        }
                    }

                    // Listeners are notified last, after every preference above is saved, and the
                    // list is then cleared.
                    postListenerOnLoginSuccess();
                    break;
                default:
                    break;
                }// - end of switch

                // Runs for every resultCode, so the activity is finished even when registration
                // did not return 0.
                if (activity != null && mustFinishActivity) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Resets the flag, cancels downloads and then notifies onLogout listeners, which clears the
     * list.
     */
    private void onLogout() {
        notRequestMyInfo = false;
        doCancelAllDownload();

        postListenerOnLogout();
    }

    /**
     * 다운로드를 종료시킨다.
     */
    private void doCancelAllDownload() {

        //물품 다운로드 중지.
        ContentDownloadController downController = ContentDownloadController.getInstance();
        ArrayList<DownloadedContentList.DownloadItemData> itemList = downController.getList();
        // A null or empty list does nothing, so no toast appears when nothing was downloading; the
        // toast is also skipped when there is no top activity or it is IntroActivity.
        if (itemList != null && itemList.size() != 0) {
            downController.cancelAllDownload();
            Activity activity = ActivityStack.getTopActivity();
            if (activity != null && !(activity instanceof IntroActivity)) {
                Toast.makeText(activity, R.string.toast_message_download_cancel, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each non-null listener is called once, then the list is cleared.
     */
    private void postListenerOnLoginSuccess() {

        if (listenerList != null) {
            DebugLogger.v(TAG, "chooo listenerList()=" + listenerList);
            for (ILoginListener listener : listenerList) {
                if (listener != null) {
                    DebugLogger.v(TAG, "chooo listener....... " + listener);
                    listener.onLoginSuccess();
                }
            }
            DebugLogger.v(TAG, "chooo listenerList clear");
            listenerList.clear();
        }
    }

    private void postListenerOnLoginFailed() {

        if (listenerList != null) {
            for (ILoginListener listener : listenerList) {
                if (listener != null) {
                    listener.onLoginFailed();
                }
            }
            DebugLogger.v(TAG, "chooo postListenerOnLoginFailed() listenrList clear..");
            listenerList.clear();
        }
    }

    private void postListenerOnLogout() {

        if (listenerList != null) {
            for (ILoginListener listener : listenerList) {
                if (listener != null) {
                    listener.onLogout();
                }
            }
            DebugLogger.v(TAG, "chooo postListenerOnLogout() listenrList clear..");
            listenerList.clear();
        }
    }

    /**
     * 현재 로그인 중인지 여부를 체크한다.
     */
    public boolean isLogining() {
        return NidLoginManager.INSTANCE.isBusy();
    }

    /**
     * 마지막 로그인에 사용한 사용자 아이디를 반환한다.
     */
    public String getLastLoginId() {
        return PreferenceHelper.getInstance().getLastLoginId();
    }

    /**
     * 항상 false를 리턴한다.
     */
    public boolean equalUserPassword(String password) {
        return false;
    }

    /**
     * 로그인 상태임을 확인한다.
     *
     * @return true: 로그인 상태, false: 로그아웃 상태
     */
    public boolean isLoginState() {
        // Unit-test builds report logged in whatever the library says.
        if (NaverBooksBuild.isUnitTest) {
            return true;
        }
        return NidLoginManager.INSTANCE.isLoggedIn();
    }

    /**
     * 현재 사용자의 아이디를 반환한다.(어떤 계정 로그인이어도 naver id 보여준다.)
     *
     * @return
     */
    public String getNaverId() {

        // A null or empty id becomes the empty string, so callers and TextUtils.equals comparisons
        // never see null; getUserId returns the raw value.
        String id = NidLoginManager.INSTANCE.getEffectiveId();
        if (TextUtils.isEmpty(id)) {
            id = "";//null로 리턴 안되게..
        }
        return id;
    }
    /**
     * 현재 사용자의 쿠키값을 반환한다.
     *
     * @return
     */
    public static String getCookie() {
        return NidLoginManager.INSTANCE.getCookie();
    }

    /**
     * 그룹 아이디 여부를 체크한다.
     */
    public boolean isGroupId() {
        return NidLoginManager.INSTANCE.isGroupId();
    }

    /**
     * 현재 로그인의 계정 아이디를 반환한다.
     *
     * @return
     */
    public String getUserId() {
        return NidLoginManager.INSTANCE.getEffectiveId();
    }

    /**
     * 생년과 올해 연도의 차이로 나이를 계산하여 반환한다.
     */
    public int getAge() {
        // Formatted as yyyy-MM-dd so that calculateAge can read the year from the first four
        // characters, the same layout as the birthday.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        String today = formatter.format(new Date());

        String birth = NidLoginManager.INSTANCE.getLoginAccountInfo().mBirthday; // "yyyy-MM-dd" 형식

        return calculateAge(birth, today);
    }

    /**
     * Uses only the year part, so months and days are ignored: a birth year 20 below the current
     * year yields 20 even before the birthday. An empty input yields -1, and a year that is not
     * numeric or shorter than four characters leaves the result at 0.
     */
    private int calculateAge(String birth, String today) {
        int age = 0;
        if (TextUtils.isEmpty(birth) == false && TextUtils.isEmpty(today) == false) {
            try {
                int year_b = Integer.valueOf(birth.substring(0, 4));
                int year_t = Integer.valueOf(today.substring(0, 4));

                age = (year_t - year_b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DebugLogger.e(TAG, "++ birth is empty... maybe???");
            age = -1;
        }
        return age;
    }

    @Override
    public String toString() {
        String str = "[NAVERBOOKS] ********** LoginHelper **********\n";
        str += "[NAVERBOOKS] userId : " + getUserId() + "\n";
        str += "[NAVERBOOKS] naverId : " + getNaverId() + "\n";
        str += "[NAVERBOOKS] Cookie : " + getCookie() + "\n";
        return str;
    }

    public void setLoginListenerForNavigation(ILoginListener loginListener) {
        DebugLogger.i(TAG, "setLoginListenerForNavigation=" + loginListener);
        listenerForNavigation = loginListener;
    }

    public void updateNavigation() {
        DebugLogger.i(TAG, "updateNavigation=" + listenerForNavigation);
        if (listenerForNavigation != null) {
            listenerForNavigation.onLoginSuccess();
        }
    }

    /**
     * Returns the library's result of refreshing the cookie with a 500 ms timeout.
     */
    public boolean forceLoginStateCheck(Context context) {
        return NidLoginManager.INSTANCE.refreshCookie(context, 500);//timeout : 500ms
    }
}
