/*
 * Hosts the main screen: a drawer whose navigation fragment lists commands that swap the home and
 * my-library fragments in. onCreate reads the launching intent into an IntentArgumentHolder,
 * builds the drawer and its command list, then calls moveTargetPages. That method either reopens
 * the last viewer content, routes an online-store URI to a serial page or category screen, or runs
 * the drawer command picked by service type or tab. onNewIntent repeats that routing for a reused
 * instance. Login callbacks refresh the drawer title and reload home content, and onActivityResult
 * runs the push-enable callback or drops the quick menu's login listener.
 */
package com.naver.android.books.v2.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.naver.android.books.v2.BaseActivityDelegator;
import com.naver.android.books.v2.customviews.QuickMenuView;
import com.naver.android.books.v2.domain.DomainFragment;
import com.naver.android.books.v2.home.main.HomeMainFragment;
import com.naver.android.books.v2.main.navigation.FragmentChanageListener;
import com.naver.android.books.v2.main.navigation.MainActionBarNavigationFragment;
import com.naver.android.books.v2.main.navigation.MainActionBarNavigationItemCommand;
import com.naver.android.books.v2.main.navigation.MenuType;
import com.naver.android.books.v2.main.navigation.NavigationItemListBuilder;
import com.naver.android.books.v2.mylibrary.MyLibraryMainFragment;
import com.naver.android.books.v2.urischeme.URIStringUtil;
import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.HttpHeader;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.QuickmenuviewSetterable;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.database.DBControlBookmark;
import com.nhn.android.nbooks.entry.home.HomeMoreType;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.pushnoti.PushNotificationManager;
import com.nhn.android.nbooks.pushnoti.ui.NewInstallAppPushEnabler;
import com.nhn.android.nbooks.pushnoti.ui.PushEnableActionSetter;
import com.nhn.android.nbooks.search.activities.SearchActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.TimeStampLog;
import com.nhn.android.nbooks.utils.Version;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

import java.util.StringTokenizer;

/**
 * 메인 ActionBarActivity
 */
public class MainActionBarActivity extends BaseActionBarActivity implements
        FragmentChanageListener, PushEnableActionSetter,
        BaseActivityDelegatorGettable, QuickmenuviewSetterable {

    private static final String TAG = "MainActionBarActivity";

    /**
     * Set up in initializeDrawerLayout; drawerToggle is the drawer's listener and is also handed
     * to every navigation command built here.
     */
    private MainActionBarDrawerLayout drawerLayout;
    private MainActionBarNavigationFragment drawerNavigation;
    private MainActionBarDrawerToggle drawerToggle;
    /**
     * Held per instance of this activity. Each onCreate builds it in
     * initializeDrawerLayout, and all navigation commands below go through it.
     */
    private NavigationItemListBuilder.NavigationItemList items;

    /**
     * Static, so NaverNoticeManager.init runs once per process even when the activity is
     * recreated; the completion handler and the notice request still run on every initialize.
     */
    private static boolean isNoticeManagerInitialized = false;
    /**
     * Parsed launch arguments; created in initialize and refilled in place by onNewIntent.
     */
    private IntentArgumentHolder holder;
    /**
     * Created once in initializeDrawerLayout and shared with the command list; onNewIntent updates
     * mylibrary's argument on this same instance instead of creating a new fragment.
     */
    private HomeMainFragment main;
    private MyLibraryMainFragment mylibrary;

    /**
     * True when launched with the needSsoLogin extra; the first onLoginSuccess after that skips
     * the home reload and clears the flag.
     */
    private boolean needSsoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DebugLogger.d(TAG, "onCreate..");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_main_actionbaractivity);

        needSsoLogin = getIntent().getBooleanExtra("needSsoLogin", false);

        DebugLogger.d(TAG, "onCreate..needSsoLogin=" + needSsoLogin);
        if (needSsoLogin) {
            // This activity is passed both as context and as the listener; the result comes back
            // through onLoginSuccess or onLoginFailed.
            LogInHelper.getInstance().doNonBlockingSsoLogin(this, this);
        }

        initialize();
        initializeActionBar();
        initializeDrawerLayout();
        initializeNewInstallSetting();

        moveTargetPages(null);
    }

    /**
     * 첫번째로 표시될 화면을 결정한다. 직전에 실행했던 컨텐츠가 있으면 바로 뷰어를 표시하고, 없으면 지정된
     * Fragment 탭으로 이동한다. Intent가 들어오면 해당 페이지로 이동한다(holder에 이미 추출해 놓은 상태).
     */
    private void moveTargetPages(Bundle myLibraryBundle) {
        DebugLogger.d(TAG, "moveTargetPages:: myLibraryBundle=" + myLibraryBundle);

        // Stays null unless a content list page is opened; null lets holder.tab pick the
        // navigation command below.
        NaverBooksServiceType booksServiceType = null;
        // 최근에 실행했던 뷰어가 없거나 실행하지 못한 경우 URIScheme 등에 따라 이동
        if (!willStartViewer() || !startViewer()) {
            // 시리얼 화면으로 직접 이동해야 하는 경우 처리
            if (willStartSerialHomePage()) {
                // Looks up the fragment by the same tag used when replacing, so one left by an
                // earlier intent can be found.
                DomainFragment domainFragment = (DomainFragment) getSupportFragmentManager()
                        .findFragmentByTag("DomainFragment");
                // groupCode from the URI selects which serial group the NOVEL/SERIES domain
                // fragment shows.
                String groupCode = URIStringUtil.getGroupCode(holder.uri);
                // 같은 DomainFragment가 중복으로 쌓이지 않도록 보이는 것은 먼저 뺀다
                if(null != domainFragment && domainFragment.isVisible()) {
                    getSupportFragmentManager().popBackStack();
                    FragmentReplacer.replaceTo(getSupportFragmentManager(),
                            DomainFragment.createDomainFragment(ContentServiceType.NOVEL,
                                    HomeMoreType.SERIES, groupCode), "DomainFragment");
                } else {
                    FragmentReplacer.replaceTo(getSupportFragmentManager(),
                            DomainFragment.createDomainFragment(ContentServiceType.NOVEL,
                                    HomeMoreType.SERIES, groupCode), "DomainFragment");
                }

                // Returning here skips the drawer commands below, so no tab fragment is executed
                // over the serial page.
                return;
            } else if (willStartContentListPage()) {
                // Refreshes the login title before openContentListPage starts a separate category
                // activity; its returned service type then picks the NOVEL, COMIC or EBOOK command
                // below.
                drawerNavigation.updateNavigation(getLoginInfoTitle());
                booksServiceType = openContentListPage();
            } else if (holder.runby == RunBy.URI_SCHEME_ACTIVITY
                    || holder.runby == RunBy.APPWIDGET) {
                // URI_SCHEME 또는 APPWIDGET으로 들어온 경우 Navigation 갱신
                drawerNavigation.updateNavigation(getLoginInfoTitle());
            }
        }

        // 1차 Navigation Menu
        if (booksServiceType != null
                && booksServiceType == NaverBooksServiceType.NOVEL) {
            // Any other service type, including null, falls through to the tab choice. Example: an
            // online-store URI whose service type is COMIC runs the COMIC command and holder.tab
            // is not consulted.
            items.getNavigationItem(MenuType.NOVEL).getCommand().execute();
        } else if (booksServiceType != null
                && booksServiceType == NaverBooksServiceType.COMIC) {
            items.getNavigationItem(MenuType.COMIC).getCommand().execute();
        } else if (booksServiceType != null
                && booksServiceType == NaverBooksServiceType.EBOOK) {
            items.getNavigationItem(MenuType.EBOOK).getCommand().execute();
        } else {
            // tab 0 opens home and 1 opens my library; a missing tabName was already replaced by
            // the last selected fragment in IntentArgumentHolder.initialize, and any other value
            // opens home.
            if (holder.tab == 0) {
                items.getNavigationItem(MenuType.HOME).getCommand().execute();
            } else if (holder.tab == 1) {
                // 2차 Navigation Refresh
                drawerNavigation.updateNavigation(getLoginInfoTitle());

                // myLibraryBundle is null from onCreate; from onNewIntent it is the new intent's
                // bundle, which is set on the command before it runs.
                if (myLibraryBundle != null) {
                    items.getNavigationItem(MenuType.MY_LIBRARY).getCommand()
                            .setBundle(holder.getMylibraryBundle());
                }
                items.getNavigationItem(MenuType.MY_LIBRARY).getCommand()
                        .execute();
            } else {
                items.getNavigationItem(MenuType.HOME).getCommand().execute();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Logs the raw tabName extra, -1 when it is absent.
        DebugLogger.d(TAG, "onNewIntent..: " + intent.getIntExtra("tabName", -1));
        super.onNewIntent(intent);
        if (holder == null)
            holder = new IntentArgumentHolder();
        // Re-reading overwrites tab, uri, runby and the other fields; contentIds and volumeNos are
        // only reassigned when allVolumeYn is false, so otherwise they keep earlier values.
        holder.initialize(intent);
        // Updates the existing my-library fragment first so the command run by moveTargetPages
        // sees the new arguments.
        mylibrary.setMyLibraryArgument(holder.getMylibraryBundle());
        moveTargetPages(holder.getMylibraryBundle());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // isClickedMenuKey comes from the base class; a menu-key press toggles the drawer instead
        // of showing an options menu.
        if (isClickedMenuKey) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        }
        // Returning false keeps Android from displaying an options menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns false, so no selection is consumed here.
        return false;
    }

    /**
     * Does nothing until runWith replaces it; onActivityResult runs it when request 1021 returns
     * RESULT_OK.
     */
    private Runnable pushEnableRunner = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    public void runWith(Runnable runnable) {
        pushEnableRunner = runnable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1021
                && resultCode == RESULT_OK) {
            pushEnableRunner.run();
        }
        // 로그인이 취소되면 QuickMenuView의 로그인 리스너를 해제한다
        if (requestCode == 1031
                && null != quickMenuView) {
            // resultCode 0 is RESULT_CANCELED; nulling the view also keeps a later 1031 result
            // from touching it again.
            if (0 == resultCode) {
                quickMenuView.removeLoginListener();
                quickMenuView = null;
            }
        }
    }

    private void initialize() {
        // Fills holder from the launching intent first, since drawer setup and routing both read
        // it.
        holder = new IntentArgumentHolder();
        holder.initialize(getIntent());
        // Registers this activity for login events, delivered to onLoginSuccess, onLoginFailed and
        // onLogout.
        LogInHelper.getInstance().setLoginListenerForNavigation(this);

        // The preference flag is cleared before the bookmarks are deleted, so a later launch does
        // not repeat the cleanup.
        if (PreferenceHelper.getInstance().needDeleteNovelBookmark()) {
            PreferenceHelper.getInstance().setDeleteNovelBookmark(false);
            DBControlBookmark bookmark = new DBControlBookmark();
            bookmark.clearAllNovelBookmark();
            bookmark.clear();
        }

        // Any exception from notice setup is printed and swallowed so onCreate continues with the
        // drawer and routing.
        try {
            // NaverNoticeManager - 공지사항 관리 모듈 설정.
            NaverNoticeManager manager = NaverNoticeManager.getInstance();
            if (!isNoticeManagerInitialized) {
                manager.init(ServerAPIConstants.getNoticeManagerServerType(),
                        "naverbooks", HttpHeader.getUserAgentValue(),
                        NClicks.getNClicksReferer());
                isNoticeManagerInitialized = true;
            }
            manager.setCompletedNaverNoticeHandler(new NaverNoticeManager.CompletedNaverNotice() {
                @Override
                public void onCompletedNaverNotice() {
                    // Runs when the notice request completes: closes a showing progress dialog,
                    // then copies the saved update version name and link into Version when update
                    // info exists.
                    if (ProgressDialogHelper.isShowing()) {
                        ProgressDialogHelper.dismiss();
                    }
                    NaverNoticeManager manager = NaverNoticeManager
                            .getInstance();
                    NaverNoticeData updateInfo = manager.getSavedUpdateInfo();
                    if (updateInfo != null) {
                        Version.setUpdateVersionName(updateInfo
                                .getUpdateVersionName());
                        Version.setLinkUrl(updateInfo.getLinkUrl());
                    }
                }
            });
            // Requests notice data for this activity; completion calls the handler set above.
            manager.requestNaverNotice(this);
            TimeStampLog.requestStamp("NOTICE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private void initializeActionBar() {
        // Home-as-up and the home button are enabled, but the bar is hidden right after.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().hide();
    }

    private void initializeDrawerLayout() {
        // The views come from the layout set in onCreate, so this must run after setContentView.
        drawerLayout = (MainActionBarDrawerLayout) findViewById(R.id.drawer_layout);
        drawerNavigation = (MainActionBarNavigationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation);
        drawerToggle = new MainActionBarDrawerToggle(this, drawerLayout,
                R.drawable.ic_back, com.naver.epub.R.string.app_name,
                com.naver.epub.R.string.app_name);
        // The toggle receives the drawer's open and close events.
        drawerLayout.setDrawerListener(drawerToggle);

        // 메인은 1.홈, 2.나의서재
        main = HomeMainFragment.createHomeMainFragment(holder.service);
        mylibrary = new MyLibraryMainFragment();
        // A bundle exists only when the intent carries allVolumeYn, or both content ids and
        // volumes.
        if (holder.getMylibraryBundle() != null) {
            mylibrary.setMyLibraryArgument(holder.getMylibraryBundle());
        }
        // The command list holds these same main, mylibrary, drawer and toggle instances, so its
        // commands switch exactly these fragments.
        items = NavigationItemListBuilder.build(this, drawerLayout,
                drawerToggle, getLoginInfoTitle(), main, mylibrary);
        drawerNavigation.setNavigationItems(items);

        // The putExtra(String, Serializable) overload applies because the layout implements
        // Serializable; the drawer is stored under OBJECT_TAG on this activity's intent.
        getIntent().putExtra(MainActionBarDrawerLayout.OBJECT_TAG, drawerLayout);
    }

    private void initializeNewInstallSetting() {
        // On first run the flag is cleared before the push-permission alert is posted, so the
        // alert is not shown again on the next start.
        if (NaverBooksApplication.isFirstRunning()) {
            // FIXME : First Running 플래그가 SharedPreferences로 관리되고 있다. 여러 군데서 앱의 스타트가 가능하기
            // 때문에 중복 처리를 방지하기 위해 어딘가로 옮기고 플래그 제거 작업필요.
            PreferenceHelper.getInstance().setFirstRunning(false);

            // 첫 실행시 알림 설정 알럿을 노출한다.
            runOnUiThread(new Runnable() {

                @SuppressWarnings("deprecation")
                @Override
                public void run() {

                    AlertDialogEx.Builder ab = DialogHelper
                            .getAlertDialogBuilder(MainActionBarActivity.this);
                    ab.setMessage(R.string.notification_comment);
                    // Both buttons use NewInstallAppPushEnabler with this activity as context and
                    // as its PushEnableActionSetter; true is the agree button, false the decline
                    // button.
                    ab.setPositiveButton(
                            R.string.notification_agree,
                            new NewInstallAppPushEnabler(
                                    MainActionBarActivity.this, // Action
                                                                // Callback
                                                                // Activity
                                    MainActionBarActivity.this, true));
                    ab.setNegativeButton(
                            R.string.notification_disagree,
                            new NewInstallAppPushEnabler(
                                    MainActionBarActivity.this, // Action
                                                                // Callback
                                                                // Activity
                                    MainActionBarActivity.this, false));
                    // Cancelling the dialog turns off both push settings and unregisters push
                    // notifications.
                    ab.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            PushNotiPreferenceHelper.getInstance().setUsedPushNoti(false);
                            PushNotiPreferenceHelper.getInstance().setUsedEventPushNoti(false);
                            PushNotificationManager
                                    .unregisterPushNotification(MainActionBarActivity.this);
                        }
                    });
                    ab.create().show();
                }
            });
        }
    }

    /**
     * App 시작시 최근 실행했던 뷰어의 컨텐츠가 있는지 판단한다.
     * 
     * @return 컨텐츠가 있으면 true, 아니면 false
     */
    private boolean willStartViewer() {
        // A positive stored content id means a last viewer exists; 0 or less means none.
        return PreferenceHelper.getInstance().getContentId() > 0;
    }

    /**
     * 1. 앱시작시 기존에 저장된 마지막 선택한 뷰어 데이터를 바로 보여준다. 2. Intent를 통해 실행된경우 상황에
     * 따라 주어진 데이터를 뷰어로 보여준다.
     * 
     * @return 뷰어가 실행된경우 true, 실패하면 false
     */
    private boolean startViewer() {
        // A viewer opens only in the last branch: tab 0 without a URI, or a tab other than 0 and
        // 1. Tab 0 with a URI, and tab 1 with both id and volume arrays, reset the saved viewer
        // content id and volume to -1 and return false.
        boolean started = false;
        PreferenceHelper preference = PreferenceHelper.getInstance();
        if (holder.tab == 0 && holder.uri != null) {
            preference.setViewerContentId(-1);
            preference.setViewerVolume(-1);
        } else if (holder.tab == 1) {
            if (holder.contentIds != null && holder.volumeNos != null) {
                // exception : Multi volume url scheme
                preference.setViewerContentId(-1);
                preference.setViewerVolume(-1);
            }
        } else {
            int contentId = preference.getContentId();
            int volume = preference.getVolume();
            // findByKey gives null when the saved content is not in the library list; started then
            // stays false and routing continues.
            MyLibraryData myLibData = MyLibraryList.getInstance()
                    .findByKey(contentId, volume);
            if (myLibData != null) {
                String serviceContentsFileType = myLibData
                        .getServiceContentsFileType();
                if (TextUtils.isEmpty(serviceContentsFileType)) {
                    // 파일 타입 정보가 없으면 DB에 업데이트하고 그 값을 사용한다.
                    serviceContentsFileType = MyLibraryList.getInstance()
                            .updateServiceContentsFileType(myLibData);
                }

                // Example: tab 0 passes 2 and any other tab reaching here passes 1 as the
                // gotoPrevious value written into the viewer intent.
                int gotoPrevious;
                if (holder.tab == 0) {
                    gotoPrevious = 2;
                } else {
                    gotoPrevious = 1;
                }
                // The viewer activity class is chosen from the content's file type.
                Intent intent = new Intent(this,
                        ViewerUtil.getViewerActivityClass(serviceContentsFileType));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                myLibData.fillIntentData(intent, gotoPrevious,
                        RunBy.MY_LIBRARY_ACTIVITY);
                startActivity(intent);
                started = true;
            }
        }
        return started;
    }

    private String getLoginInfoTitle() {
        // Drawer title: the logged-in user's id, or the login prompt string when logged out.
        String loginId = LogInHelper.getInstance().isLoggedIn() ? LogInHelper
                .getSingleton().getNaverId()
                : getResources().getString(R.string.setting_text_do_login);
        return loginId;
    }

    /**
     * Snapshot of one intent's extras; allvolume decides whether the single contentid or the
     * comma-split contentIds and volumeNos arrays are filled.
     */
    private class IntentArgumentHolder {
        public int tab;
        public ContentServiceType service;
        public int genre;
        public RunBy runby;
        public boolean allvolume;
        public int contentid;
        public String[] contentIds;
        public String[] volumeNos;
        public Uri uri;

        IntentArgumentHolder() {
            contentIds = null;
            volumeNos = null;
        }

        public void initialize(Intent intent) {
            // -1 marks a missing tabName and is replaced below by the last selected fragment.
            tab = intent.getIntExtra("tabName", -1);
            service = PreferenceHelper.getInstance().getLastSelectedService();
            genre = intent.getIntExtra("genre_no", -1);
            runby = RunBy.getEnum(intent.getStringExtra("run_by"));
            allvolume = intent.getBooleanExtra("allVolumeYn", false);
            if (allvolume) {
                contentid = intent.getIntExtra("content_Id", -1);
            } else {
                // Example: content_Id "12,34" and volume "1,2" give {"12","34"} and {"1","2"}.
                contentIds = getQueryParameterContentId(intent
                        .getStringExtra("content_Id"));
                volumeNos = getQueryParameterVolumeNo(intent
                        .getStringExtra("volume"));
            }
            if (tab == -1) {
                tab = PreferenceHelper.getInstance()
                        .getLastSelectedFragment();
            }
            // The intent data URI feeds online-store routing and the tab 0 check in startViewer.
            uri = intent.getData();

            /* print */
            DebugLogger.d(TAG, "::::::::::::::IntentArgumentHolder initialize start::::::::::::::");
            DebugLogger.d(TAG, "tab=" + tab);
            DebugLogger.d(TAG, "service=" + service);
            DebugLogger.d(TAG, "genre=" + genre);
            DebugLogger.d(TAG, "runby=" + runby);
            DebugLogger.d(TAG, "allvolume=" + allvolume);
            DebugLogger.d(TAG, "contentId=" + contentid);
            DebugLogger.d(TAG, "volumeNos=" + volumeNos);
            DebugLogger.d(TAG, "uri=" + uri);
            DebugLogger.d(TAG, "::::::::::::::IntentArgumentHolder initialize end::::::::::::::");

        }

        /**
         * Returns null when allvolume is false and either array is missing, so callers skip
         * setting my-library arguments.
         */
        public Bundle getMylibraryBundle() {
            Bundle bundle = null;
            if (allvolume) {
                bundle = new Bundle();
                bundle.putBoolean("allVolumeYn", allvolume);
                bundle.putInt("content_Id", contentid);
                bundle.putString("run_by", runby.toString());
            } else {
                if (contentIds != null && volumeNos != null) {
                    bundle = new Bundle();
                    bundle.putStringArray("content_Id", contentIds);
                    bundle.putStringArray("volume", volumeNos);
                }
            }
            return bundle;
        }

        /**
         * StringTokenizer drops empty segments: "1,,2" gives {"1","2"}. Null, empty or comma-only
         * input returns null.
         */
        private String[] getQueryParameterContentId(String keyValue) {
            String[] contentId = null;
            if (!TextUtils.isEmpty(keyValue)) {
                int index = 0;
                StringTokenizer st = new StringTokenizer(keyValue, ",");
                int count = st.countTokens();
                if (count != 0) {
                    contentId = new String[count];
                    while (st.hasMoreTokens()) {
                        contentId[index] = st.nextToken();
                        index++;
                    }
                }
            }
            return contentId;
        }

        /**
         * Same splitting rule as getQueryParameterContentId, applied to the volume extra.
         */
        private String[] getQueryParameterVolumeNo(String keyValue) {
            String[] volumeNo = null;
            if (!TextUtils.isEmpty(keyValue)) {
                int index = 0;
                StringTokenizer st = new StringTokenizer(keyValue, ",");
                int count = st.countTokens();
                if (count != 0) {
                    volumeNo = new String[count];
                    while (st.hasMoreTokens()) {
                        volumeNo[index] = st.nextToken();
                        index++;
                    }
                }
            }
            return volumeNo;

        }
    }

    @Override
    public void moveHomeMainFragment() {
        // Runs the same HOME command the drawer item uses.
        items.getNavigationItem(MenuType.HOME).getCommand().execute();
    }

    @Override
    public void onLoginSuccess() {
        DebugLogger.d(TAG, "onLoginSuccess..needSsoLogin=" + needSsoLogin);
        // After the SSO login started in onCreate, the first success only refreshes the drawer;
        // any later login also clears and re-requests home content.
        drawerNavigation.updateNavigation(getLoginInfoTitle());
        if(!needSsoLogin) {
            main.clearContent();
            main.requestContent();
        }
        needSsoLogin = false;
    }

    @Override
    public void onLoginFailed() {
        DebugLogger.d(TAG, "onLoginFailed..");
    }

    @Override
    public void onLogout() {
        DebugLogger.d(TAG, "onLogout..");
        // The drawer title goes back to the login prompt, and home content is cleared and
        // requested again.
        drawerNavigation.updateNavigation(getLoginInfoTitle());
        main.clearContent();
        main.requestContent();
    }

    @Override
    public void onChangeFragment(String fragmentTag) {
        // Passes the new fragment tag on to the drawer fragment.
        drawerNavigation.onChangeFragment(fragmentTag);
    }

    public void onActionBarDrawerClick(View view) {
        // Logs a top.menu click before opening the drawer.
        NClicks.getInstance().enqueue("top.menu", 0, 0);
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void onActionBarSearchClick(View view) {
        NClicks.getInstance().enqueue("top.search", 0, 0);
        // SINGLE_TOP reuses a search activity already at the top of the stack instead of creating
        // another.
        Intent intent = new Intent(this, SearchActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void onActionBarMylibraryClick(View view) {
        NClicks.getInstance().enqueue("top.library", 0, 0);
        // Builds a fresh command for the shared mylibrary instance with the myLibraryMain tag
        // instead of taking one from the drawer list.
        new MainActionBarNavigationItemCommand(getSupportFragmentManager(),
                mylibrary, drawerLayout, "myLibraryMain", drawerToggle)
                .execute();
    }

    /**
     * 온라인 스토어 URI가 시리얼 그룹을 가리키는지 판단한다.
     */
    private boolean willStartSerialHomePage() {
        // True only for an onlineStore URI whose group type is SERIAL.
        boolean result = false;
        if (isOnlineStoreURIScheme()) {
            UriSchemeActivity.OnlineStoreGroupType groupType = URIStringUtil.getGroupType(holder.uri);

            if (groupType == UriSchemeActivity.OnlineStoreGroupType.SERIAL) {
                result = true;
            }
        }
        return result;

    }

    /**
     * 온라인 스토어 URI로 들어온 경우 컨텐츠 리스트 화면을 연다.
     */
    private boolean willStartContentListPage() {
        boolean result = false;
        // Any onlineStore URI qualifies; moveTargetPages tests the serial case first, so SERIAL
        // URIs never reach this branch.
        result = isOnlineStoreURIScheme();
        return result;
    }

    private boolean isOnlineStoreURIScheme() {
        DebugLogger.d(TAG, "isOnlineStoreURIScheme holder.uri=" + holder.uri);
        boolean result = false;
        if (holder.uri != null) {
            String uriStr = holder.uri.toString();
            // Plain prefix match on the URI string, so any path or query after onlineStore still
            // matches.
            if (uriStr.startsWith("naverbooks://onlineStore")) {
                result = true;
            }
        }
        return result;
    }

    private NaverBooksServiceType openContentListPage() {
        // The service type is returned even when groupType is null or no case matches, so the
        // caller still runs that service's drawer command.
        UriSchemeActivity.OnlineStoreGroupType groupType = URIStringUtil
                .getGroupType(holder.uri);

        NaverBooksServiceType serviceType = URIStringUtil.getServiceType(holder.uri);
        OnlineStoreCategoryDetailType onlineStoreCategoryDetailType = URIStringUtil.getEventTypeCode(holder.uri);
        int collectionSequence = URIStringUtil.getQueryParameterInt(holder.uri, "collectionSequence");

        DebugLogger.d(TAG, "openContentListPage groupType=" + groupType);

        String genreNo = null;
        if (groupType != null) {
            switch (groupType) {
                case COLLECTION:
                    // PACKAGE_EVENT collections open as PACKAGE_EVENT and every other event type
                    // opens as EVENT, both keyed by collectionSequence as a string.
                    if (onlineStoreCategoryDetailType == OnlineStoreCategoryDetailType.PACKAGE_EVENT) {
                        // 이벤트 collection
                        CategoryDetailActivity.runCategoryDetailActivity(MainActionBarActivity.this,
                                serviceType,
                                "",
                                OnlineStoreCategoryDetailType.PACKAGE_EVENT,
                                String.valueOf(collectionSequence),
                                RunBy.HOME_FRAGMENT);
                    } else {
                        CategoryDetailActivity.runCategoryDetailActivity(MainActionBarActivity.this,
                                serviceType, "",
                                OnlineStoreCategoryDetailType.EVENT,
                                String.valueOf(collectionSequence),
                                RunBy.HOME_FRAGMENT);
                    }
                    break;
                case CATEGORY:
                    genreNo = holder.uri.getQueryParameter("genreNo");

                    // Example: a genreNo of "200" in the URI wins over the intent's genre_no;
                    // without that query and without genre_no the value is "-1".
                    String targetGenreNo = String.valueOf(holder.genre);

                    if (!TextUtils.isEmpty(genreNo)) {
                        targetGenreNo = genreNo;
                    }

                    CategoryDetailActivity.runCategoryDetailActivity(
                            MainActionBarActivity.this,
                            serviceType, "",
                            OnlineStoreCategoryDetailType.GENRENO,
                            targetGenreNo,
                            RunBy.HOME_FRAGMENT);
                    break;
                case SPECIAL:
                    // groupCode is passed as read, null when the query lacks it.
                    String groupCode = holder.uri
                            .getQueryParameter("groupCode");

                    CategoryDetailActivity
                            .runCategoryDetailActivity(
                                    MainActionBarActivity.this,
                                    serviceType,
                                    "",
                                    OnlineStoreCategoryDetailType.SPECIAL,
                                    groupCode,
                                    RunBy.HOME_FRAGMENT);
                    break;
                default:
                    break;
            }
        }
        
        return serviceType;
    }

    @Override
    public BaseActivityDelegator getBaseActivityDelegator() {
        return baseActivityDelegator;
    }

    @Override
    public void onBackPressed() {
        // 홈메인에 전체 배너가 떠 있는 경우 종료시키지 않고 배너를 닫는다.
        if(main.isFullBannerVisible()) {
            main.hideFullBanner();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set by setQuickmenuViewForLoginCancel and cleared in onActivityResult when request 1031
     * comes back cancelled.
     */
    private QuickMenuView quickMenuView;

    @Override
    public void setQuickmenuViewForLoginCancel(QuickMenuView quickMenuView) {
        this.quickMenuView = quickMenuView;
    }
}
