/*
 * Keeps the app's settings in memory and writes changes back to one private SharedPreferences file
 * named com.nhn.android.nbooks.settings. getInstance builds one shared object on first use, and
 * its private constructor reads the stored keys once. While reading, it turns stored text into
 * library enums with fallbacks, resets widget values on first run, and rebuilds the saved popup
 * notice and server host. Getters after that return only cached fields. Setters write through the
 * parent's addSharedpreference and then update the cache, and many of them skip the write when the
 * value has not changed.
 */
package com.nhn.android.nbooks.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.constants.ServerAPIConstants.HostType;
import com.nhn.android.nbooks.constants.ServiceAPIConstants;
import com.nhn.android.nbooks.entry.PopupNotificationInfo;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryBookmark;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryCategory;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryContentSortType;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryGroupMode;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryLayout;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryVolumeSortType;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.Date;

/**
 * 환경설정 값들을 처리하는 유틸
 */
public final class PreferenceHelper extends AbstractPreferenceHelper implements ServiceAPIConstants {

    /**
     * Log tag for the DebugLogger calls in the group-mode, self-auth and home banner methods.
     */
    static final String TAG = "PreferenceHelper";

    /**
     * The single shared object. getInstance creates it on the first call and returns the same one
     * after that.
     */
    private static PreferenceHelper instance;

    /**
     * This static field, like the other static caches below, is filled by the constructor's reads,
     * so its value is only meaningful once getInstance has run at least once.
     */
    private static boolean isLoginCheck;

    private static boolean isAutoDelete;

    private static String lastLoginId;

    private static String inputLoginId;

    private static boolean isAllow3gNetwork;

    private static boolean isAllow3gPopup;

    private static String updateVersion;

    private static int lastUserAge;

    private static boolean isAllowSendIndividualInfo;

    private static String lcsBcookie;

    /**
     * The constructor does not read this field back, so it starts false in each process even
     * though setMediaEjected stores it under settings.media.ejected.
     */
    private static boolean isMediaEjected;

    private static boolean preloadContentInstalled;

    private static String myDeviceId;

    private static long downloadLastUpdate;

    private static int downloadSortId;

    private static int downloadPartSortId;

    /**
     * Instance caches such as this one are loaded by the constructor, just like the static ones,
     * and the setters change them in the same way.
     */
    private boolean isDownloadGroupViewMode;

    /**
     * These initial enum values are always replaced in the constructor, either by the parsed
     * stored name or by the fallback chosen there.
     */
    private LibraryOptionConstants.LibraryLayout libraryLayoutType = LibraryOptionConstants.LibraryLayout.GRID_TYPE;

    private LibraryOptionConstants.LibraryCategory libraryCategory = LibraryOptionConstants.LibraryCategory.ALL;

    private LibraryOptionConstants.LibraryContentSortType librarySort = LibraryOptionConstants.LibraryContentSortType.NEW;

    private LibraryOptionConstants.LibraryVolumeSortType libraryVolumeSort = LibraryOptionConstants.LibraryVolumeSortType.PUBLISH_DATE_ASC;

    private LibraryOptionConstants.LibraryBookmark libraryBookmarkType = LibraryOptionConstants.LibraryBookmark.DEFAULT;

    private LibraryOptionConstants.LibraryGroupMode libraryGroupMode = LibraryOptionConstants.LibraryGroupMode.ON;

    private PopupNotificationInfo popupNotificationInfo;

    /**
     * Every flag from here to isPopupDisplayed starts true, and each is read back with a
     * stored-value default of true as well, so a fresh install sees true for all of them.
     */
    private boolean isFirstRunning = true;

    private boolean isCombineMyLibraryFirstRunning = true;

    private boolean isCombineMyLibraryFirstSync = true;

    private boolean isMyLibraryLockContentFirstRunning = true;

    private boolean isFirstChoiceOfScrollTopBtn = true;

    private boolean isFirstChoiceOfScrollBottomBtn = true;

    private boolean isPopupDisplayed = true;

    /**
     * Starts false and is read back with a default of false, which means the thumbnail migration
     * counts as not done until setIsMigratedOldThumbnailCache(true) is called.
     */
    private boolean isMigratedOdlThumbnailCache = false;

    /**
     * Widget theme and transparency are forced to 0 and persisted when the constructor sees the
     * first-run flag set.
     */
    private int widgetTheme = 0;

    private int widgetTransparency = 0;

    private static String faceBookLoginId;

    private static String faceBookAccToken;

    private static long faceBookAccExpires;

    private static String twitterLoginId;

    /**
     * Content id, volume and page number are kept by setContentId, setVolume and setPageNum. Their
     * docs describe these as the content open when the app ended abnormally.
     */
    private static int forceStopContentId ;

    private static int forceStopVolume ;

    private static String forceStopPageNum ;

    private static boolean isNovelPageMovingEffect;

    private static boolean needDeleteNovelBookmark;

    private static boolean isNeedUpdateDownloadPath;

    /**
     * Blanked in memory by the constructor while the combined-library first-sync flag is true. The
     * stored copy is left as it was.
     */
    private String librarySyncLastUpdate;

    private long couponLastUpdate;

    private boolean isNeedNewBadge;

    private int couponCount;

    private boolean selfAuthYn;

    /**
     * Banner ids default to an empty string when nothing is stored, and each setter overwrites its
     * id without comparing it to the old one.
     */
    private String eventComicBannerId;
    private String eventNovelBannerId;
    private String eventEbookBannerId;

    /**
     * Stays null if the stored host name matches none of the six names the constructor compares
     * against.
     */
    private ServerAPIConstants.HostType serverApiHost;
    private String serialHomeLastGenreCode;

    /**
     * Kept in preferences under the key "tabName", not under a settings-prefixed key.
     */
    private int lastSelectedFragment;
    /**
     * Stored as the enum's ordinal under "SERVICE_TAB" and turned back into a type through
     * ContentServiceType.getContentServiceType.
     */
    private ContentServiceType lastSelectedService;

    /**
     * Epoch milliseconds per service type. getHomeGenreLastUpdateTime reports a 0 here as null.
     */
    private long homeGenreNovelLastUpdateTime;
    private long homeGenreComicLastUpdateTime;
    private long homeGenreEbookLastUpdateTime;

    /**
     * Lazy creation with no locking. The first call must come after
     * NaverBooksApplication.getContext() can return a context, because the constructor opens the
     * preferences file through it.
     */
    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }

        return instance;
    }

    private PreferenceHelper() {
        // Some keys are read directly from this SharedPreferences with explicit defaults. Others
        // go through getSharedpreference, whose defaults for a missing key come from the parent
        // class.
        SharedPreferences settings = NaverBooksApplication.getContext().getSharedPreferences("com.nhn.android.nbooks.settings", Context.MODE_PRIVATE);
        isLoginCheck = settings.getBoolean("settings.login.logincheck", true);

        isAllow3gPopup = settings.getBoolean("settings.allow.3gPopup", true);
        isAutoDelete = settings.getBoolean("settings.login.autoDelete", false);
        isFirstRunning = settings.getBoolean("settings.app.firstRunning", true);
        isNeedUpdateDownloadPath = settings.getBoolean("settings.app.needUpdateDownloadPath", true);
        isMigratedOdlThumbnailCache = settings.getBoolean("settings.app.migratedOldThumbnailCache", false);

        // Each getSharedpreference read is cast according to its code letter: 'S' to String, 'B'
        // to Boolean, 'I' to Integer and 'L' to Long. The setters pass the same letters when
        // writing.
        lastLoginId = (String) getSharedpreference(
                "settings.login.loginid", 'S');
        inputLoginId = (String) getSharedpreference(
                "settings.login.inputloginid", 'S');
        isAllow3gNetwork = (Boolean) getSharedpreference(
                "settings.allow.3gNetwork", 'B');
        updateVersion = (String) getSharedpreference(
                "settings.version.update", 'S');
        lastUserAge = (Integer) getSharedpreference("settings.login.userage", 'I');
        selfAuthYn = (Boolean) getSharedpreference("settings.login.selfAuthYn", 'B');
        isAllowSendIndividualInfo = (Boolean) getSharedpreference(
                "settings.allow.sendindividualinfo", 'B');
        lcsBcookie = (String) getSharedpreference("settings.lcs.bcookie", 'S');
        preloadContentInstalled = (Boolean) getSharedpreference(
                "settings.preload.installed", 'B');
        myDeviceId = (String) getSharedpreference("settings.device.id", 'S');
        downloadLastUpdate = (Long) getSharedpreference(
                "settings.download.lastUpdate", 'L');
        downloadSortId = (Integer) getSharedpreference(
                "settings.download.sortType", 'I');
        downloadPartSortId = (Integer) getSharedpreference(
                "settings.download.partSortType", 'I');
        isDownloadGroupViewMode = (Boolean) getSharedpreference(
                "settings.download.groupViewMode", 'B');

        faceBookLoginId = (String) getSharedpreference(
                "settings.login.facebook", 'S');
        faceBookAccToken = (String) getSharedpreference(
                "settings.login.token", 'S');
        faceBookAccExpires = (Long) getSharedpreference(
                "settings.username.expires", 'L');

        twitterLoginId = (String) getSharedpreference(
                "settings.login.twitter", 'S');

        // The library setters store an enum's toString() text, and this block turns that text back
        // with valueOf. Empty text and unknown names both fall back to GRID_TYPE, because valueOf
        // throws IllegalArgumentException for a name the enum lacks.
        String viewType = (String) getSharedpreference(
                "settings.library.viewtype", 'S');
        if (!TextUtils.isEmpty(viewType)) {
            try {
                libraryLayoutType = LibraryLayout.valueOf(viewType);
            } catch (IllegalArgumentException e) {
                libraryLayoutType = LibraryLayout.GRID_TYPE;
            }
        } else {
            libraryLayoutType = LibraryLayout.GRID_TYPE;
        }

        // Same parse-with-fallback pattern as the view type. Missing or unknown text gives
        // LibraryCategory.ALL.
        String cateString = (String) getSharedpreference(
                "settings.library.category", 'S');
        if (!TextUtils.isEmpty(cateString)) {
            try {
                libraryCategory = LibraryCategory.valueOf(cateString);
            } catch (IllegalArgumentException e) {
                libraryCategory = LibraryCategory.ALL;
            }
        } else {
            libraryCategory = LibraryCategory.ALL;
        }

        // Missing or unknown sort text falls back to LibraryContentSortType.NEW.
        String librarySortString = (String) getSharedpreference(
                "settings.library.sort", 'S');
        if (!TextUtils.isEmpty(librarySortString)) {
            try {
                librarySort = LibraryContentSortType.valueOf(librarySortString);
            } catch (IllegalArgumentException e) {
                librarySort = LibraryContentSortType.NEW;
            }
        } else {
            librarySort = LibraryContentSortType.NEW;
        }

        // Missing or unknown volume sort text falls back to PUBLISH_DATE_ASC.
        String libraryVolumeSortString = (String) getSharedpreference(
                "settings.library.volumeSort", 'S');
        if (!TextUtils.isEmpty(libraryVolumeSortString)) {
            try {
                libraryVolumeSort = LibraryVolumeSortType.valueOf(libraryVolumeSortString);
            } catch (IllegalArgumentException e) {
                libraryVolumeSort = LibraryVolumeSortType.PUBLISH_DATE_ASC;
            }
        } else {
            libraryVolumeSort = LibraryVolumeSortType.PUBLISH_DATE_ASC;
        }

        // Unlike the blocks above, the two fallbacks differ here. Nothing stored gives ON, while
        // stored text that valueOf rejects gives OFF. For example, an empty value yields ON, but a
        // value of "XYZ" throws in valueOf and yields OFF.
        String libraryGroupModeString = (String) getSharedpreference(
                "settings.library.groupMode", 'S');
        if (!TextUtils.isEmpty(libraryGroupModeString)) {
            try {
                libraryGroupMode = LibraryGroupMode.valueOf(libraryGroupModeString);
            } catch (IllegalArgumentException e) {
                libraryGroupMode = LibraryGroupMode.OFF;
            }
        } else {
            libraryGroupMode = LibraryGroupMode.ON;
        }

        // Missing or unknown bookmark text falls back to LibraryBookmark.DEFAULT.
        String libraryBookmarkTypeString = (String) getSharedpreference(
                "settings.library.bookmarkType", 'S');
        if (!TextUtils.isEmpty(libraryBookmarkTypeString)) {
            try {
                libraryBookmarkType = LibraryBookmark.valueOf(libraryBookmarkTypeString);
            } catch (IllegalArgumentException e) {
                libraryBookmarkType = LibraryBookmark.DEFAULT;
            }
        } else {
            libraryBookmarkType = LibraryBookmark.DEFAULT;
        }

        forceStopContentId = (Integer) getSharedpreference(
                "settings.viewer.contentId", 'I');
        forceStopVolume = (Integer) getSharedpreference(
                "settings.viewer.volume", 'I');
        forceStopPageNum = (String) getSharedpreference(
                "settings.viewer.pageNumber", 'S');
        // These two novel flags are read with explicit defaults: false for the page-moving effect
        // and true for the bookmark-delete flag.
        isNovelPageMovingEffect = settings.getBoolean("settings.novel.novelPageMovingEffect", false);
        needDeleteNovelBookmark = settings.getBoolean("settings.novel.needDeleteNovelBookmark", true);
        librarySyncLastUpdate = (String) getSharedpreference(
                "settings.library.syncLastUpdate", 'S');
        isCombineMyLibraryFirstRunning = settings.getBoolean(
                "settings.combinemylibrary.firstRunning", true);
        isMyLibraryLockContentFirstRunning = settings.getBoolean(
                "settings.mylibrarylockcontent.firstRunning", true);
        // The first-sync flag is read after librarySyncLastUpdate, so the clearing below can
        // override the value just loaded.
        isCombineMyLibraryFirstSync = settings.getBoolean("settings.combinemylibrary.firstSync", true);
        // While the first sync has not been marked done, the cached sync time is emptied. The next
        // setLibrarySyncLastUpdate call then always writes, because its check treats an empty
        // cached value as needing a write.
        if (isCombineMyLibraryFirstSync) {
            librarySyncLastUpdate = "";
        }
        // Coupon time and count are read directly with default 0, unlike the purchase badge flag
        // between them, which uses the parent's default.
        couponLastUpdate = settings.getLong("settings.coupon.lastUpdate", 0);
        isNeedNewBadge = (Boolean) getSharedpreference(
                "settings.purchaseinfo.new.badge", 'B');
        couponCount = settings.getInt("settings.coupon.count", 0);
        isFirstChoiceOfScrollTopBtn = settings.getBoolean(
                "settings.scrolltopbtn.firstChoice", true);
        isFirstChoiceOfScrollBottomBtn = settings.getBoolean(
                "settings.scrollbottombtn.firstChoice", true);
        isPopupDisplayed = settings.getBoolean("settings.app.popup.displayed", true);
        eventComicBannerId = settings.getString("settings.app.home.comic.fullBannerId", "");
        eventNovelBannerId = settings.getString("settings.app.home.novel.fullBannerId", "");
        eventEbookBannerId = settings.getString("settings.app.home.ebook.fullBannerId", "");

        // Widget values are read first and may then be overwritten by the first-run reset below.
        widgetTheme =  (Integer) getSharedpreference(
                "settings.app.widget.list.theme", 'I');
        widgetTransparency = (Integer) getSharedpreference(
                "settings.app.widget.list.transparency", 'I');

        // On first run both widget values are set to 0 and written back through setWidgetTheme and
        // setWidgetTransparency. Those two setters write without a change check, so the zeros are
        // stored even if the same values were already there.
        if (isFirstRunning) {
            widgetTransparency = 0;
            widgetTheme = 0;
            // Passing the fields just set to 0 means the setters store 0 and assign 0 back to the
            // same fields.
            setWidgetTheme(widgetTheme);
            setWidgetTransparency(widgetTransparency);
        }

        // Despite its name, this rebuilds the popup notice from the strings stored by
        // setPopupNotificationInfo, with empty strings for any that are missing.
        createEmptyPopupNotificationInfo(settings);

        // When no host is stored, the build's HOST_TYPE name is compared instead. If either that
        // name or a stored one matches none of the six branches below, serverApiHost keeps its
        // field value of null.
        String tempServerApiHost = settings.getString("settings.server.api.host", NaverBooksBuild.HOST_TYPE.toString());
        if (tempServerApiHost.equals(ServerAPIConstants.HostType.DEV.toString())) {
            serverApiHost = ServerAPIConstants.HostType.DEV;
        } else if (tempServerApiHost.equals(ServerAPIConstants.HostType.DEV2.toString())) {
            serverApiHost = ServerAPIConstants.HostType.DEV2;
        } else if (tempServerApiHost.equals(ServerAPIConstants.HostType.DEV_GATEWAY.toString())) {
            serverApiHost = ServerAPIConstants.HostType.DEV_GATEWAY;
        } else if (tempServerApiHost.equals(ServerAPIConstants.HostType.STAGING_NON_GATEWAY.toString())) {
            serverApiHost = ServerAPIConstants.HostType.STAGING_NON_GATEWAY;
        } else if (tempServerApiHost.equals(ServerAPIConstants.HostType.STAGING.toString())) {
            serverApiHost = ServerAPIConstants.HostType.STAGING;
        } else if (tempServerApiHost.equals(ServerAPIConstants.HostType.GATEWAY.toString())) {
            serverApiHost = ServerAPIConstants.HostType.GATEWAY;
        }

        // The last serial-home genre code is restored as stored text, with no parsing.
        serialHomeLastGenreCode = (String)getSharedpreference("settings.app.serialhome.lastgenrecode", 'S');

        lastSelectedFragment = (Integer) getSharedpreference("tabName", 'I');
        // The stored int is the ordinal written by setLastSelectedService. Turning it back into a
        // ContentServiceType is left to getContentServiceType.
        lastSelectedService = ContentServiceType.getContentServiceType((Integer)getSharedpreference("SERVICE_TAB", 'I'));

        // These three keys start with "setting." rather than "settings.", and they must stay
        // identical to the keys written in setHomeGenreLastUpdateTime.
        homeGenreNovelLastUpdateTime = (Long)getSharedpreference("setting.app.homegenre.novel.lastupdatetime", 'L');
        homeGenreComicLastUpdateTime = (Long)getSharedpreference("setting.app.homegenre.comic.lastupdatetime", 'L');
        homeGenreEbookLastUpdateTime = (Long)getSharedpreference("setting.app.homegenre.ebook.lastupdatetime", 'L');
    }

    /**
     * Builds the notice from the five stored strings, each defaulting to an empty string. The
     * owner id is applied to the built object afterwards, not through the Builder.
     */
    private void createEmptyPopupNotificationInfo(SharedPreferences settings) {
        PopupNotificationInfo.Builder popupNotificationInfoBuilder = new PopupNotificationInfo.Builder();
        popupNotificationInfoBuilder.setTitle(settings.getString("settings.app.popup.title", ""));
        popupNotificationInfoBuilder.setBodyMessage(settings.getString("settings.app.popup.bodyMessage", ""));
        popupNotificationInfoBuilder.setPositiveButtonName(settings.getString("settings.app.popup.buttonName", ""));
        popupNotificationInfoBuilder.setPositiveButtonMoveUrl(settings.getString("settings.app.popup.buttonUrl", ""));
        popupNotificationInfoBuilder.setDisplayExpireDate(settings.getString("settings.app.popup.expireDate", ""));

        popupNotificationInfo = popupNotificationInfoBuilder.build();
        // The owner id read here is the login id that setPopupNotificationInfo saved when the
        // notice was stored.
        popupNotificationInfo.setOwnerId(settings.getString("settings.app.popup.ownerId", ""));
    }

    /**
     * 로그인 체크 여부
     *
     * @return
     */
    public boolean isLoginCheck() {
        return isLoginCheck;
    }

    /**
     * 로그인 체크 여부 설정
     *
     * @param isCheck
     */
    public void setLoginCheck(boolean isCheck) {
        // Writes only on an actual change, so repeated calls with the same value cost no disk
        // write. The cache is updated after the write is issued.
        if (isLoginCheck != isCheck) {
            addSharedpreference("settings.login.logincheck", isCheck,
                    'B', "com.nhn.android.nbooks.settings");
            isLoginCheck = isCheck;
        }
    }

    /**
     * 자동 삭제 여부
     *
     * @return
     */
    public boolean isAutoDelete() {
        return isAutoDelete;
    }

    /**
     * 자동 삭제 여부 설정
     *
     * @param isDelete
     */
    public void setAutoDelete(boolean isDelete) {
        // Same write-on-change pattern as setLoginCheck, applied to the auto-delete flag.
        if (isAutoDelete != isDelete) {
            addSharedpreference("settings.login.autoDelete", isDelete, 'B',
                    "com.nhn.android.nbooks.settings");

            isAutoDelete = isDelete;
        }
    }

    /**
     * Fixes the preferences file name, so every read in the constructor uses the same file the
     * setters write to.
     */
    private Object getSharedpreference(String property, char datatype) {
        return super.getSharedpreference("com.nhn.android.nbooks.settings", property, datatype);
    }

    /**
     * 마지막으로 로그인한 네이버 아이디 설정
     *
     * @param naverId
     */
    public void setLastLoginId(String naverId) {
        // String setters write when the cached value is empty or differs from the new one. For
        // example, cached "a" with argument "a" skips the write, cached "a" with "b" writes, and a
        // cached empty value is always rewritten. TextUtils.equals also accepts null on either
        // side.
        if (TextUtils.isEmpty(lastLoginId) || !TextUtils.equals(lastLoginId, naverId)) {
            addSharedpreference("settings.login.loginid", naverId, 'S',
                    "com.nhn.android.nbooks.settings");
            lastLoginId = naverId;
        }
    }

    /**
     * 마지막으로 로그인한 네이버 아이디 반환
     *
     * @return
     */
    public String getLastLoginId() {
        return lastLoginId;
    }

    /**
     * 최근 입력한 네이버 아이디 설정
     *
     * @param id
     */
    public void setInputLoginId(String id) {
        // Same empty-or-different rule as setLastLoginId, applied to the last typed id.
        if (TextUtils.isEmpty(inputLoginId) || !TextUtils.equals(inputLoginId, id)) {
            addSharedpreference("settings.login.inputloginid", id, 'S',
                    "com.nhn.android.nbooks.settings");
            inputLoginId = id;
        }
    }

    /**
     * 최근 입력한 네이버 아이디 반환
     *
     * @return
     */
    public String getInputNaverId() {
        return inputLoginId;
    }

    /**
     * 3g/4g 네트워크 이용 허용 여부 반환
     *
     * @return
     */
    public boolean isAllow3gNetwork() {
        return isAllow3gNetwork;
    }

    /**
     * 3g/4g 네트워크 이용 허용 여부 설정
     *
     * @param allows3gNetwork
     */
    public void setAllow3gNetwork(boolean allows3gNetwork) {
        // Write-on-change for the mobile network permission flag.
        if (isAllow3gNetwork != allows3gNetwork) {
            addSharedpreference("settings.allow.3gNetwork", allows3gNetwork, 'B',
                    "com.nhn.android.nbooks.settings");
            isAllow3gNetwork = allows3gNetwork;
        }
    }

    /**
     * 3g/4g 네트워크 이용 팝업 표시 여부 반환
     *
     * @return
     */
    public boolean isAllow3gPopup() {
        return isAllow3gPopup;
    }

    /**
     * 3g/4g 네트워크 이용 팝업 표시 여부 설정
     *
     * @param allows3gPopup
     */
    public void setAllow3gPopup(boolean allows3gPopup) {
        // Write-on-change for the mobile network popup flag.
        if (isAllow3gPopup != allows3gPopup) {
            addSharedpreference("settings.allow.3gPopup", allows3gPopup, 'B',
                    "com.nhn.android.nbooks.settings");
            isAllow3gPopup = allows3gPopup;
        }
    }

    /**
     * 업데이트 버전 반환
     *
     * @return
     */
    public String getUpdateVersion() {
        return updateVersion;
    }

    /**
     * 업데이트 버전 설정
     *
     * @param version
     */
    public void setUpdateVersion(String version) {
        // Same empty-or-different rule, so an empty cached version is rewritten even when the
        // argument is also empty.
        if (TextUtils.isEmpty(updateVersion) || !TextUtils.equals(updateVersion, version)) {
            addSharedpreference("settings.version.update", version, 'S',
                    "com.nhn.android.nbooks.settings");
            updateVersion = version;
        }
    }

    public void setLastUserAge(int age) {
        // Integer setters compare by value, so storing the same age twice writes only once.
        if (lastUserAge != age) {
            addSharedpreference("settings.login.userage", age, 'I',
                    "com.nhn.android.nbooks.settings");
            lastUserAge = age;
        }
    }

    public int getLastUserAge() {
        return lastUserAge;
    }

    /**
     * 개인정보 제공 동의 여부 설정
     *
     * @param isAllow
     */
    public void setAllowSendIndividualInfo(boolean isAllow) {
        // Write-on-change for the personal-info consent flag. This class has no getter for it.
        if (isAllowSendIndividualInfo != isAllow) {
            addSharedpreference("settings.allow.sendindividualinfo", isAllow,
                    'B', "com.nhn.android.nbooks.settings");
            isAllowSendIndividualInfo = isAllow;
        }
    }

    /**
     * bcookie 설정
     *
     * @param bCookie
     */
    public void setLcsBcookie(String bCookie) {
        // Writes on every call with no comparison, then updates the cache.
        addSharedpreference("settings.lcs.bcookie", bCookie, 'S',
                "com.nhn.android.nbooks.settings");
        lcsBcookie = bCookie;
    }

    /**
     * bcookie 가져오기
     *
     * @return bcookie
     */
    public String getLcsBcookie() {
        return lcsBcookie;
    }

    /**
     * 외장 메모리 해제 여부 반환
     *
     * @return
     */
    public boolean isMediaEjected() {
        return isMediaEjected;
    }

    /**
     * 외장 메모리 해제 설정
     * @param ejected
     */
    public void setMediaEjected(boolean ejected) {
        // Persisted on change, but only this in-memory field is read back by the getter.
        if (isMediaEjected != ejected) {
            addSharedpreference("settings.media.ejected", ejected, 'B',
                    "com.nhn.android.nbooks.settings");
            isMediaEjected = ejected;
        }
    }

    /**
     * 사전저장 컨텐츠 설치 여부 설정
     *
     * @param isPreloadContentInstalled
     */
    public void setPreloadContentInstalled(boolean isPreloadContentInstalled) {
        // Write-on-change for the preload-installed flag.
        if (preloadContentInstalled != isPreloadContentInstalled) {
            addSharedpreference("settings.preload.installed", isPreloadContentInstalled,
                    'B', "com.nhn.android.nbooks.settings");
            preloadContentInstalled = isPreloadContentInstalled;
        }
    }

    /**
     * 사전저장 컨텐츠 설치 여부 반환
     *
     * @return
     */
    public boolean isPreloadContentInstalled() {
        return preloadContentInstalled;
    }

    /**
     * 기기 ID 설정
     *
     * @param deviceId
     */
    public void setMyDeviceId(String deviceId) {
        // Same empty-or-different rule for the device id.
        if (TextUtils.isEmpty(myDeviceId) || !TextUtils.equals(myDeviceId, deviceId)) {
            addSharedpreference("settings.device.id", deviceId, 'S',
                    "com.nhn.android.nbooks.settings");
            myDeviceId = deviceId;
        }
    }

    /**
     * 기기 ID 반환
     *
     * @return
     */
    public String getMyDeviceId() {
        return myDeviceId;
    }

    /**
     * 다운로드 마지막 갱신시간 설정
     *
     * @param lastUpdate
     */
    public void setDownloadLastUpdate(long lastUpdate) {
        // Long values are compared by value. A timestamp equal to the cached one is not rewritten.
        if (downloadLastUpdate != lastUpdate) {
            addSharedpreference("settings.download.lastUpdate", lastUpdate,
                    'L', "com.nhn.android.nbooks.settings");
            downloadLastUpdate = lastUpdate;
        }
    }

    /**
     * 다운로드 마지막 갱신시간 반환
     *
     * @return
     */
    public long getDownloadLastUpdate() {
        return downloadLastUpdate;
    }

    /**
     * 다운로드 정렬 순서
     *
     * @param sortId
     */
    public void setDownloadSortId(int sortId) {
        // Write-on-change for the download sort id.
        if (downloadSortId != sortId) {
            addSharedpreference("settings.download.sortType", sortId, 'I',
                    "com.nhn.android.nbooks.settings");
            downloadSortId = sortId;
        }
    }

    /**
     * 다운로드 정렬 순서 반환
     *
     * @return
     */
    public int getDownloadSortId() {
        return downloadSortId;
    }

    /**
     * 다운로드 파트 정렬 순서
     *
     * @param sortId
     */
    public void setDownloadPartSortId(int sortId) {
        // Write-on-change for the download part sort id.
        if (downloadPartSortId != sortId) {
            addSharedpreference("settings.download.partSortType", sortId, 'I',
                    "com.nhn.android.nbooks.settings");
            downloadPartSortId = sortId;
        }
    }

    /**
     * 다운로드 파트 정렬 순서 반환
     *
     * @return
     */
    public int getDownloadPartSortId() {
        return downloadPartSortId;
    }

    /**
     * 다운로드 그룹 뷰모드 설정
     *
     * @param mode
     */
    public void setDownloadGroupViewMode(boolean mode) {
        // Write-on-change for the download group view mode.
        if (isDownloadGroupViewMode != mode) {
            addSharedpreference("settings.download.groupViewMode", mode, 'B',
                    "com.nhn.android.nbooks.settings");
            isDownloadGroupViewMode = mode;
        }
    }

    /**
     * 다운로드 그룹 뷰모드 반환
     *
     * @return
     */
    public boolean isDownloadGroupViewMode() {
        return isDownloadGroupViewMode;
    }

    /**
     * 내서재 정렬 기준 설정
     *
     * @param sort
     */
    public void setLibrarySort(LibraryContentSortType sort) {
        // A null argument is ignored. The enum is stored as its toString() text so the
        // constructor's valueOf can parse it back.
        if (sort != null && sort != librarySort) {
            addSharedpreference("settings.library.sort", sort.toString(), 'S',
                    "com.nhn.android.nbooks.settings");

            librarySort = sort;
        }
    }

    /**
     * 내서재 정렬 기준 반환
     *
     * @return
     */
    public LibraryContentSortType getLibrarySort() {
        return librarySort;
    }

    /**
     * 내서재 권 정렬 기준 설정
     *
     * @param sort
     */
    public void setLibraryVolumeSort(LibraryVolumeSortType sort) {
        // Same null check and toString() storage as setLibrarySort.
        if (sort != null && sort != libraryVolumeSort) {
            addSharedpreference("settings.library.volumeSort", sort.toString(),
                    'S', "com.nhn.android.nbooks.settings");

            libraryVolumeSort = sort;
        }
    }

    /**
     * 내서재 권 정렬 기준 반환
     *
     * @return
     */
    public LibraryVolumeSortType getLibraryVolumeSort() {
        return libraryVolumeSort;
    }

    /**
     * 내서재 그룹 모드 설정
     *
     * @param mode
     */
    public void setLibraryGroupMode(LibraryGroupMode mode) {
        // Logs on every call, including calls with null or an unchanged mode, before any check is
        // made.
        DebugLogger.d(TAG, "setLibraryGroupMode mode=" + mode);
        if (mode != null && mode != libraryGroupMode) {
            // Unlike setLibrarySort, the enum object is handed over as is under the 'S' code. The
            // constructor reads this key back as a String and parses it with valueOf.
            addSharedpreference("settings.library.groupMode", mode, 'S',
                    "com.nhn.android.nbooks.settings");

            libraryGroupMode = mode;
        }
    }

    /**
     * 내서재 그룹 모드 반환
     *
     * @return
     */
    public LibraryGroupMode getLibraryGroupMode() {
        DebugLogger.d(TAG, "getLibraryGroupMode mode=" + libraryGroupMode);
        return libraryGroupMode;
    }

    /**
     * 내서재 북마크 분류 설정
     *
     * @param bookmark
     */
    public void setLibraryBookmarkType(LibraryBookmark bookmark) {
        // A null argument is ignored. As with the group mode, the enum object itself is passed
        // under 'S', and the constructor reads the key as text for valueOf.
        if (bookmark != null && bookmark != libraryBookmarkType) {
            addSharedpreference("settings.library.bookmarkType", bookmark,
                    'S', "com.nhn.android.nbooks.settings");

            libraryBookmarkType = bookmark;
        }
    }

    /**
     * 썸네일이 old path에서 new path로 마이그레이트 됨을 설정
     * @param isMigratedOldThumbnailCache
     */
    public void setIsMigratedOldThumbnailCache(boolean isMigratedOldThumbnailCache) {
        // Write-on-change for the migration flag. The getter isMigratedOldThumbnailCache returns
        // this same field.
        if (isMigratedOdlThumbnailCache != isMigratedOldThumbnailCache) {
            addSharedpreference("settings.app.migratedOldThumbnailCache", isMigratedOldThumbnailCache,
                    'B', "com.nhn.android.nbooks.settings");
            isMigratedOdlThumbnailCache = isMigratedOldThumbnailCache;
        }
    }

    /**
     * 통합내서재 첫 진입 여부
     *
     * @return
     */
    public boolean isCombineMyLibraryFirstRunning() {
        return isCombineMyLibraryFirstRunning;
    }

    public void setCombineMyLibraryFirstRunning(boolean isFirstRunning) {
        // Write-on-change for the combined-library first-entry flag.
        if (isCombineMyLibraryFirstRunning != isFirstRunning) {
            addSharedpreference("settings.combinemylibrary.firstRunning", isFirstRunning,
                    'B', "com.nhn.android.nbooks.settings");

            isCombineMyLibraryFirstRunning = isFirstRunning;
        }
    }

    /**
     * 잠금도서에 대한 첫 진입 여부
     * @return
     */
    public boolean isMyLibraryLockContentFirstRunningFirstRunning() {
        return isMyLibraryLockContentFirstRunning;
    }

    public void setMyLibraryLockContentFirstRunningFirstRunning(boolean isFirstRunning) {
        // Write-on-change for the lock-content first-entry flag.
        if (isMyLibraryLockContentFirstRunning != isFirstRunning) {
            addSharedpreference("settings.mylibrarylockcontent.firstRunning", isFirstRunning,
                    'B', "com.nhn.android.nbooks.settings");

            isMyLibraryLockContentFirstRunning = isFirstRunning;
        }
    }


    /**
     * 통합내서재 첫 동기화 여부
     *
     * @return
     */
    public boolean isCombineMyLibraryFirstSync() {
        return isCombineMyLibraryFirstSync;
    }

    public void setCombineMyLibraryFirstSync(boolean isFirstSync) {
        // Setting this to false stops the constructor from blanking the cached library sync time
        // on later launches.
        if (isCombineMyLibraryFirstSync != isFirstSync) {
            addSharedpreference("settings.combinemylibrary.firstSync", isFirstSync,
                    'B', "com.nhn.android.nbooks.settings");

            isCombineMyLibraryFirstSync = isFirstSync;
        }
    }

    /**
     * 탑 이동 버튼의 첫 선택 여부
     *
     * @return
     */
    public boolean isFirstChoiceOfScrollTopBtn() {
        return isFirstChoiceOfScrollTopBtn;
    }

    public void setFirstChoiceOfScrollTopBtn(boolean isFirstChoice) {
        // Write-on-change for the scroll-to-top first-choice flag.
        if (isFirstChoiceOfScrollTopBtn != isFirstChoice) {
            addSharedpreference("settings.scrolltopbtn.firstChoice", isFirstChoice,
                    'B', "com.nhn.android.nbooks.settings");

            isFirstChoiceOfScrollTopBtn = isFirstChoice;
        }
    }

    /**
     * 바텀 이동 버튼의 첫 선택 여부
     *
     * @return
     */
    public boolean isFirstChoiceOfScrollBottomBtn() {
        return isFirstChoiceOfScrollBottomBtn;
    }

    public void setFirstChoiceOfScrollBottomBtn(boolean isFirstChoice) {
        // Write-on-change for the scroll-to-bottom first-choice flag.
        if (isFirstChoiceOfScrollBottomBtn != isFirstChoice) {
            addSharedpreference("settings.scrollbottombtn.firstChoice", isFirstChoice,
                    'B', "com.nhn.android.nbooks.settings");

            isFirstChoiceOfScrollBottomBtn = isFirstChoice;
        }
    }

    /**
     * 팝업 표시 여부 반환
     *
     * @return
     */
    public boolean isPopupDisplayed() {
        return isPopupDisplayed;
    }

    public void setPopupDisplayed(boolean isPopupDisplayed) {
        // Logs the old and new values under a tag string that differs from TAG, before comparing
        // them.
        DebugLogger.d("RegisterMultiDeviceIdHelper", "setPopupDisplayed old isPopupDisplayed="+this.isPopupDisplayed +", new isPopupDisplayed="+isPopupDisplayed);
        // Write-on-change for the popup-displayed flag.
        if (this.isPopupDisplayed != isPopupDisplayed) {
            addSharedpreference("settings.app.popup.displayed", isPopupDisplayed,
                    'B', "com.nhn.android.nbooks.settings");

            this.isPopupDisplayed = isPopupDisplayed;
        }
    }

    /**
     * The argument must be non-null, because its getters are called right after it is cached. Its
     * five fields are written with no change check.
     */
    public void setPopupNotificationInfo(PopupNotificationInfo popupNotificationInfo) {
        this.popupNotificationInfo = popupNotificationInfo;

        addSharedpreference("settings.app.popup.title", popupNotificationInfo.getTitle(),
                'S', "com.nhn.android.nbooks.settings");
        addSharedpreference("settings.app.popup.bodyMessage", popupNotificationInfo.getBodyMessage(),
                'S', "com.nhn.android.nbooks.settings");
        addSharedpreference("settings.app.popup.buttonName", popupNotificationInfo.getPositiveButtonName(),
                'S', "com.nhn.android.nbooks.settings");
        addSharedpreference("settings.app.popup.buttonUrl", popupNotificationInfo.getPositiveButtonMoveUrl(),
                'S', "com.nhn.android.nbooks.settings");
        addSharedpreference("settings.app.popup.expireDate", popupNotificationInfo.getDisplayExpireDate(),
                'S', "com.nhn.android.nbooks.settings");
        // The owner saved is the current cached last login id, not a value taken from the notice.
        // Only the constructor's rebuilt notice gets it through setOwnerId.
        addSharedpreference("settings.app.popup.ownerId", getLastLoginId(),
                'S', "com.nhn.android.nbooks.settings");
    }

    public PopupNotificationInfo getPopupNotificationInfo() {
        return popupNotificationInfo;
    }

    /**
     * 내서재 북마크 분류 반환
     *
     * @return
     */
    public LibraryBookmark getLibraryBookmarkType() {
        return libraryBookmarkType;
    }

    /**
     * 첫 실행 여부 설정
     *
     * @param isFirstRunning
     */
    public void setFirstRunning(boolean isFirstRunning) {
        // Write-on-change for the first-run flag. Setting it to false stops the constructor's
        // widget reset on later launches.
        if (this.isFirstRunning != isFirstRunning) {
            addSharedpreference("settings.app.firstRunning", isFirstRunning,
                    'B', "com.nhn.android.nbooks.settings");

            this.isFirstRunning = isFirstRunning;
        }
    }

    /**
     * 첫 실행 여부 반환
     *
     * @return
     */
    public boolean isFirstRunning() {
        return isFirstRunning;
    }

    /**
     * 과거 버전의 썸네일 캐시들을 새 버전에 맞춰 마이그레이션 했는지 Flag
     * @return
     */
    public boolean isMigratedOldThumbnailCache() {
        return isMigratedOdlThumbnailCache;
    }

    /**
     * 비정상적으로 종료되어질때
     * 해당 컨텐츠 아이디 설정
     *
     * @param id
     */
    public void setContentId(int id) {
        // Write-on-change for the stored content id.
        if (forceStopContentId != id) {
            addSharedpreference("settings.viewer.contentId", id, 'I',
                    "com.nhn.android.nbooks.settings");
            forceStopContentId = id;
        }
    }

    /**
     * 비정상적으로 종료되어질때
     * 해당 컨텐츠 아이디 반환
     *
     * @return
     */
    public int getContentId() {
        return forceStopContentId;
    }


    /**
     * 비정상적으로 종료되어질때
     * 해당 컨텐츠 볼륨아이디 설정
     *
     * @param id
     */
    public void setVolume(int id) {

        // Write-on-change for the stored volume id.
        if (forceStopVolume!= id) {
            addSharedpreference("settings.viewer.volume", id, 'I',
                    "com.nhn.android.nbooks.settings");
            forceStopVolume = id;
        }
    }

    /**
     * 비정상적으로 종료되어질때
     * 해당 컨텐츠 볼륨아이디 반환
     *
     * @return
     */
    public int getVolume() {
        return forceStopVolume;
    }


    /**
     * 비정상적으로 종료되어질때
     * 해당 페이지 넘버 설정
     *
     * @param id
     */
    public void setPageNum(String id) {
        // Uses the same empty-or-different string rule as the login id setters, so an empty cached
        // page number is always rewritten.
        if (TextUtils.isEmpty(forceStopPageNum) || !TextUtils.equals(forceStopPageNum, id)) {
            addSharedpreference("settings.viewer.pageNumber", id, 'S',
                    "com.nhn.android.nbooks.settings");
            forceStopPageNum = id;
        }
    }

    /**
     * 비정상적으로 종료되어질때
     * 해당 페이지 넘버 반환
     *
     * @return
     */
    public String getPageNum() {
        return forceStopPageNum;
    }

    /**
     * 소설 페이지 넘김 효과 사용 여부
     *
     * @return
     */
    public boolean isNovelPageMovingEffect() {
        return isNovelPageMovingEffect;
    }

    public void setNovelPageMovingEffect(boolean isNovelPageMovingEffect) {
        // Write-on-change for the novel page effect flag.
        if (this.isNovelPageMovingEffect != isNovelPageMovingEffect) {
            addSharedpreference("settings.novel.novelPageMovingEffect", isNovelPageMovingEffect,
                    'B', "com.nhn.android.nbooks.settings");

            this.isNovelPageMovingEffect = isNovelPageMovingEffect;
        }
    }

    /**
     * 내서재 분류 반환
     *
     * @return
     */
    public LibraryCategory getLibraryCategory() {
        return libraryCategory;
    }

    /**
     * 내서재 분류 설정
     * @param cate
     */
    public void setLibraryCategory(LibraryCategory cate) {
        // A null argument is ignored, and the category is stored as toString() text for the
        // constructor's valueOf.
        if (cate != null && cate != libraryCategory) {
            addSharedpreference("settings.library.category", cate.toString(), 'S',
                    "com.nhn.android.nbooks.settings");
            libraryCategory = cate;
        }
    }

    /**
     * 라이브러리 보기 형식 반환
     *
     * @return
     */
    public LibraryLayout getLibraryViewType() {
        return libraryLayoutType;
    }

    /**
     * 라이브러리 보기 형식 설정
     * @param viewtype
     */
    public void setLibraryViewType(LibraryLayout viewtype) {
        // A null argument is ignored. The layout name is stored as text and parsed back by the
        // constructor, which falls back to GRID_TYPE.
        if (viewtype != null && viewtype != libraryLayoutType) {
            addSharedpreference("settings.library.viewtype", viewtype.toString(),
                    'S',
                    "com.nhn.android.nbooks.settings");

            libraryLayoutType = viewtype;
        }
    }

    /**
     * 소설북 북마크 삭제 여부 반환
     *
     * @return
     */
    public boolean needDeleteNovelBookmark() {
        return needDeleteNovelBookmark;
    }

    /**
     * 소설북 북마크 삭제 설정
     * @param deleteNovelBookmark
     */
    public void setDeleteNovelBookmark(boolean deleteNovelBookmark) {
        // Write-on-change for the novel bookmark delete flag.
        if (needDeleteNovelBookmark != deleteNovelBookmark) {
            addSharedpreference("settings.novel.needDeleteNovelBookmark", deleteNovelBookmark,
                    'B', "com.nhn.android.nbooks.settings");

            needDeleteNovelBookmark = deleteNovelBookmark;
        }
    }

    /**
     * 내서재 마지막 동기화 시간 반환
     *
     * @return
     */
    public String getLibrarySyncLastUpdate() {
        return librarySyncLastUpdate;
    }

    /**
     * 내서재 마지막 동기화 시간 설정
     *
     * @param lastUpdate
     */
    public void setLibrarySyncLastUpdate(String lastUpdate) {
        // After startup with the first-sync flag still true, the cache is empty, so the first call
        // here always writes, even with a value equal to the stored one.
        if (TextUtils.isEmpty(librarySyncLastUpdate) || !TextUtils.equals(librarySyncLastUpdate, lastUpdate)) {
            addSharedpreference("settings.library.syncLastUpdate", lastUpdate,
                    'S', "com.nhn.android.nbooks.settings");
            librarySyncLastUpdate = lastUpdate;
        }
    }

    /**
     * 트위터 아이디 반환
     *
     * @return
     */
    public String getTwitterLoginId() {
        return twitterLoginId;
    }

    /**
     * 트위터 아이디 설정
     *
     * @param twitterId
     */
    public void setTwitterLoginId(String twitterId) {
        // Writes on every call with no comparison, and the same holds for the three social login
        // setters below.
        addSharedpreference("settings.login.twitter", twitterId, 'S',
                "com.nhn.android.nbooks.settings");
        twitterLoginId = twitterId;
    }

    /**
     * 페북 아이디 반환
     *
     * @return
     */
    public String getFaceBookLoginId() {
        return faceBookLoginId;
    }

    /**
     * 페북 아이디 설정
     *
     * @param faceBookId
     */
    public void setFaceBookLoginId(String faceBookId) {
        // Unconditional write of the Facebook id.
        addSharedpreference("settings.login.facebook", faceBookId, 'S',
                "com.nhn.android.nbooks.settings");
        faceBookLoginId = faceBookId;
    }

    /**
     * 페북 아이디 토큰 반환
     *
     * @return
     */
    public String getFaceBookAccToken() {
        return faceBookAccToken;
    }

    /**
     * 페북 아이디 토큰 설정
     *
     * @param facebooktoken
     */
    public void setFaceBookAccToken(String facebooktoken) {
        // Unconditional write of the Facebook token.
        addSharedpreference("settings.login.token", facebooktoken, 'S',
                "com.nhn.android.nbooks.settings");
        faceBookAccToken = facebooktoken;
    }

    /**
     * 페북 토큰 만료 시간 반환
     * @return
     */
    public long getFaceBookAccExpires() {
        return faceBookAccExpires;
    }

    /**
     * 페북 토큰 만료 시간 설정
     * @param facebookexpires
     */
    public void setFaceBookAccExpires(long facebookexpires) {
        // Unconditional write of the expiry, stored as a long under 'L'.
        addSharedpreference("settings.username.expires", facebookexpires, 'L',
                "com.nhn.android.nbooks.settings");
        faceBookAccExpires = facebookexpires;
    }

    /**
     * 다운로드 컨텐츠 경로 업데이트 필요 플래그 반환
     *
     * @return
     */
    public boolean isNeedUpdateDownloadPath() {
        return isNeedUpdateDownloadPath;
    }

    /**
     * 다운로드 컨텐츠 경로 업데이트 필요 플래그 설정
     * @param needUpdateDownloadPath
     */
    public void setNeedUpdateDownloadPath(boolean needUpdateDownloadPath) {
        // Write-on-change for the download path flag, which is read back with a default of true.
        if (isNeedUpdateDownloadPath != needUpdateDownloadPath) {
            addSharedpreference("settings.app.needUpdateDownloadPath", needUpdateDownloadPath,
                    'B', "com.nhn.android.nbooks.settings");

            isNeedUpdateDownloadPath = needUpdateDownloadPath;
        }
    }

    /**
     * 내 쿠폰함 마지막 업데이트 시간 반환
     * @return
     */
    public long getCouponLastUpdate() {
        return couponLastUpdate;
    }

    /**
     * 내 쿠폰함 마지막 업데이트 시간 설정
     * @param lastUpdate
     */
    public void setCouponLastUpdate(long lastUpdate) {
        // Write-on-change for the coupon timestamp, which is read back with a default of 0.
        if (couponLastUpdate != lastUpdate) {
            addSharedpreference("settings.coupon.lastUpdate", lastUpdate,
                    'L', "com.nhn.android.nbooks.settings");
            couponLastUpdate = lastUpdate;
        }
    }

    /**
     * 내 쿠폰함, 내 구매정보 new 뱃지 필요여부 반환
     * @return
     */
    public boolean getNeedNewBadge() {
        return isNeedNewBadge;
    }

    /**
     * 내 쿠폰함, 내 구매정보 new 뱃지 필요여부 설정
     *
     * @param newBadge
     */
    public void setNeedNewBadge(boolean newBadge) {
        // Write-on-change for the badge flag shared by coupons and purchase info.
        if (isNeedNewBadge != newBadge) {
            addSharedpreference("settings.purchaseinfo.new.badge", newBadge, 'B',
                    "com.nhn.android.nbooks.settings");

            isNeedNewBadge = newBadge;
        }
    }

    /**
     * 내 쿠폰함 개수 반환
     *
     * @return
     */
    public int getCouponCount() {
        return couponCount;
    }

    /**
     * 내 쿠폰함 개수 설정
     *
     * @param count
     */
    public void setCouponCount(int count) {
        // Write-on-change for the coupon count, which is read back with a default of 0.
        if (couponCount != count) {
            addSharedpreference("settings.coupon.count", count, 'I',
                    "com.nhn.android.nbooks.settings");
            couponCount = count;
        }
    }

    /**
     * 본인인증 여부 설정
     *
     * @param selfAuthYn
     */
    public void setSelfAuth(boolean selfAuthYn) {
        // Logs and writes on every call, even when the value is unchanged.
        DebugLogger.d(TAG, "setSelfAuth=" + selfAuthYn);
        addSharedpreference("settings.login.selfAuthYn", selfAuthYn, 'B',
                "com.nhn.android.nbooks.settings");
        this.selfAuthYn = selfAuthYn;
    }

    /**
     * 본인인증 여부 반환
     *
     * @return
     */
    public boolean isSelfAuth() {
        return selfAuthYn;
    }

    public String getClosedComicHomeFullBannerInfo() {
        return eventComicBannerId;
    }

    public void setClosedComicHomeFullBannerInfo(String bannerId) {
        // Each banner setter logs, writes without comparing and then caches, so passing an empty
        // id stores an empty id.
        DebugLogger.d(TAG, "home comic BannerId=" + bannerId);
        addSharedpreference("settings.app.home.comic.fullBannerId", bannerId, 'S',
                "com.nhn.android.nbooks.settings");
        eventComicBannerId = bannerId;
    }

    public String getClosedNovelHomeFullBannerInfo() {
        return eventNovelBannerId;
    }

    public void setClosedNovelHomeFullBannerInfo(String bannerId) {
        DebugLogger.d(TAG, "home novel BannerId=" + bannerId);
        addSharedpreference("settings.app.home.novel.fullBannerId", bannerId, 'S',
                "com.nhn.android.nbooks.settings");
        eventNovelBannerId = bannerId;
    }

    public String getClosedEbookHomeFullBannerInfo() {
        return eventEbookBannerId;
    }

    public void setClosedEbookHomeFullBannerInfo(String bannerId) {
        DebugLogger.d(TAG, "home ebook BannerId=" + bannerId);
        addSharedpreference("settings.app.home.ebook.fullBannerId", bannerId, 'S',
                "com.nhn.android.nbooks.settings");
        eventEbookBannerId = bannerId;
    }

    public void setServerApiHost(HostType hostType) {
        // hostType must be non-null because toString() is called on it. The stored name is what
        // the constructor matches against its six host types.
        addSharedpreference("settings.server.api.host", hostType.toString(), 'S',
                "com.nhn.android.nbooks.settings");
        serverApiHost = hostType;
    }

    public HostType getServerApiHost() {
        return serverApiHost;
    }

    public void setWidgetTheme(int themeId) {
        // Always writes. The constructor relies on this when it resets widgets to 0 on first run.
        addSharedpreference("settings.app.widget.list.theme", themeId, 'I',
                "com.nhn.android.nbooks.settings");
        widgetTheme = themeId;
    }

    public void setWidgetTransparency(int transparency) {
        // Always writes, for the same reason as setWidgetTheme.
        addSharedpreference("settings.app.widget.list.transparency", transparency, 'I',
                "com.nhn.android.nbooks.settings");
        widgetTransparency = transparency;
    }

    public int getWidgetTheme() {
        return widgetTheme;
    }

    public int getWidgetTransparency() {
        return widgetTransparency;
    }

    public void setSerialHomeLastGenreCode(String groupCode) {
        // Unconditional write of the genre code, as plain text.
        addSharedpreference("settings.app.serialhome.lastgenrecode", groupCode, 'S',
                "com.nhn.android.nbooks.settings");
        serialHomeLastGenreCode = groupCode;
    }

    public String getSerialHomeLastGenreCode() {
        return serialHomeLastGenreCode;
    }

    public void setLastSelectedFragment(int selectedFragment) {
        if (lastSelectedFragment != selectedFragment) {
            // Persisted under "tabName", the same key the constructor reads, and only when the
            // index changes.
            addSharedpreference("tabName", selectedFragment,
                    'I', "com.nhn.android.nbooks.settings");
            lastSelectedFragment = selectedFragment;
        }
    }

    public int getLastSelectedFragment() {
        return lastSelectedFragment;
    }

    public void setLastSelectedService(ContentServiceType selectedService) {
        // selectedService must be non-null whenever it differs from the cached value, because
        // ordinal() is called on it. Ordinals depend on the enum's declaration order.
        if (lastSelectedService != selectedService) {
            addSharedpreference("SERVICE_TAB", selectedService.ordinal(),
                    'I', "com.nhn.android.nbooks.settings");
            lastSelectedService = selectedService;
        }
    }

    public ContentServiceType getLastSelectedService() {
        return lastSelectedService;
    }

    public void setHomeGenreLastUpdateTime(ContentServiceType serviceType, Date lastUpdateDate) {
        // lastUpdateDate must be non-null. Its epoch milliseconds are what gets stored and cached.
        long timestamp = lastUpdateDate.getTime();
        String key = "";
        // A switch on an enum needs a non-null serviceType. Only NOVEL, COMIC and EBOOK choose a
        // key and update a cached field.
        switch (serviceType) {
            case NOVEL:
                key = "setting.app.homegenre.novel.lastupdatetime";
                homeGenreNovelLastUpdateTime = timestamp;
                break;
            case COMIC:
                key = "setting.app.homegenre.comic.lastupdatetime";
                homeGenreComicLastUpdateTime = timestamp;
                break;
            case EBOOK:
                key = "setting.app.homegenre.ebook.lastupdatetime";
                homeGenreEbookLastUpdateTime = timestamp;
                break;
        }
        // The timestamp is stored as a long under the key chosen above, matching the constructor's
        // 'L' reads.
        addSharedpreference(key, timestamp, 'L', "com.nhn.android.nbooks.settings");
    }

    public Date getHomeGenreLastUpdateTime(ContentServiceType serviceType) {
        // Starts at 0, so any service type other than the three below falls through to a null
        // result.
        long timestamp = 0;
        switch (serviceType) {
            case NOVEL:
                timestamp = homeGenreNovelLastUpdateTime;
                break;
            case COMIC:
                timestamp = homeGenreComicLastUpdateTime;
                break;
            case EBOOK:
                timestamp = homeGenreEbookLastUpdateTime;
                break;
        }

        // Zero means no time is known. For example, a cached 0 returns null, while a cached 1000
        // returns new Date(1000), one second past the epoch.
        return timestamp == 0 ? null : new Date(timestamp);
    }
}
