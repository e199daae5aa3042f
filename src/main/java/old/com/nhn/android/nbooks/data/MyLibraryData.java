/*
 * Holds one library entry, keyed by content id and volume and tied to a user id, as plain fields
 * filled through setters. The licence checks turn drmType into a DRMSequences type, initialise the
 * shared DRMSequences for a user and ask it about contentFilePath, then map its integer codes to a
 * boolean. getRemainingTime classifies expiredDate using two sentinel values and the current time
 * from CurrentTimeHelper. fillIntentData copies selected fields into an Intent under fixed string
 * keys.
 */
package old.com.nhn.android.nbooks.data;

import android.content.Intent;
import android.text.TextUtils;

import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhncorp.nelo2.android.NeloLog;

import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.database.DBUtil;
import com.nhn.android.nbooks.drm.DRMSequences;

public class MyLibraryData implements LibrarySortItem {

    /**
     * Sentinel values for expiredDate that getRemainingTime checks before treating it as a time: 1
     * gives EXPIRED and 0 gives OHTER_USER.
     */
    public static final int INVALID_LICENSE_EXPIRED_DATE = 1;
    public static final int HAS_NOT_LICENSE_EXPIRED_DATE = 0;

    public static enum RemainingTime {
        EVERLASTING,
        REMAINING,
        EXPIRED,
        OHTER_USER
    }

    private boolean agendaExistence;
    private int ageRestrictionType;
    private String thumbnailUrl;
    private long lastAccessDate;
    private int readPercent;
    private String viewerTypeCode;
    private String title;
    private String volumeName;
    private boolean freeContentYn;
    private String displayAuthorName;
    private String contentFilePath;
    private String extraInfo;
    private boolean readFlag;
    private int volume;
    private boolean purchasedFlag;
    private String lastReadPage;
    private int originalEditionContentId;
    private boolean serialYn;
    private int contentId;
    private boolean experienceEditionYn;
    private long bookmarkLastUpdate;
    private String userId;
    /**
     * Milliseconds, compared with CurrentTimeHelper's current millis in isExpired, except for the
     * sentinels 0 and 1.
     */
    private long expiredDate;
    private int readStatus;
    private String drmType;
    private String serviceType;
    private boolean isWebtoon;
    private boolean viewTypeFixed;
    private String serviceContentsFileType;
    private int bookmarkListTabIndex;
    private long downloadExpiredDate;
    private long modifyDate;
    private String purchaseSequence;
    private boolean sharedFlag;
    private boolean downloadedFlag;
    private boolean isOriginalViewMode = false;
    private boolean needLicenseUpdate = false;
    private boolean isScrollView = false;

    public MyLibraryData() {
        super();
        // -1 until set; MyLibraryList's deleteContentFileList resets it to 0 rather than -1.
        this.originalEditionContentId = -1;
        this.sharedFlag = false;
        this.downloadedFlag = false;
        this.readFlag = false;
        this.purchasedFlag = false;
        this.isWebtoon = false;
        this.viewTypeFixed = false;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public boolean isAgendaExistence() {
        return this.agendaExistence;
    }

    public boolean isExperienceYn() {
        return this.experienceEditionYn;
    }

    /**
     * Uses the entry's stored userId. An entry without a file path never has a licence, and a
     * "NONE" DRM type always has one. Unlike isValidLicense, an init result of -2 also proceeds,
     * and haveLicense accepts one more hasLicense code.
     */
    public boolean isHaveLicense() {

        // 컨텐츠 파일이 없으면 라이센스 없음 처리
        if (TextUtils.isEmpty(contentFilePath)) {
            return false;
        }
        if ("NONE".equals(drmType)) {
            return true;
        }

        boolean isStoredLicense = false;
        // Any drmType other than "TALSARA", null included, is handled as DALRINEX.
        DRMSequences.DRM_TYPE drmTypeEnum = "TALSARA".equals(drmType)
                ? DRMSequences.DRM_TYPE.TALSARA
                : DRMSequences.DRM_TYPE.DALRINEX;

        int result = DRMSequences.getInstance().init(drmTypeEnum, userId, "1234");
        // -2는 이미 초기화된 경우로 처리
        if (result == 1 || result == -2) {
            isStoredLicense = haveLicense(drmTypeEnum);
        }

        return isStoredLicense;
    }

    /**
     * Stricter than isHaveLicense: init must return exactly 1 and hasLicense exactly 2, so any
     * other code, including the extra one that haveLicense accepts, gives false.
     */
    public boolean isValidLicense() {
        if (TextUtils.isEmpty(contentFilePath)) {
            return false;
        }
        if ("NONE".equals(drmType)) {
            return true;
        }

        DRMSequences.DRM_TYPE drmTypeEnum = "TALSARA".equals(drmType)
                ? DRMSequences.DRM_TYPE.TALSARA
                : DRMSequences.DRM_TYPE.DALRINEX;

        DRMSequences drmSequence = DRMSequences.getInstance();
        int initDrmResult = drmSequence.init(drmTypeEnum, userId, "1234");
        if (initDrmResult != 1) {
            return false;
        }

        int result = drmSequence.hasLicense(drmTypeEnum, contentFilePath);
        switch (result) {
            case 2:
                // 유효한 라이센스입니다.
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks with the given userId instead of the entry's, and needs that id, not a file path, to
     * be non-empty; contentFilePath still goes to hasLicense as it is, even when empty. Only an
     * init result of 1 proceeds.
     */
    public boolean isHaveLicense(String userId) {

        // 사용자 정보가 없으면 라이센스 없음 처리
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if ("NONE".equals(drmType)) {
            return true;
        }

        boolean isStoredLicense = false;
        DRMSequences.DRM_TYPE drmTypeEnum = "TALSARA".equals(drmType)
                ? DRMSequences.DRM_TYPE.TALSARA
                : DRMSequences.DRM_TYPE.DALRINEX;

        int result = DRMSequences.getInstance().init(drmTypeEnum, userId, "1234");
        if (result == 1) {
            isStoredLicense = haveLicense(drmTypeEnum);
        }

        return isStoredLicense;
    }

    /**
     * Two hasLicense codes count as held: 2 and -21, because case 2 falls through to the return
     * under -21.
     */
    private boolean haveLicense(DRMSequences.DRM_TYPE drmTypeEnum) {
        int result = DRMSequences.getInstance().hasLicense(drmTypeEnum, contentFilePath);
        switch (result) {
            case 2:
                // 유효한 라이센스입니다.
            case -21:
                return true;
            default:
                return false;
        }
    }

    /**
     * Starts from EXPIRED. An expiredDate of 1 stays EXPIRED and 0 gives OHTER_USER; any other
     * value at or after the 2099-01-01 cut-off gives EVERLASTING. A future date gives REMAINING
     * only when StringUtils.getExpireTime returns a non-empty string and otherwise stays EXPIRED,
     * and a past date gives EXPIRED.
     */
    public RemainingTime getRemainingTime() {
        RemainingTime time = RemainingTime.EXPIRED;
        if (MyLibraryData.INVALID_LICENSE_EXPIRED_DATE == expiredDate) {
            time = RemainingTime.EXPIRED;
        } else if (MyLibraryData.HAS_NOT_LICENSE_EXPIRED_DATE == expiredDate) {
            time = RemainingTime.OHTER_USER;
        } else {
            long everlasting = expiredDate;
            if (everlasting == 0 || DBUtil.dateStringToLong("2099-01-01T00:00:00+00:00") <= everlasting) {
                time = RemainingTime.EVERLASTING;
            } else {
                if (!isExpired()) {
                    //남은시간 표시
                    String dateString = StringUtils.getExpireTime(DBUtil.longToDateString(everlasting));
                    if (!TextUtils.isEmpty(dateString)) {
                        time = RemainingTime.REMAINING;
                    }
                } else {
                    time = RemainingTime.EXPIRED;
                }
            }
        }
        return time;
    }

    /**
     * An expiry equal to the current millis still counts as not expired, while an expiredDate of 0
     * is always in the past and reports expired.
     */
    public boolean isExpired() {
        long now = CurrentTimeHelper.getInstance().getCurrentMillis();
        if (this.expiredDate >= now) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isFreeContent() {
        return this.freeContentYn;
    }

    public boolean isReadFlagSet() {
        return this.readFlag;
    }

    public boolean isWebtoon() {
        return this.isWebtoon;
    }

    public boolean isSerial() {
        return this.serialYn;
    }

    public boolean isViewTypeFixed() {
        return this.viewTypeFixed;
    }

    public void setAgeRestrictionType(int age) {
        this.ageRestrictionType = age;
    }

    public void setAgendaExistence(boolean agendaExistence) {
        this.agendaExistence = agendaExistence;
    }

    public void setBookmarkLastUpdate(long lastUpdate) {
        this.bookmarkLastUpdate = lastUpdate;
    }

    public void setBookmarkListTabIndex(int tabIndex) {
        this.bookmarkListTabIndex = tabIndex;
    }

    public void setContentFilePath(String filePath) {
        this.contentFilePath = filePath;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setDisplayAuthorName(String displayAuthorName) {
        this.displayAuthorName = displayAuthorName;
    }

    public void setDownloadExpiredDate(long downloadExpiredDate) {
        this.downloadExpiredDate = downloadExpiredDate;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public void setExperienceEditionYn(boolean experienceEditionYn) {
        this.experienceEditionYn = experienceEditionYn;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setFreeContentYn(boolean freeContentYn) {
        this.freeContentYn = freeContentYn;
    }

    public void setWebtoon(boolean webtoon) {
        this.isWebtoon = webtoon;
    }

    public void setViewTypeFixed(boolean viewTypeFixed) {
        this.viewTypeFixed = viewTypeFixed;
    }

    public void setLastAccessDate(long lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public void setLastReadPage(String lastReadPage) {
        this.lastReadPage = lastReadPage;
    }

    public void setModifyDate(long aModifyDate) {
        this.modifyDate = aModifyDate;
    }

    /**
     * runBy must not be null, since its toString is stored. A null serviceType is only logged to
     * NeloLog and is still put as a null extra; gotoPrevious is passed through as given.
     */
    public void fillIntentData(Intent intent, int gotoPrevious, RunBy runBy) {
        if(this.serviceType == null) {
            NeloLog.error(new IllegalArgumentException("On fillIntentData, ServiceType is null.."), "", "runBy=" + runBy.toString() + ", contentId=" + this.contentId + ", vol=" + this.volume);
        }

        intent.putExtra("run_by", runBy.toString());
        intent.putExtra("agendaExistence", this.isAgendaExistence());
        intent.putExtra("file_path", this.getContentFilePath());
        intent.putExtra("title", this.getTitle());
        intent.putExtra("content_Id", this.contentId);
        intent.putExtra("volume", this.volume);
        intent.putExtra("volumeName", this.getVolumeName());
        intent.putExtra("service_type", this.serviceType);
        intent.putExtra("experienceYn", this.isExperienceYn());
        intent.putExtra("isWebtoon", this.isWebtoon());
        intent.putExtra("isViewTypeFixed", this.isViewTypeFixed());
        intent.putExtra("drmType", this.getDrmType());
        intent.putExtra("originalEditionId", this.getOriginalEditionContentId());
        intent.putExtra("experienceYn", this.isExperienceYn());
        intent.putExtra("serviceContentsFileType", this.serviceContentsFileType);
        intent.putExtra("gotoPrevious", gotoPrevious);
    }

    public void setOriginalEditionContentId(int originalEditionContentId) {
        this.originalEditionContentId = originalEditionContentId;
    }

    public int getAgeRestrictionType() {
        return this.ageRestrictionType;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public long getBookmarkLastUpdate() {
        return this.bookmarkLastUpdate;
    }

    public void setPurchaseSequence(String purchaseSequence) {
        this.purchaseSequence = purchaseSequence;
    }

    public int getBookmarkListTabIndex() {
        return this.bookmarkListTabIndex;
    }

    public void setReadPercent(int readPercent) {
        this.readPercent = readPercent;
    }

    public String getContentFilePath() {
        return this.contentFilePath;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getContentId() {
        return this.contentId;
    }

    public void setSerial(boolean serialYn) {
        this.serialYn = serialYn;
    }

    public String getDisplayAuthorName() {
        return this.displayAuthorName;
    }

    public void setServiceContentsFileType(String serviceContentsFileType) {
        this.serviceContentsFileType = serviceContentsFileType;
    }

    public long getDownloadExpiredDate() {
        return this.downloadExpiredDate;
    }

    /**
     * The value is stored before the null check, so a null is logged but kept, not rejected.
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
        if(serviceType == null) {
            NeloLog.error(new IllegalArgumentException("On setServiceType, ServiceType is null.."), "", "");
        }
    }

    public String getDrmType() {
        return this.drmType;
    }

    public void setPurchased(boolean purchased) {
        this.purchasedFlag = purchased;
    }

    public long getExpiredDate() {
        return this.expiredDate;
    }

    /**
     * Normalises the URL so it carries a type parameter, for example "a.jpg" becomes
     * "a.jpg?type=m194", "a.jpg?w=1" becomes "a.jpg?w=1&type=m194", and "a.jpg?type=s" is kept as
     * it is. Null or empty input is stored as "".
     */
    public void setThumbnailUrl(String thumbnailUrl) {
        String imageType = "";
        if(TextUtils.isEmpty(thumbnailUrl)) {
            this.thumbnailUrl = "";
            return;
        }

        // 63 is the character code of '?', so this finds the last question mark; a position of 0
        // is treated like no query at all.
        int splitPos = thumbnailUrl.lastIndexOf(63);
        if(splitPos > 0) {
            imageType = thumbnailUrl.substring(splitPos + 1);
        }

        if(TextUtils.isEmpty(imageType)) {
            thumbnailUrl += "?type=m194";
        }
        else if(!imageType.contains("type=")) {
            thumbnailUrl += "&type=m194";
        }

        this.thumbnailUrl = thumbnailUrl;
    }

    public long getLastAccessDate() {
        return this.lastAccessDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastReadPage() {
        return this.lastReadPage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getModifyDate() {
        return this.modifyDate;
    }

    public void setViewerTypeCode(String viewerTypeCode) {
        this.viewerTypeCode = viewerTypeCode;
    }

    public int getOriginalEditionContentId() {
        return this.originalEditionContentId;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getPurchaseSequence() {
        return this.purchaseSequence;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getReadPercent() {
        return this.readPercent;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getReadStatus() {
        return this.readStatus;
    }

    public String getServiceContentsFileType() {
        return this.serviceContentsFileType;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public boolean isPurchased() {
        return this.purchasedFlag;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getViewerTypeCode() {
        return this.viewerTypeCode;
    }

    public int getVolume() {
        return this.volume;
    }

    public String getVolumeName() {
        return this.volumeName;
    }

    public boolean isOriginalViewMode() {
        return isOriginalViewMode;
    }

    public void setOriginalViewMode(boolean isOriginalViewMode) {
        this.isOriginalViewMode = isOriginalViewMode;
    }

    /**
     * The later of the two times; for example, a lastAccessDate of 100 and a modifyDate of 250
     * give 250.
     */
    public long getDate() {
        return Math.max(this.lastAccessDate, this.modifyDate);
    }

    public boolean getSerialYn() {
        return this.serialYn;
    }

    public boolean isScrollView() {
        return isScrollView;
    }

    public void setIsScrollView(boolean isScrollView) {
        this.isScrollView = isScrollView;
    }

    public boolean isNeedLicenseUpdate() {
        return needLicenseUpdate;
    }

    public void setNeedLicenseUpdate(boolean needLicenseUpdate) {
        this.needLicenseUpdate = needLicenseUpdate;
    }

    /**
     * True when downloadExpiredDate lies before the current millis, so the default of 0 gives
     * true.
     */
    public boolean isAbleDownloadExpired() {
        return this.downloadExpiredDate < CurrentTimeHelper.getInstance().getCurrentMillis();
    }
}
