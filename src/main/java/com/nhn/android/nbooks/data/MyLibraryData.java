/*
 * Holds one library book's metadata, reading progress and license dates, and exposes them to the
 * library sorter through LibrarySortItem. The license checks go through the DRMSequences
 * singleton. Each one maps drmType to a DRM_TYPE, calls init with a user id, and only then asks
 * hasLicense about contentFilePath, so contentFilePath, drmType and userId should be set before
 * any check runs. getRemainingTime, isExpired and isAbleDownloadExpired compare the stored dates
 * with the clock from CurrentTimeHelper. fillIntentData copies the fields a viewer screen reads
 * into Intent extras.
 */
package com.nhn.android.nbooks.data;

import android.content.Intent;
import android.text.TextUtils;

import com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.database.DBUtil;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.utils.StringUtils;

import java.net.URI;

public class MyLibraryData implements LibrarySortItem {

    /**
     * Result type of getRemainingTime. OHTER_USER is chosen only when expiredDate equals
     * HAS_NOT_LICENSE_EXPIRED_DATE, and EXPIRED doubles as the default.
     */
    public enum RemainingTime {
        /** 소장 중, 영구 **/
        EVERLASTING,
        /** 대여 중, 남은 시간 구분 */
        REMAINING,
        /** 기간 만료 **/
        EXPIRED,
        /** 타사용자 도서 **/
        OHTER_USER
    };

    /**
     * getRemainingTime tests these sentinel expiredDate values before any clock comparison: 1 maps
     * to EXPIRED and 0 maps to OHTER_USER.
     */
    public static final int INVALID_LICENSE_EXPIRED_DATE = 1;
    public static final int HAS_NOT_LICENSE_EXPIRED_DATE = 0;

    private int readStatus;
    private String lastReadPage;
    private boolean needLicenseUpdate = false;
    private boolean isOriginalViewMode = false;

    private boolean isScrollView = false;
    private boolean isViewTypeFixed = false;

    private boolean agendaExistence;

    //contents table
    private int contentId;
    private int volume;
    private String volumeName;
    private String contentFilePath;
    private String userId;
    private String serviceType;
    private String title;
    private String thumbnailUrl;

    private int ageRestrictionType;
    private boolean thumbnailEnforceVisibleYn = false;
    //viewType
    private String viewerTypeCode;
    private String displayAuthorName;
    //drmtype
    private String drmType;
    private String purchaseSequence;
    /**
     * Holds -1 until a setter runs, and fillIntentData passes it on unchanged under the
     * originalEditionId key.
     */
    private int originalEditionContentId = -1;
    private String serviceContentsFileType;

    private boolean isDisplay = false;
    //user Data
    private long modifyDate;
    /**
     * isAbleDownloadExpired compares this with the current time. MyLibraryGroupData relies on that
     * check for items that have no content file path.
     */
    private long downloadExpiredDate;
    private long lastAccessDate;
    /**
     * Holds either a license expiry in milliseconds or one of the two sentinel constants above.
     * Both isExpired and getRemainingTime read it.
     */
    private long expiredDate;
    private boolean serialYn;
    private boolean freeContentYn;
    private boolean experienceEditionYn;

    //bookmark_percentage
    private int readPercent;
    /** 북마크 업데이트 timestamp */
    private long bookmarkLastUpdate;
    private int bookmarkListTabIndex;


    // 선택 삭제 대상 체크 필드
    private boolean deleteChecked;

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }
    @Override
    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }
    @Override
    public int getVolume() {
        return volume;
    }
    public void setVolume(int volume) {
        this.volume = volume;
    }
    @Override
    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public long getDownloadExpiredDate() {
        return downloadExpiredDate;
    }

    public void setDownloadExpiredDate(long downloadExpiredDate) {
        this.downloadExpiredDate = downloadExpiredDate;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAgeRestrictionType() {
        return ageRestrictionType;
    }

    public void setAgeRestrictionType(int ageRestrictionType) {
        this.ageRestrictionType = ageRestrictionType;
    }

    public boolean getThumbnailEnforceVisibleYn() {
        return thumbnailEnforceVisibleYn;
    }

    public void setThumbnailEnforceVisibleYn(boolean thumbnailEnforceVisibleYn) {
        this.thumbnailEnforceVisibleYn = thumbnailEnforceVisibleYn;
    }

    public boolean isScrollView() {
        return isScrollView;
    }

    public void setIsScrollView(boolean isScrollView) {
        this.isScrollView = isScrollView;
    }

    public boolean isViewTypeFixed() {
        return isViewTypeFixed;
    }

    public void setIsViewTypeFixed(boolean isViewTypeFixed) {
        this.isViewTypeFixed = isViewTypeFixed;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        if (TextUtils.isEmpty(thumbnailUrl)) {
            this.thumbnailUrl = "";
            return;
        }
        // URI.create throws IllegalArgumentException on malformed input. The catch below prints
        // the trace and skips the assignment, so the field keeps whatever value it held before the
        // call.
        try {
            URI uri = URI.create(thumbnailUrl);
            if (uri != null) {
                String query = uri.getQuery();
                if (TextUtils.isEmpty(query)) {
                    thumbnailUrl += "?type=m194";
                } else if (!query.contains("type=")) {
                    thumbnailUrl += "&type=m194";
                }
            }
            this.thumbnailUrl = thumbnailUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumen) {
        this.volumeName = volumen;
    }
    // 시리즈물인지 단권인지 여부
    @Override
    public boolean getSerialYn() {
        return isSerialYn();
    }

    public boolean isSerialYn() {
        return serialYn;
    }

    public void setSerialYn(boolean serialYn) {
        this.serialYn = serialYn;
    }
    //contents table end

    @Override
    public String getDisplayAuthorName() {
        return displayAuthorName;
    }

    public void setDisplayAuthorName(String authorName) {
        this.displayAuthorName = authorName;
    }

    public boolean isFreeContentYn() {
        return freeContentYn;
    }

    public void setFreeContentYn(boolean freeContentYn) {
        this.freeContentYn = freeContentYn;
    }

    public boolean isExperienceEditionYn() {
        return experienceEditionYn;
    }

    public void setExperienceEditionYn(boolean experienceEditionYn) {
        this.experienceEditionYn = experienceEditionYn;
    }

	public String getViewerTypeCode() {
		return viewerTypeCode;
	}

    public void setViewerTypeCode(String viewType) {
        this.viewerTypeCode = viewType;
    }

    public boolean isAgendaExistence() {
        return agendaExistence;
    }

    public void setAgendaExistence(boolean agendaExistence) {
        this.agendaExistence = agendaExistence;
    }

    public String getDrmType() {
        return drmType;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public String getPurchaseSequence(){
        return purchaseSequence;
    }

    public void setPurchaseSequence(String purchaseSequence){
        this.purchaseSequence = purchaseSequence;
    }


    /**
     * 원책 id값, 경험판은 다른 id값을 가짐
     */
    public int getOriginalEditionContentId() {
        return originalEditionContentId;
    }

    public void setOriginalEditionContentId(int originalEditionId) {
        this.originalEditionContentId = originalEditionId;
    }

    public String getServiceContentsFileType(){
        return serviceContentsFileType;
    }

    public void setServiceContentsFileType(String serviceContentsFileType){
        this.serviceContentsFileType = serviceContentsFileType;
    }

    public long getLastAccessDate() {
        return lastAccessDate;
    }

    public void setLastAccessDate(long lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public String getContentFilePath() {
        return contentFilePath;
    }

    public void setContentFilePath(String contentFilePath) {
        this.contentFilePath = contentFilePath;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public int getReadPercent() {
        return readPercent;
    }

    public void setReadPercent(int readPercent) {
        this.readPercent = readPercent;
    }

    public long getBookmarkLastUpdate() {
        return bookmarkLastUpdate;
    }

    public void setBookmarkLastUpdate(long bookmarkLastUpdate) {
        this.bookmarkLastUpdate = bookmarkLastUpdate;
    }

    public String getLastReadPage() {
        return lastReadPage;
    }

    public void setLastReadPage(String lastReadPage) {
        this.lastReadPage = lastReadPage;
    }

    public int getBookmarkListTabIndex() {
        return bookmarkListTabIndex;
    }

    public void setBookmarkListTabIndex(int bookmarkListTabIndex) {
        this.bookmarkListTabIndex = bookmarkListTabIndex;
    }

    public boolean isDeleteChecked() {
        return deleteChecked;
    }

    public void setDeleteChecked(boolean deleteChecked) {
        this.deleteChecked = deleteChecked;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public boolean isNeedLicenseUpdate() {
        return needLicenseUpdate;
    }

    public void setNeedLicenseUpdate(boolean needLicenseUpdate) {
        this.needLicenseUpdate = needLicenseUpdate;
    }

    public boolean isOriginalViewMode() {
        return isOriginalViewMode;
    }

    public void setOriginalViewMode(boolean isOriginalViewMode) {
        this.isOriginalViewMode = isOriginalViewMode;
    }

    /**
     * An empty contentFilePath returns false before any DRM call, and drmType NONE returns true
     * without touching DRMSequences. Otherwise init must return 1 or -2 before haveLicense is
     * asked about the file. Any other init result yields false.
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

        // The init call runs on every check with this item's userId, against the instance shared
        // through getInstance.
        int result = DRMSequences.getInstance().init(drmTypeEnum, userId, "1234");
        // -2는 이미 초기화된 경우로 처리
        if (result == 1 || result == -2) {
            isStoredLicense = haveLicense(drmTypeEnum);
        }

        return isStoredLicense;
    }

    /**
     * Stricter than isHaveLicense. It accepts only init result 1, not -2, and counts only
     * hasLicense result 2. A -21 result, which haveLicense accepts, therefore returns false here.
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
     * Takes the user id as an argument instead of reading the field, and tests that id for
     * emptiness in place of contentFilePath. drmType NONE still returns true early. Only init
     * result 1 proceeds to haveLicense, which still queries this item's contentFilePath field.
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
     * Shared by both isHaveLicense overloads once init has succeeded. Result 2 falls through into
     * the -21 case, so both codes return true and every other code returns false.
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
     * Checks the two sentinels first. Any other value at or beyond a cutoff parsed by DBUtil
     * counts as EVERLASTING. Below the cutoff, an unexpired date becomes REMAINING only when
     * StringUtils.getExpireTime returns non-empty text for it; otherwise the initial EXPIRED
     * stands. For example, 1 gives EXPIRED, 0 gives OHTER_USER, and a date one day ahead gives
     * REMAINING when its text is non-empty.
     */
    public RemainingTime getRemainingTime() {
        RemainingTime time = RemainingTime.EXPIRED;
        if (MyLibraryData.INVALID_LICENSE_EXPIRED_DATE == expiredDate) {
            time = RemainingTime.EXPIRED;
        } else if (MyLibraryData.HAS_NOT_LICENSE_EXPIRED_DATE == expiredDate) {
            time = RemainingTime.OHTER_USER;
        } else {
            long everlasting = expiredDate;
            // A value at or above the parsed cutoff counts as permanent whatever the current time
            // is, so isExpired is never consulted for it.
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
     * The comparison is strict, so an expiredDate equal to the current millisecond is not yet
     * expired. The sentinels 0 and 1 lie in the past, so both return true here.
     */
    public boolean isExpired() {
        return expiredDate < CurrentTimeHelper.getInstance().getCurrentTimeMillis();
    }

    /**
     * Returns true once downloadExpiredDate is strictly before the current time.
     * MyLibraryGroupData treats false as meaning the file-less item is still valid.
     */
    public boolean isAbleDownloadExpired(){
        return downloadExpiredDate < CurrentTimeHelper.getInstance().getCurrentTimeMillis();
    }


    /**
     * The sort date is the later of last access and modify time. For example, access 500 and
     * modify 800 give 800.
     */
    @Override
    public long getDate() {

        return Math.max(lastAccessDate, modifyDate);
    }

    /**
     * runBy.toString() is called directly, so a null runBy throws NullPointerException before any
     * extra is written. The scroll-view flag travels under the isWebtoon key, and gotoPrevious is
     * passed through unchanged.
     */
    public void fillIntentData(Intent intent, int gotoPrevious, RunBy runBy) {
        intent.putExtra("run_by", runBy.toString());
        intent.putExtra("agendaExistence", isAgendaExistence());
        intent.putExtra("file_path", getContentFilePath());
        intent.putExtra("title", getTitle());
        intent.putExtra("content_Id", contentId);
        intent.putExtra("volume", volume);
        intent.putExtra("volumeName", getVolumeName());

        intent.putExtra("service_type", serviceType);

        intent.putExtra("experienceYn", isExperienceEditionYn());

        intent.putExtra("isWebtoon", isScrollView());
        intent.putExtra("isViewTypeFixed", isViewTypeFixed());

        intent.putExtra("drmType", getDrmType());


        intent.putExtra("originalEditionId", getOriginalEditionContentId());
        intent.putExtra("experienceYn", isExperienceEditionYn());
        intent.putExtra("serviceContentsFileType", serviceContentsFileType);
        intent.putExtra("gotoPrevious", gotoPrevious);

    }

}
