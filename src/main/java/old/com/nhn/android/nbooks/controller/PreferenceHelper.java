/*
 * Loads the app's settings from the private SharedPreferences file
 * "com.nhn.android.nbooks.settings" into fields and then serves them from memory. getInstance
 * creates the single helper on its first call, and its constructor fills both the static and the
 * instance fields, so the static values exist only after that call. Some keys are read through
 * getSettingValue and the parent's getPreference, others straight from SharedPreferences with an
 * explicit default. Most setters compare the new value with the cached one and, only on a change,
 * pass it to the inherited putAsync with a type letter ('S', 'B', 'I' or 'L') and the file name
 * before updating the field; a few always write.
 */
package old.com.nhn.android.nbooks.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.naver.series.SeriesApplication;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.nhn.android.nbooks.entry.PopupNotificationInfo;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryBookmark;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryCategory;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryContentSortType;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryGroupMode;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryLayout;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryVolumeSortType;

import old.com.nhn.android.nbooks.ContentServiceType;

public final class PreferenceHelper extends AbstractPreferenceHelper {
    /**
     * Set by the first getInstance call and kept for the rest of the process.
     */
    private static PreferenceHelper instance = null;

    /**
     * The fields marked static from here on are shared by the class and last for the process, but
     * they are only filled when the constructor runs.
     */
    private static String loginId;
    private static String inputLoginId;
    private static boolean allow3gNetwork;
    private static String versionUpdate;
    private static int userAge;
    private static boolean loginCheck;
    private static boolean allow3gPopup;
    private static boolean autoDeleteLogin;
    /**
     * These initial values are replaced by the constructor with the stored value, which for these
     * four flags also defaults to true when the key is missing.
     */
    private boolean firstRunning = true;
    private boolean combineFirstRunning = true;
    private boolean combineFirstSync = true;
    private boolean lockFirstRunning = true;
    private boolean selfAuthYn;
    private static boolean allowSendIndividualInfo;
    private static String lcsBcookie;
    private static boolean preloadInstalled;
    private static long downloadLastUpdate;
    private static int downloadSortType;
    private static int downloadPartSortType;
    private static String facebookId;
    private static String token;
    private static String twitterId;
    private static int viewerContentId;
    private static int viewerVolume;
    private static String viewerPageNumber;
    private static boolean novelPageMovingEffect;
    private static boolean needDeleteNovelBookmark;
    private static boolean needUpdateDownloadPath;
    private static boolean mediaEjected;
    private String syncLastUpdate;
    private long couponLastUpdate;
    private boolean purchaseInfoNewBadge;
    private int couponCount;
    private boolean scrollTopFirstChoice = true;
    private boolean scrollBottomFirstChoice = true;
    private boolean popupDisplayed = true;
    private String comicFullBannerId;
    private String novelFullBannerId;
    private String ebookFullBannerId;
    private boolean migratedThumbnailCache = false;
    private int widgetListTheme = 0;
    private int widgetListTransparency = 0;
    private String serialHomeGenreCode;
    private String myDeviceId;
    /**
     * Rebuilt in the constructor from the stored popup keys, so it is never null after
     * construction.
     */
    private PopupNotificationInfo popupNotificationInfo;
    /**
     * The library option defaults stay in place unless the constructor finds a valid stored
     * constant name.
     */
    private LibraryLayout libraryLayoutType = LibraryLayout.GRID_TYPE;
    private LibraryCategory libraryCategory = LibraryCategory.ALL;
    private LibraryContentSortType librarySort = LibraryContentSortType.NEW;
    private LibraryVolumeSortType libraryVolumeSort = LibraryVolumeSortType.PUBLISH_DATE_ASC;
    private LibraryBookmark libraryBookmarkType = LibraryBookmark.DEFAULT;
    private LibraryGroupMode libraryGroupMode = LibraryGroupMode.ON;
    private int tabName;
    private ContentServiceType contentServiceType;
    private boolean agreeTermsGuide;
    private boolean agreeTermsValue;
    private long agreeTermsDate;
    private String agreeTermsUrl;
    /**
     * Static like the login id and token, and loaded with them through getSettingValue as a Long.
     */
    private static long usernameExpires;
    private boolean groupViewMode;
    private long novelGenreLastUpdate;
    private long comicGenreLastUpdate;
    private long ebookGenreLastUpdate;
    private String novelFavoriteGenre;
    private boolean novelFavoriteGenreGuideShown;
    private Map primaryCache;
    private Map secondaryCache;

    /**
     * Private so the only way in is getInstance; each read below takes its value from the same
     * settings file.
     */
    private PreferenceHelper() {
        super();
        // Needs SeriesApplication.instance to be set before the first getInstance call; the same
        // file name is passed to getPreference and to every putAsync call.
        SharedPreferences preferences = SeriesApplication.instance.getSharedPreferences("com.nhn.android.nbooks.settings", Context.MODE_PRIVATE);
        // Defaults for the direct reads differ by key: login check and the 3G popup flag read true
        // when missing, auto delete reads false.
        PreferenceHelper.loginCheck = preferences.getBoolean("settings.login.logincheck", true);
        PreferenceHelper.allow3gPopup = preferences.getBoolean("settings.allow.3gPopup", true);
        PreferenceHelper.autoDeleteLogin = preferences.getBoolean("settings.login.autoDelete", false);
        // A missing "settings.app.firstRunning" key reads as true, which turns on the first-run
        // reset of the widget settings further down.
        this.firstRunning = preferences.getBoolean("settings.app.firstRunning", true);
        PreferenceHelper.needUpdateDownloadPath = preferences.getBoolean("settings.app.needUpdateDownloadPath", true);
        this.agreeTermsGuide = preferences.getBoolean("settings.login.agreeTerms.guide", false);
        this.agreeTermsValue = preferences.getBoolean("settings.login.agreeTerms.value", false);
        this.agreeTermsDate = preferences.getLong("settings.login.agreeTerms.date", 0);
        this.agreeTermsUrl = preferences.getString("settings.login.agreeTerms.url", null);
        this.migratedThumbnailCache = preferences.getBoolean("settings.app.migratedOldThumbnailCache", false);

        // getSettingValue returns an Object whose type follows the letter: 'S' results are cast to
        // String, 'B' to Boolean, 'I' to Integer and 'L' to Long, so a null for 'B', 'I' or 'L'
        // would throw NullPointerException when unboxed.
        PreferenceHelper.loginId = (String) this.getSettingValue("settings.login.loginid", 'S');
        PreferenceHelper.inputLoginId = (String) this.getSettingValue("settings.login.inputloginid", 'S');
        PreferenceHelper.allow3gNetwork = ((boolean) (((Boolean) (this.getSettingValue("settings.allow.3gNetwork", 'B')))));
        PreferenceHelper.versionUpdate = (String) this.getSettingValue("settings.version.update", 'S');
        PreferenceHelper.userAge = ((int) (((Integer) (this.getSettingValue("settings.login.userage", 'I')))));
        this.selfAuthYn = ((boolean) (((Boolean) (this.getSettingValue("settings.login.selfAuthYn", 'B')))));
        PreferenceHelper.allowSendIndividualInfo = ((boolean) (((Boolean) (this.getSettingValue("settings.allow.sendindividualinfo", 'B')))));
        PreferenceHelper.lcsBcookie = (String) this.getSettingValue("settings.lcs.bcookie", 'S');
        PreferenceHelper.preloadInstalled = ((boolean) (((Boolean) (this.getSettingValue("settings.preload.installed", 'B')))));
        PreferenceHelper.downloadLastUpdate = ((long) (((Long) (this.getSettingValue("settings.download.lastUpdate", 'L')))));
        PreferenceHelper.downloadSortType = ((int) (((Integer) (this.getSettingValue("settings.download.sortType", 'I')))));
        PreferenceHelper.downloadPartSortType = ((int) (((Integer) (this.getSettingValue("settings.download.partSortType", 'I')))));
        this.groupViewMode = ((boolean) (((Boolean) (this.getSettingValue("settings.download.groupViewMode", 'B')))));
        PreferenceHelper.facebookId = (String) this.getSettingValue("settings.login.facebook", 'S');
        PreferenceHelper.token = (String) this.getSettingValue("settings.login.token", 'S');
        PreferenceHelper.usernameExpires = ((long) (((Long) (this.getSettingValue("settings.username.expires", 'L')))));
        PreferenceHelper.twitterId = (String) this.getSettingValue("settings.login.twitter", 'S');
        PreferenceHelper.viewerContentId = ((int) (((Integer) (this.getSettingValue("settings.viewer.contentId", 'I')))));
        PreferenceHelper.viewerVolume = ((int) (((Integer) (this.getSettingValue("settings.viewer.volume", 'I')))));
        PreferenceHelper.viewerPageNumber = (String) this.getSettingValue("settings.viewer.pageNumber", 'S');
        // Read directly with explicit defaults: the page-moving effect is off and
        // needDeleteNovelBookmark is true until setDeleteNovelBookmark stores false.
        PreferenceHelper.novelPageMovingEffect = preferences.getBoolean("settings.novel.novelPageMovingEffect", false);
        PreferenceHelper.needDeleteNovelBookmark = preferences.getBoolean("settings.novel.needDeleteNovelBookmark", true);
        this.syncLastUpdate = (String) this.getSettingValue("settings.library.syncLastUpdate", 'S');
        this.combineFirstRunning = preferences.getBoolean("settings.combinemylibrary.firstRunning", true);
        this.lockFirstRunning = preferences.getBoolean("settings.mylibrarylockcontent.firstRunning", true);
        this.combineFirstSync = preferences.getBoolean("settings.combinemylibrary.firstSync", true);
        // While the first combined sync is pending, the stored sync time is dropped in memory
        // only; the key keeps its value, and the empty string makes the next
        // setLibrarySyncLastUpdate call always write.
        if(this.combineFirstSync) {
            this.syncLastUpdate = "";
        }

        // The coupon time and count read 0 when their keys are missing.
        this.couponLastUpdate = preferences.getLong("settings.coupon.lastUpdate", 0);
        this.purchaseInfoNewBadge = ((boolean) (((Boolean) (this.getSettingValue("settings.purchaseinfo.new.badge", 'B')))));
        this.couponCount = preferences.getInt("settings.coupon.count", 0);

        // Both scroll-button flags read true when missing.
        this.scrollTopFirstChoice = preferences.getBoolean("settings.scrolltopbtn.firstChoice", true);
        this.scrollBottomFirstChoice = preferences.getBoolean("settings.scrollbottombtn.firstChoice", true);

        this.popupDisplayed = preferences.getBoolean("settings.app.popup.displayed", true);

        // The banner ids default to "", so their getters return "" rather than null before any
        // setter runs.
        this.comicFullBannerId = preferences.getString("settings.app.home.comic.fullBannerId", "");
        this.novelFullBannerId = preferences.getString("settings.app.home.novel.fullBannerId", "");
        this.ebookFullBannerId = preferences.getString("settings.app.home.ebook.fullBannerId", "");

        // Read before the first-run check so that the check can override them.
        this.widgetListTheme = ((int) (((Integer) (this.getSettingValue("settings.app.widget.list.theme", 'I')))));
        this.widgetListTransparency = ((int) (((Integer) (this.getSettingValue("settings.app.widget.list.transparency", 'I')))));

        // On the first run, reset the widget list theme and transparency
        if(this.firstRunning) {
            this.widgetListTheme = 0;
            this.widgetListTransparency = 0;
            // firstRunning stays true until setFirstRunning(false) is called, so this reset and
            // its two writes repeat on every start until then; the setters used here always write,
            // even though both fields already hold 0.
            this.setWidgetListTheme(0);
            this.setWidgetListTransparency(0);
        }

        this.serialHomeGenreCode = (String) this.getSettingValue("settings.app.serialhome.lastgenrecode", 'S');
        this.myDeviceId = (String) this.getSettingValue("settings.device.id", 'S');

        // The library options are saved by constant name. A name that is no longer a constant
        // throws IllegalArgumentException and resets the option to its default, as does a
        // missing or empty value; only the group mode falls back to OFF for an unknown name.
        String viewType = (String) this.getSettingValue("settings.library.viewtype", 'S');
        if (!TextUtils.isEmpty(viewType)) {
            try {
                this.libraryLayoutType = LibraryLayout.valueOf(viewType);
            } catch (IllegalArgumentException e) {
                this.libraryLayoutType = LibraryLayout.GRID_TYPE;
            }
        }
        String cateString = (String) this.getSettingValue("settings.library.category", 'S');
        if (!TextUtils.isEmpty(cateString)) {
            try {
                this.libraryCategory = LibraryCategory.valueOf(cateString);
            } catch (IllegalArgumentException e) {
                this.libraryCategory = LibraryCategory.ALL;
            }
        }
        String librarySortString = (String) this.getSettingValue("settings.library.sort", 'S');
        if (!TextUtils.isEmpty(librarySortString)) {
            try {
                this.librarySort = LibraryContentSortType.valueOf(librarySortString);
            } catch (IllegalArgumentException e) {
                this.librarySort = LibraryContentSortType.NEW;
            }
        }
        String libraryVolumeSortString = (String) this.getSettingValue("settings.library.volumeSort", 'S');
        if (!TextUtils.isEmpty(libraryVolumeSortString)) {
            try {
                this.libraryVolumeSort = LibraryVolumeSortType.valueOf(libraryVolumeSortString);
            } catch (IllegalArgumentException e) {
                this.libraryVolumeSort = LibraryVolumeSortType.PUBLISH_DATE_ASC;
            }
        }
        String libraryGroupModeString = (String) this.getSettingValue("settings.library.groupMode", 'S');
        if (!TextUtils.isEmpty(libraryGroupModeString)) {
            try {
                this.libraryGroupMode = LibraryGroupMode.valueOf(libraryGroupModeString);
            } catch (IllegalArgumentException e) {
                this.libraryGroupMode = LibraryGroupMode.OFF;
            }
        }
        String libraryBookmarkTypeString = (String) this.getSettingValue("settings.library.bookmarkType", 'S');
        if (!TextUtils.isEmpty(libraryBookmarkTypeString)) {
            try {
                this.libraryBookmarkType = LibraryBookmark.valueOf(libraryBookmarkTypeString);
            } catch (IllegalArgumentException e) {
                this.libraryBookmarkType = LibraryBookmark.DEFAULT;
            }
        }

        // The last tab is stored as a bare int under "tabName"; the service type is stored by
        // ordinal under "SERVICE_TAB" and mapped back to the enum by getContentServiceType.
        this.tabName = ((int) (((Integer) (this.getSettingValue("tabName", 'I')))));
        this.contentServiceType = ContentServiceType.getContentServiceType(((int) (((Integer) (this.getSettingValue("SERVICE_TAB", 'I'))))));

        this.novelGenreLastUpdate = ((long) (((Long) (this.getSettingValue("setting.app.homegenre.novel.lastupdatetime", 'L')))));
        this.comicGenreLastUpdate = ((long) (((Long) (this.getSettingValue("setting.app.homegenre.comic.lastupdatetime", 'L')))));
        this.ebookGenreLastUpdate = ((long) (((Long) (this.getSettingValue("setting.app.homegenre.ebook.lastupdatetime", 'L')))));
        this.novelFavoriteGenre = (String)this.getSettingValue("setting.app.home.novel.favoritegenre", 'S');
        this.novelFavoriteGenreGuideShown = ((boolean)(Boolean)this.getSettingValue("setting.app.home.novel.favoritegenre.wasshownguide2", 'B'));

        // Each of the six popup keys defaults to ""; setPopupNotificationInfo writes the same
        // keys, and the owner id is set on the built object rather than through the builder.
        PopupNotificationInfo.Builder popupNotificationInfoBuilder = new PopupNotificationInfo.Builder();
        popupNotificationInfoBuilder.setTitle(preferences.getString("settings.app.popup.title", ""));
        popupNotificationInfoBuilder.setBodyMessage(preferences.getString("settings.app.popup.bodyMessage", ""));
        popupNotificationInfoBuilder.setPositiveButtonName(preferences.getString("settings.app.popup.buttonName", ""));
        popupNotificationInfoBuilder.setPositiveButtonMoveUrl(preferences.getString("settings.app.popup.buttonUrl", ""));
        popupNotificationInfoBuilder.setDisplayExpireDate(preferences.getString("settings.app.popup.expireDate", ""));
        this.popupNotificationInfo = popupNotificationInfoBuilder.build();
        this.popupNotificationInfo.setOwnerId(preferences.getString("settings.app.popup.ownerId", ""));

        this.primaryCache = new HashMap();
        this.secondaryCache = new HashMap();
    }

    /**
     * Creates the helper on the first call and returns that same object afterwards; the check and
     * the assignment are not synchronized.
     */
    public static PreferenceHelper getInstance() {
        if (PreferenceHelper.instance == null) {
            PreferenceHelper.instance = new PreferenceHelper();
        }

        return PreferenceHelper.instance;
    }

    /**
     * Reads prefName from the settings file through the parent's getPreference; settingKey is the
     * type letter, and the caller's cast has to match it.
     */
    private Object getSettingValue(String prefName, char settingKey) {
        return super.getPreference("com.nhn.android.nbooks.settings", prefName, settingKey);
    }

    public String getViewerPageNumber() {
        return PreferenceHelper.viewerPageNumber;
    }

    public boolean isScrollBottomFirstChoice() {
        return this.scrollBottomFirstChoice;
    }

    public boolean isScrollTopFirstChoice() {
        return this.scrollTopFirstChoice;
    }

    /**
     * Writes only on a change: with a cached 5, passing 5 stores nothing, while passing 6 stores 6
     * and updates the static field that getContentId returns.
     */
    public void setViewerContentId(int contentId) {
        if(PreferenceHelper.viewerContentId != contentId) {
            putAsync("settings.viewer.contentId", contentId, 'I', "com.nhn.android.nbooks.settings");
            PreferenceHelper.viewerContentId = contentId;
        }
    }

    /**
     * The scroll-button setters write only when the flag actually changes, so repeating the same
     * value costs no write.
     */
    public void setScrollBottomFirstChoice(boolean isScrollBottomFirstChoice) {
        if(this.scrollBottomFirstChoice != isScrollBottomFirstChoice) {
            putAsync("settings.scrollbottombtn.firstChoice", isScrollBottomFirstChoice, 'B', "com.nhn.android.nbooks.settings");
            this.scrollBottomFirstChoice = isScrollBottomFirstChoice;
        }
    }

    public void setScrollTopFirstChoice(boolean isScrollTopFirstChoice) {
        if(this.scrollTopFirstChoice != isScrollTopFirstChoice) {
            putAsync("settings.scrolltopbtn.firstChoice", isScrollTopFirstChoice, 'B', "com.nhn.android.nbooks.settings");
            this.scrollTopFirstChoice = isScrollTopFirstChoice;
        }
    }

    /**
     * Compares by reference; when the argument differs from the current value it must not be null,
     * since its ordinal is what gets stored.
     */
    public void setContentServiceType(ContentServiceType contentServiceType) {
        if(this.contentServiceType != contentServiceType) {
            putAsync("SERVICE_TAB", contentServiceType.ordinal(), 'I', "com.nhn.android.nbooks.settings");
            this.contentServiceType = contentServiceType;
        }
    }

    /**
     * The write is skipped only when the cached page is non-empty and equal to pageNoIndex. Cached
     * "12" with "12" writes nothing, while cached "" with "" still writes "", and so does a null
     * passed over a null.
     */
    public void setViewerPageNumber(String pageNoIndex) {
        final boolean set;

        if(!TextUtils.isEmpty(PreferenceHelper.viewerPageNumber) && TextUtils.equals(PreferenceHelper.viewerPageNumber, pageNoIndex)) {
            set = false;
        }
        else {
            set = true;
        }

        if(set) {
            putAsync("settings.viewer.pageNumber", pageNoIndex, 'S', "com.nhn.android.nbooks.settings");
            PreferenceHelper.viewerPageNumber = pageNoIndex;
        }
    }

    public void setViewerVolume(int volume) {
        if(PreferenceHelper.viewerVolume != volume) {
            putAsync("settings.viewer.volume", volume, 'I', "com.nhn.android.nbooks.settings");
            PreferenceHelper.viewerVolume = volume;
        }
    }

    /**
     * Writes unconditionally, unlike most setters here; the constructor's first-run reset depends
     * on this to save the 0.
     */
    public void setWidgetListTheme(int theme) {
        putAsync("settings.app.widget.list.theme", theme, 'I', "com.nhn.android.nbooks.settings");
        this.widgetListTheme = theme;
    }

    public void setWidgetListTransparency(int transparency) {
        putAsync("settings.app.widget.list.transparency", transparency, 'I', "com.nhn.android.nbooks.settings");
        this.widgetListTransparency = transparency;
    }

    public String getSerialHomeLastGenreCode() {
        return this.serialHomeGenreCode;
    }

    /**
     * Always writes, even when the code is unchanged.
     */
    public void setSerialHomeLastGenreCode(String groupCode) {
        putAsync("settings.app.serialhome.lastgenrecode", groupCode, 'S', "com.nhn.android.nbooks.settings");
        this.serialHomeGenreCode = groupCode;
    }

    public String getClosedComicHomeFullBannerInfo() {
        return this.comicFullBannerId;
    }

    public String getClosedNovelHomeFullBannerInfo() {
        return this.novelFullBannerId;
    }

    public String getClosedEbookHomeFullBannerInfo() {
        return this.ebookFullBannerId;
    }

    /**
     * The three banner setters always write; the constructor reads the ids back with "" as the
     * default.
     */
    public void setClosedComicHomeFullBannerInfo(String bannerId) {
        putAsync("settings.app.home.comic.fullBannerId", bannerId, 'S', "com.nhn.android.nbooks.settings");
        this.comicFullBannerId = bannerId;
    }

    public void setClosedNovelHomeFullBannerInfo(String bannerId) {
        putAsync("settings.app.home.novel.fullBannerId", bannerId, 'S', "com.nhn.android.nbooks.settings");
        this.novelFullBannerId = bannerId;
    }

    public void setClosedEbookHomeFullBannerInfo(String bannerId) {
        putAsync("settings.app.home.ebook.fullBannerId", bannerId, 'S', "com.nhn.android.nbooks.settings");
        this.ebookFullBannerId = bannerId;
    }

    /**
     * Returns "" while the first combined-library sync is pending, because the constructor blanks
     * it then.
     */
    public String getLibrarySyncLastUpdate() {
        return this.syncLastUpdate;
    }

    public boolean isCombineMyLibraryFirstSync() {
        return this.combineFirstSync;
    }

    public int getWidgetTheme() {
        return this.widgetListTheme;
    }

    public int getWidgetTransparency() {
        return this.widgetListTransparency;
    }

    public boolean isSelfAuth() {
        return this.selfAuthYn;
    }

    /**
     * Always writes, even when unchanged.
     */
    public void setSelfAuth(boolean selfAuthYn) {
        putAsync("settings.login.selfAuthYn", selfAuthYn, 'B', "com.nhn.android.nbooks.settings");
        this.selfAuthYn = selfAuthYn;
    }

    public boolean isPreloadContentInstalled() {
        return PreferenceHelper.preloadInstalled;
    }

    public String getMyDeviceId() {
        return this.myDeviceId;
    }

    /**
     * Same rule as setViewerPageNumber: it writes when the cached id is empty or differs, so a
     * first call always stores the id, even a null or empty one.
     */
    public void setMyDeviceId(String deviceId) {
        if(TextUtils.isEmpty(this.myDeviceId) || !TextUtils.equals(this.myDeviceId, deviceId)) {
            putAsync("settings.device.id", deviceId, 'S', "com.nhn.android.nbooks.settings");
            this.myDeviceId = deviceId;
        }
    }

    public boolean isPopupDisplayed() {
        return this.popupDisplayed;
    }

    /**
     * Reads true when the key is missing; only a change to the flag is written.
     */
    public void setPopupDisplayed(boolean isPopupDisplayed) {
        if(this.popupDisplayed != isPopupDisplayed) {
            putAsync("settings.app.popup.displayed", isPopupDisplayed, 'B', "com.nhn.android.nbooks.settings");
            this.popupDisplayed = isPopupDisplayed;
        }
    }

    public boolean isAllow3gPopup() {
        return PreferenceHelper.allow3gPopup;
    }

    public long getCouponLastUpdate() {
        return this.couponLastUpdate;
    }

    /**
     * Only a changed time is written; a stored 0 is what the constructor reads when the key is
     * missing.
     */
    public void setCouponLastUpdate(long lastUpdate) {
        if(this.couponLastUpdate != lastUpdate) {
            putAsync("settings.coupon.lastUpdate", lastUpdate, 'L', "com.nhn.android.nbooks.settings");
            this.couponLastUpdate = lastUpdate;
        }
    }

    /**
     * getNeedNewBadge returns the cached flag; the value is written only when it changes.
     */
    public void setNeedNewBadge(boolean newBadge) {
        if(this.purchaseInfoNewBadge != newBadge) {
            putAsync("settings.purchaseinfo.new.badge", newBadge, 'B', "com.nhn.android.nbooks.settings");
            this.purchaseInfoNewBadge = newBadge;
        }
    }

    public boolean isMigratedOldThumbnailCache() {
        return this.migratedThumbnailCache;
    }

    /**
     * Defaults to false; once true is saved, the constructor reads true on later starts.
     */
    public void setIsMigratedOldThumbnailCache(boolean isMigratedOldThumbnailCache) {
        if(this.migratedThumbnailCache != isMigratedOldThumbnailCache) {
            putAsync("settings.app.migratedOldThumbnailCache", isMigratedOldThumbnailCache, 'B', "com.nhn.android.nbooks.settings");
            this.migratedThumbnailCache = isMigratedOldThumbnailCache;
        }
    }

    public LibraryLayout getLibraryViewType() {
        return this.libraryLayoutType;
    }

    public LibraryCategory getLibraryCategory() {
        return this.libraryCategory;
    }

    public LibraryContentSortType getLibrarySort() {
        return this.librarySort;
    }

    public LibraryVolumeSortType getLibraryVolumeSort() {
        return this.libraryVolumeSort;
    }

    public LibraryGroupMode getLibraryGroupMode() {
        return this.libraryGroupMode;
    }

    public LibraryBookmark getLibraryBookmarkType() {
        return this.libraryBookmarkType;
    }

    /**
     * The library option setters ignore null and save the constant's name for valueOf in the
     * constructor.
     */
    public void setLibraryViewType(LibraryLayout viewtype) {
        if(viewtype != null && viewtype != this.libraryLayoutType) {
            putAsync("settings.library.viewtype", viewtype.toString(), 'S', "com.nhn.android.nbooks.settings");
            this.libraryLayoutType = viewtype;
        }
    }

    public void setLibraryCategory(LibraryCategory cate) {
        if(cate != null && cate != this.libraryCategory) {
            putAsync("settings.library.category", cate.toString(), 'S', "com.nhn.android.nbooks.settings");
            this.libraryCategory = cate;
        }
    }

    public void setLibrarySort(LibraryContentSortType sort) {
        if(sort != null && sort != this.librarySort) {
            putAsync("settings.library.sort", sort.toString(), 'S', "com.nhn.android.nbooks.settings");
            this.librarySort = sort;
        }
    }

    public void setLibraryVolumeSort(LibraryVolumeSortType sort) {
        if(sort != null && sort != this.libraryVolumeSort) {
            putAsync("settings.library.volumeSort", sort.toString(), 'S', "com.nhn.android.nbooks.settings");
            this.libraryVolumeSort = sort;
        }
    }

    public void setLibraryGroupMode(LibraryGroupMode mode) {
        if(mode != null && mode != this.libraryGroupMode) {
            putAsync("settings.library.groupMode", mode, 'S', "com.nhn.android.nbooks.settings");
            this.libraryGroupMode = mode;
        }
    }

    public void setLibraryBookmarkType(LibraryBookmark bookmark) {
        if(bookmark != null && bookmark != this.libraryBookmarkType) {
            putAsync("settings.library.bookmarkType", bookmark, 'S', "com.nhn.android.nbooks.settings");
            this.libraryBookmarkType = bookmark;
        }
    }

    public boolean isFirstRunning() {
        return this.firstRunning;
    }

    /**
     * Passing false ends the first-run handling in the constructor, which otherwise resets the
     * widget theme and transparency on every start.
     */
    public void setFirstRunning(boolean isFirstRunning) {
        if(this.firstRunning != isFirstRunning) {
            putAsync("settings.app.firstRunning", isFirstRunning, 'B', "com.nhn.android.nbooks.settings");
            this.firstRunning = isFirstRunning;
        }
    }

    /**
     * While this stays true, the constructor blanks syncLastUpdate in memory on every start.
     */
    public void setCombineMyLibraryFirstSync(boolean isFirstSync) {
        if(this.combineFirstSync != isFirstSync) {
            putAsync("settings.combinemylibrary.firstSync", isFirstSync, 'B', "com.nhn.android.nbooks.settings");
            this.combineFirstSync = isFirstSync;
        }
    }

    public int getLastUserAge() {
        return PreferenceHelper.userAge;
    }

    public int getCouponCount() {
        return this.couponCount;
    }

    /**
     * Only a different count is written; an unchanged count leaves the stored value as it is.
     */
    public void setCouponCount(int count) {
        if(this.couponCount != count) {
            putAsync("settings.coupon.count", count, 'I', "com.nhn.android.nbooks.settings");
            this.couponCount = count;
        }
    }

    public boolean getNeedNewBadge() {
        return this.purchaseInfoNewBadge;
    }

    /**
     * Stores the int under the bare key "tabName"; getLastSelectedFragment returns the cached
     * copy.
     */
    public void setLastSelectedFragment(int selectedFragment) {
        if(this.tabName != selectedFragment) {
            putAsync("tabName", selectedFragment, 'I', "com.nhn.android.nbooks.settings");
            this.tabName = selectedFragment;
        }
    }

    /**
     * Takes the home screen's service type. It is saved by ordinal under "SERVICE_TAB", like
     * setContentServiceType; both enums list NOVEL, COMIC and EBOOK in that order.
     */
    public void setLastSelectedService(com.nhn.android.nbooks.neo.home.content.ContentServiceType selectedService) {
        setContentServiceType(ContentServiceType.getContentServiceType(selectedService.ordinal()));
    }

    /**
     * A stored 0 means no update time was ever saved, so it is reported as null rather than as
     * the epoch.
     */
    public Date getHomeGenreLastUpdateTime(com.nhn.android.nbooks.neo.home.content.ContentServiceType serviceType) {
        // A serviceType outside the three cases leaves the timestamp at 0 and so also gives null.
        long timestamp = 0;
        switch (serviceType) {
            case NOVEL:
                timestamp = this.novelGenreLastUpdate;
                break;
            case COMIC:
                timestamp = this.comicGenreLastUpdate;
                break;
            case EBOOK:
                timestamp = this.ebookGenreLastUpdate;
                break;
        }
        return timestamp == 0 ? null : new Date(timestamp);
    }

    /**
     * lastUpdateDate must not be null. The key prefix is "setting." rather than "settings.", the
     * same the constructor reads.
     */
    public void setHomeGenreLastUpdateTime(com.nhn.android.nbooks.neo.home.content.ContentServiceType serviceType, Date lastUpdateDate) {
        long timestamp = lastUpdateDate.getTime();
        String key = "";
        switch (serviceType) {
            case NOVEL:
                key = "setting.app.homegenre.novel.lastupdatetime";
                this.novelGenreLastUpdate = timestamp;
                break;
            case COMIC:
                key = "setting.app.homegenre.comic.lastupdatetime";
                this.comicGenreLastUpdate = timestamp;
                break;
            case EBOOK:
                key = "setting.app.homegenre.ebook.lastupdatetime";
                this.ebookGenreLastUpdate = timestamp;
                break;
        }
        putAsync(key, timestamp, 'L', "com.nhn.android.nbooks.settings");
    }

    public PopupNotificationInfo getPopupNotificationInfo() {
        return this.popupNotificationInfo;
    }

    /**
     * The passed object is kept as given; on the next start the popup is rebuilt from the saved
     * keys. The owner saved is the login id at the time of this call.
     */
    public void setPopupNotificationInfo(PopupNotificationInfo popupNotificationInfo) {
        // popupNotificationInfo must not be null, because its getters are called for each saved
        // key.
        this.popupNotificationInfo = popupNotificationInfo;

        putAsync("settings.app.popup.title", popupNotificationInfo.getTitle(), 'S', "com.nhn.android.nbooks.settings");
        putAsync("settings.app.popup.bodyMessage", popupNotificationInfo.getBodyMessage(), 'S', "com.nhn.android.nbooks.settings");
        putAsync("settings.app.popup.buttonName", popupNotificationInfo.getPositiveButtonName(), 'S', "com.nhn.android.nbooks.settings");
        putAsync("settings.app.popup.buttonUrl", popupNotificationInfo.getPositiveButtonMoveUrl(), 'S', "com.nhn.android.nbooks.settings");
        putAsync("settings.app.popup.expireDate", popupNotificationInfo.getDisplayExpireDate(), 'S', "com.nhn.android.nbooks.settings");
        putAsync("settings.app.popup.ownerId", PreferenceHelper.loginId, 'S', "com.nhn.android.nbooks.settings");
    }

    public int getContentId() {
        return PreferenceHelper.viewerContentId;
    }

    public int getVolume() {
        return PreferenceHelper.viewerVolume;
    }

    public int getLastSelectedFragment() {
        return this.tabName;
    }

    /**
     * The home screen's service type for the stored one; both enums list NOVEL, COMIC and EBOOK
     * in that order.
     */
    public com.nhn.android.nbooks.neo.home.content.ContentServiceType getLastSelectedService() {
        // Throws NullPointerException if contentServiceType is null, because its ordinal is taken
        // directly.
        return com.nhn.android.nbooks.neo.home.content.ContentServiceType.values()[this.contentServiceType.ordinal()];
    }

    public boolean isAutoDelete() {
        return PreferenceHelper.autoDeleteLogin;
    }

    public boolean isLoginCheck() {
        return PreferenceHelper.loginCheck;
    }

    public boolean isCombineMyLibraryFirstRunning() {
        return this.combineFirstRunning;
    }

    public boolean isMyLibraryLockContentFirstRunningFirstRunning() {
        return this.lockFirstRunning;
    }

    public boolean needDeleteNovelBookmark() {
        return PreferenceHelper.needDeleteNovelBookmark;
    }

    /**
     * Kept in memory only; it is not read back at start.
     */
    public boolean isMediaEjected() {
        return PreferenceHelper.mediaEjected;
    }

    /**
     * The login flags are static, so a change here is seen by every caller of the helper and is
     * written only when the value differs.
     */
    public void setAutoDelete(boolean isDelete) {
        if(PreferenceHelper.autoDeleteLogin != isDelete) {
            putAsync("settings.login.autoDelete", isDelete, 'B', "com.nhn.android.nbooks.settings");
            PreferenceHelper.autoDeleteLogin = isDelete;
        }
    }

    public void setLoginCheck(boolean isCheck) {
        if(PreferenceHelper.loginCheck != isCheck) {
            putAsync("settings.login.logincheck", isCheck, 'B', "com.nhn.android.nbooks.settings");
            PreferenceHelper.loginCheck = isCheck;
        }
    }

    public void setCombineMyLibraryFirstRunning(boolean isFirstRunning) {
        if(this.combineFirstRunning != isFirstRunning) {
            putAsync("settings.combinemylibrary.firstRunning", isFirstRunning, 'B', "com.nhn.android.nbooks.settings");
            this.combineFirstRunning = isFirstRunning;
        }
    }

    public void setMyLibraryLockContentFirstRunningFirstRunning(boolean isFirstRunning) {
        if(this.lockFirstRunning != isFirstRunning) {
            putAsync("settings.mylibrarylockcontent.firstRunning", isFirstRunning, 'B', "com.nhn.android.nbooks.settings");
            this.lockFirstRunning = isFirstRunning;
        }
    }

    public void setDeleteNovelBookmark(boolean deleteNovelBookmark) {
        if(PreferenceHelper.needDeleteNovelBookmark != deleteNovelBookmark) {
            putAsync("settings.novel.needDeleteNovelBookmark", deleteNovelBookmark, 'B', "com.nhn.android.nbooks.settings");
            PreferenceHelper.needDeleteNovelBookmark = deleteNovelBookmark;
        }
    }

    /**
     * Reads true when missing, so only a change to false (or back) reaches putAsync.
     */
    public void setAllow3gPopup(boolean allows3gPopup) {
        if(PreferenceHelper.allow3gPopup != allows3gPopup) {
            putAsync("settings.allow.3gPopup", allows3gPopup, 'B', "com.nhn.android.nbooks.settings");
            PreferenceHelper.allow3gPopup = allows3gPopup;
        }
    }

    public void setPreloadContentInstalled(boolean isPreloadContentInstalled) {
        if(PreferenceHelper.preloadInstalled != isPreloadContentInstalled) {
            putAsync("settings.preload.installed", isPreloadContentInstalled, 'B', "com.nhn.android.nbooks.settings");
            PreferenceHelper.preloadInstalled = isPreloadContentInstalled;
        }
    }

    public void setMediaEjected(boolean ejected) {
        if(PreferenceHelper.mediaEjected != ejected) {
            putAsync("settings.media.ejected", ejected, 'B', "com.nhn.android.nbooks.settings");
            PreferenceHelper.mediaEjected = ejected;
        }
    }

    /**
     * Writes when the cached time is empty or differs; after the constructor blanks it for a
     * pending first sync, the next call always stores, even when the value equals what is on disk.
     */
    public void setLibrarySyncLastUpdate(String lastUpdate) {
        if(TextUtils.isEmpty(this.syncLastUpdate) || !TextUtils.equals(this.syncLastUpdate, lastUpdate)) {
            putAsync("settings.library.syncLastUpdate", lastUpdate, 'S', "com.nhn.android.nbooks.settings");
            this.syncLastUpdate = lastUpdate;
        }
    }
}
