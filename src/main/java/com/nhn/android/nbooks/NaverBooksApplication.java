/*
 * Sets up process-wide services when the app starts and exposes them, along with shared flags,
 * through static accessors. onCreate first stores the instance in static fields, because later
 * steps read them: the logger setup uses context, the media receiver uses appContext, and login
 * initialization uses context. After that it starts NeloLog, requests the notice count, records
 * first-run state, registers a storage broadcast receiver, and initializes MACManager, the
 * network, login and AceClient helpers. The static getters return null or defaults until onCreate
 * has run.
 */
package com.nhn.android.nbooks;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.naver.api.security.client.MACManager;
import com.naver.api.util.Type;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.AceClientHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketreaderIntentReceiver;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.model.handler.HandlerLifeCycleManager;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.Version;
import com.nhncorp.nelo2.android.NeloLog;

/**
 * Naver Books 의 Aplication클래스.
 *
 */
public class NaverBooksApplication extends Application implements NaverNoticeManager.NewNoticeCountRequestHandler {

    private static final String TAG = "NaverBooksApplication";

    private static final String NELO_SERVER_URL = "log-collector.example";
    private static final int NELO_SERVER_PORT = 10006;
    /**
     * onCreate picks one of these project ids: the dev id for any host type other than GATEWAY,
     * and the release id otherwise.
     */
    private static final String MOBILE_NBOOKS_PROJECT_ID = "mobile_booksapp_android";
    private static final String MOBILE_NBOOKS_DEV_PROJECT_ID = "mobile_booksapp_android_dev";

    /**
     * Both fields refer to the same instance once onCreate has run. Before that, getContext
     * returns null.
     */
    private static Context context = null;
    private static NaverBooksApplication appContext = null;
    private static int newNoticeCount = 0;
    private static NetworkStater networkStater = null;

    /**
     * The receiver is set just before registration and cleared only after a successful unregister.
     * A non-null value makes registerMediaReceiver do nothing.
     */
    private BroadcastReceiver intentReceiver;
    /**
     * The flag starts as true and changes only through setSdcardMounted. It is separate from the
     * live check done in isMediaUnmounted.
     */
    private static boolean sdcardMounted = true;

    private static int statusBarHeight = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        // The returned path is not used; the call creates the app's external files directory if it
        // does not exist yet.
        getExternalFilesDir(null);

        HandlerLifeCycleManager.appStarted();

        // These fields are assigned before the steps below because those steps read them.
        appContext = this;
        context = this;

        // DEV서버인지에 따라 로거 경로를 다르게 설정
        if (NaverBooksBuild.HOST_TYPE != ServerAPIConstants.HostType.GATEWAY){
            // Any host type other than GATEWAY logs to the dev project.
            NeloLog.init(this, NELO_SERVER_URL, NELO_SERVER_PORT, MOBILE_NBOOKS_DEV_PROJECT_ID,Version.getCurrentVersion(context));
        } else if(NaverBooksBuild.HOST_TYPE == ServerAPIConstants.HostType.GATEWAY){
            NeloLog.init(this, NELO_SERVER_URL, NELO_SERVER_PORT, MOBILE_NBOOKS_PROJECT_ID,Version.getCurrentVersion(context));
        }

        NaverNoticeManager naverNoticeManager = NaverNoticeManager.getInstance();
        // The application itself is the handler, so the count arrives later through
        // onNewNoticeCount.
        naverNoticeManager.checkNewNoticeCount(this, this);

        if (!isFirstRunning()) { // 첫구동 여부 설정
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
            preferenceHelper.setFirstRunning(false);
        }

        // 외장 sd-card의 mount, unmount여부를 확인하기 위한 브로드캐스트 리시버 등록
        registerMediaReceiver();
        // 매니저 초기화
        try {
            // A failure here is only printed, and startup continues.
            MACManager.initialize(Type.FILE, "NHNAPIGatewayKey.properties");
        } catch(Exception e) {
            e.printStackTrace();
        }

        networkStater = NetworkStater.getInstance();

        SPLogManager.getInstance();

        LogInHelper.initialize(context);

        AceClientHelper aceClientHelper = AceClientHelper.getInstance();
        aceClientHelper.init(this);
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so startup code can load classes from
        // secondary dex files.
        MultiDex.install(base);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DebugLogger.e(TAG, "onLowMemory()!!");
    }

    @Override
    public void onTerminate() {
        HandlerLifeCycleManager.appTerminated();
        super.onTerminate();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 네트워크 관련 api를 제공하기 위한 클래스에 대한 객체 return.
     */
    public static NetworkStater getNetworkStaterInstance() {
        return networkStater;
    }

    /**
     * 미디어리시버를 등록한다.
     */
    public static void registerMediaReceiver() {
        // Does nothing before onCreate has set appContext, or when a receiver is already stored.
        if (appContext != null) {
            if (appContext.intentReceiver == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
                intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
                intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);

                intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
                // Media broadcasts carry a file: URI, and a filter with no data scheme only
                // matches intents without data. Without this scheme, none of the actions above
                // would be delivered.
                intentFilter.addDataScheme("file");

                // The receiver is stored before registering. If a SecurityException is thrown, the
                // field stays set and later calls will not try again.
                appContext.intentReceiver = new PocketreaderIntentReceiver();
                try {
                    appContext.registerReceiver(appContext.intentReceiver, intentFilter);
                } catch (SecurityException e) {
                    DebugLogger.w(TAG, "SecurityException: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 미디어리시버를 해제한다.
     */
    public static void unregisterMediaReceiver() {
        if (appContext != null) {
            if (appContext.intentReceiver != null) {
                try {
                    appContext.unregisterReceiver(appContext.intentReceiver);
                    // The field is cleared only when unregistering succeeds. If it throws, the
                    // receiver stays stored and registerMediaReceiver remains a no-op.
                    appContext.intentReceiver = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 미디어가 unmount되었는지 여부를 파악한다.
     *
     * @return true : 미디어가 unmount된 상태. false : 미디어가 사용가능한 상태.
     */
    public static boolean isMediaUnmounted() {
        String state = Environment.getExternalStorageState();

        // Unmounted, shared, removed and the literal state "eject" count as unavailable. Mounted,
        // read-only and every other state return false.
        if (state.equals(Environment.MEDIA_UNMOUNTED) || state.equals(Environment.MEDIA_SHARED)
                || state.equals(Environment.MEDIA_REMOVED) || state.equals("eject")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSdcardMounted() {
        return sdcardMounted;
    }

    public static void setSdcardMounted(boolean sdcardMounted) {
        NaverBooksApplication.sdcardMounted = sdcardMounted;
    }

    /**
     * 어플리케이션이실행된 적이 있는지. 즉, 첫 구동이면 true를 return한다.
     *
     * @return 첫 구동 여부
     */
    public static boolean isFirstRunning() {
        boolean bResult = false;
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();

        // 첫구동 여부 설정
        if(preferenceHelper.isFirstRunning()){
            bResult = true;
        }

        return bResult;
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * This only stores the value; nothing here measures the status bar, so getStatusBarHeight
     * returns 0 until a caller sets it.
     */
    public static void setStatusBarHeight(int height) {
        statusBarHeight = height;
    }

    /**
     * 네이버 공지사항 새소식 갯수를 설정함
     */
    public static void setNewNoticeCount(int newNoticeCount) {
        NaverBooksApplication.newNoticeCount = newNoticeCount;
        DebugLogger.i(TAG, "setNewNoticeCount(" + newNoticeCount + ")");
    }

    /**
     * 네이버 공지사항 새소식 갯수를 불러옴
     */
    public static int getNewNoticeCount() {
        DebugLogger.i(TAG, "getNewNoticeCount(" + newNoticeCount + ")");
        return newNoticeCount;
    }

    /**
     * callback 방식으로 Count값을 전달받음.
     */
    @Override
    public void onNewNoticeCount(int count) {
        // This is the reply to the checkNewNoticeCount request made in onCreate. The count is
        // cached for getNewNoticeCount and goes back to 0 when the process restarts.
        DebugLogger.i(TAG, "onNewNoticeCount:" + count);
        NaverBooksApplication.setNewNoticeCount(count);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // TRIM_MEMORY_UI_HIDDEN means the app's UI has just left the screen, so the last event
        // time is saved at that point.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            AceClientHelper.getInstance().getAceClient().saveLastEventTime();
        }
    }
}
