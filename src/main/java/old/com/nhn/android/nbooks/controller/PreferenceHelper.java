package old.com.nhn.android.nbooks.controller;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.naver.series.SeriesApplication;

import java.util.HashMap;
import java.util.Map;

import old.com.nhn.android.nbooks.ContentServiceType;

/**
 * Holds settings read once from the "com.nhn.android.nbooks.settings" store. Getters return the
 * in-memory copy. Setters update that copy and also write through putAsync.
 */
public final class PreferenceHelper extends AbstractPreferenceHelper {
    private static PreferenceHelper instance = null;

    /**
     * Many fields are static, so they belong to the class rather than the instance. Each run of
     * the constructor overwrites them from storage.
     */
    private static String loginId;
    private static String inputLoginId;
    private static boolean allow3gNetwork;
    private static String versionUpdate;
    private static int userAge;
    private static boolean loginCheck;
    private static boolean allow3gPopup;
    private static boolean autoDeleteLogin;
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
    private int tabName;
    private ContentServiceType contentServiceType;
    private boolean agreeTermsGuide;
    private boolean agreeTermsValue;
    private long agreeTermsDate;
    private String agreeTermsUrl;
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
     * Private; callers reach it through getInstance. Every key is read here, up front, so later
     * getters never touch storage. Some keys are read from SharedPreferences with explicit
     * defaults. Others go through getSettingValue, which takes its defaults from the base class.
     */
    private PreferenceHelper() {
        super();
        SharedPreferences preferences = SeriesApplication.instance.getSharedPreferences("com.nhn.android.nbooks.settings", 0);
        PreferenceHelper.loginCheck = preferences.getBoolean("settings.login.logincheck", true);
        PreferenceHelper.allow3gPopup = preferences.getBoolean("settings.allow.3gPopup", true);
        PreferenceHelper.autoDeleteLogin = preferences.getBoolean("settings.login.autoDelete", false);
        this.firstRunning = preferences.getBoolean("settings.app.firstRunning", true);
        PreferenceHelper.needUpdateDownloadPath = preferences.getBoolean("settings.app.needUpdateDownloadPath", true);
        this.agreeTermsGuide = preferences.getBoolean("settings.login.agreeTerms.guide", false);
        this.agreeTermsValue = preferences.getBoolean("settings.login.agreeTerms.value", false);
        this.agreeTermsDate = preferences.getLong("settings.login.agreeTerms.date", 0);
        this.agreeTermsUrl = preferences.getString("settings.login.agreeTerms.url", null);
        this.migratedThumbnailCache = preferences.getBoolean("settings.app.migratedOldThumbnailCache", false);

        // Each cast assumes getPreference returns a boxed value matching the type letter: 'S'
        // String, 'B' Boolean, 'I' Integer, 'L' Long. If a 'B', 'I' or 'L' read returned null,
        // unboxing it would throw NullPointerException.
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
        PreferenceHelper.novelPageMovingEffect = preferences.getBoolean("settings.novel.novelPageMovingEffect", false);
        PreferenceHelper.needDeleteNovelBookmark = preferences.getBoolean("settings.novel.needDeleteNovelBookmark", true);
        this.syncLastUpdate = (String) this.getSettingValue("settings.library.syncLastUpdate", 'S');
        this.combineFirstRunning = preferences.getBoolean("settings.combinemylibrary.firstRunning", true);
        this.lockFirstRunning = preferences.getBoolean("settings.mylibrarylockcontent.firstRunning", true);
        this.combineFirstSync = preferences.getBoolean("settings.combinemylibrary.firstSync", true);
        // While the first combined sync is still pending, the saved sync timestamp is dropped.
        // This happens in memory only; the stored value is untouched.
        if(this.combineFirstSync) {
            this.syncLastUpdate = "";
        }

        this.couponLastUpdate = preferences.getLong("settings.coupon.lastUpdate", 0);
        this.purchaseInfoNewBadge = ((boolean) (((Boolean) (this.getSettingValue("settings.purchaseinfo.new.badge", 'B')))));
        this.couponCount = preferences.getInt("settings.coupon.count", 0);

        this.scrollTopFirstChoice = preferences.getBoolean("settings.scrolltopbtn.firstChoice", true);
        this.scrollBottomFirstChoice = preferences.getBoolean("settings.scrollbottombtn.firstChoice", true);

        this.popupDisplayed = preferences.getBoolean("settings.app.popup.displayed", true);

        this.comicFullBannerId = preferences.getString("settings.app.home.comic.fullBannerId", "");
        this.novelFullBannerId = preferences.getString("settings.app.home.novel.fullBannerId", "");
        this.ebookFullBannerId = preferences.getString("settings.app.home.ebook.fullBannerId", "");

        this.widgetListTheme = ((int) (((Integer) (this.getSettingValue("settings.app.widget.list.theme", 'I')))));
        this.widgetListTransparency = ((int) (((Integer) (this.getSettingValue("settings.app.widget.list.transparency", 'I')))));

        // On the first run, reset the widget list theme and transparency
        if(this.firstRunning) {
            this.widgetListTheme = 0;
            this.widgetListTransparency = 0;
            // The setters persist 0 as well as setting the fields, so the reset survives to the
            // next launch.
            this.setWidgetListTheme(0);
            this.setWidgetListTransparency(0);
        }

        this.serialHomeGenreCode = (String) this.getSettingValue("settings.app.serialhome.lastgenrecode", 'S');

        this.tabName = ((int) (((Integer) (this.getSettingValue("tabName", 'I')))));
        // Stored as an enum ordinal (see setContentServiceType). Reordering the ContentServiceType
        // constants would change which type a saved number maps to.
        this.contentServiceType = ContentServiceType.getContentServiceType(((int) (((Integer) (this.getSettingValue("SERVICE_TAB", 'I'))))));

        this.novelGenreLastUpdate = ((long) (((Long) (this.getSettingValue("setting.app.homegenre.novel.lastupdatetime", 'L')))));
        this.comicGenreLastUpdate = ((long) (((Long) (this.getSettingValue("setting.app.homegenre.comic.lastupdatetime", 'L')))));
        this.ebookGenreLastUpdate = ((long) (((Long) (this.getSettingValue("setting.app.homegenre.ebook.lastupdatetime", 'L')))));
        this.novelFavoriteGenre = (String)this.getSettingValue("setting.app.home.novel.favoritegenre", 'S');
        this.novelFavoriteGenreGuideShown = ((boolean)(Boolean)this.getSettingValue("setting.app.home.novel.favoritegenre.wasshownguide2", 'B'));

        this.primaryCache = new HashMap();
        this.secondaryCache = new HashMap();
    }

    /**
     * Builds the helper on the first call. All of the constructor's storage reads happen at that
     * moment.
     */
    public static PreferenceHelper getInstance() {
        if (PreferenceHelper.instance == null) {
            PreferenceHelper.instance = new PreferenceHelper();
        }

        return PreferenceHelper.instance;
    }

    /**
     * Every read targets the same settings file. settingKey is the type letter that tells the base
     * class how to read and box the value.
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
     * This setter and the similar ones below skip the write when the value is unchanged. Otherwise
     * they queue the write and update the field at once, so getters see the new value before
     * storage does.
     */
    public void setViewerContentId(int contentId) {
        if(PreferenceHelper.viewerContentId != contentId) {
            putAsync("settings.viewer.contentId", contentId, 'I', "com.nhn.android.nbooks.settings");
            PreferenceHelper.viewerContentId = contentId;
        }
    }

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
     * Persists the ordinal, not the name. A null argument that differs from the current value
     * throws on ordinal().
     */
    public void setContentServiceType(ContentServiceType contentServiceType) {
        if(this.contentServiceType != contentServiceType) {
            putAsync("SERVICE_TAB", contentServiceType.ordinal(), 'I', "com.nhn.android.nbooks.settings");
            this.contentServiceType = contentServiceType;
        }
    }

    /**
     * Writes unless the current value is non-empty and equal to the new one. So a null or empty
     * current value always triggers a write. For example, current null and new null still writes
     * null.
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
     * Always writes, even when the value is unchanged. The first-run reset depends on this: it
     * sets the field to 0 before calling here, so a change check would skip storing 0.
     */
    public void setWidgetListTheme(int theme) {
        putAsync("settings.app.widget.list.theme", theme, 'I', "com.nhn.android.nbooks.settings");
        this.widgetListTheme = theme;
    }

    public void setWidgetListTransparency(int transparency) {
        putAsync("settings.app.widget.list.transparency", transparency, 'I', "com.nhn.android.nbooks.settings");
        this.widgetListTransparency = transparency;
    }
}
