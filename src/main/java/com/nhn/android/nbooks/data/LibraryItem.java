/*
 * Holds the list display state of one library entry, a MyLibraryData: a download status, a button
 * status, a text label status, and the remaining time until download expiry. The constructor and
 * updateStatus store the login info, then run updateDownloadStatus, updateRemainingPeriod and
 * updateDisplayStatus in that order, because button and text are derived from the download status
 * computed first. Download actions go through the ContentDownloadController singleton.
 * requestContentDownload builds a job with getDownloadItemData and marks the item waiting;
 * cancelContentDownload cancels an active job and resets the states.
 */
package com.nhn.android.nbooks.data;

import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;
import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.net.MalformedURLException;
import java.util.Date;

/**
 * 나의 서재 리스트 Item(화면전개 update 정보)
 */
public class LibraryItem implements LibrarySortItem, LibraryViewItem {
    private static final String TAG = LibraryItem.class.getSimpleName();

    /**
     * updateRemainingPeriod treats an expiry year at or above this as permanent and then stores
     * its negation in remainingPeriod as a marker.
     */
    private static final int EVERLASTING_YEAR = 2099;
    /**
     * 타이틀(작품이름등), 편수(volume), 남은기간 등 상태정보를 보여주는 표시자 TEXT 상태정보.
     */
    public enum DownloadItemTextStatus {
        /**
         * updateDisplayStatus picks REMAINING_PERIOD, MYLIBRARY or EXPIRED here, based on the
         * download status.
         */
        NONE, REMAINING_PERIOD, EXPIRED, PC_ONLY, EVERLASTING, MYLIBRARY,
    }

    /**
     * 다운로드 상태정보에 따른 Button 정보
     */
    public enum DownloadItemButtonStatus {
        /**
         * updateDisplayStatus assigns every value except DOWNLOADED; cancelContentDownload and
         * requestContentDownload also set the button status directly.
         */
        NEEDLESSNESS_DOWNLOAD, // 다운로드버튼 사용하지 않을때.
        BEFORE_DOWNLOAD, // 다운로드 초기.
        STANDBY_DOWNLOAD, // 다운로드 대기중.
        DOWNLOADING, // 다운로드중.
        DOWNLOADED, // 다운로드 완료.
    }

    /**
     * 다운로드 상태정보
     */
    public enum DownloadItemDownloadStatus {
        /**
         * Computed by updateDownloadStatus. WAITING and DOWNLOADING come from an active controller
         * job, the *_DOWNLOADED values from the entry's expiry dates.
         */
        NONE,
        WAITING,
        DOWNLOADING,
        LENDING_DOWNLOADED,        /* 대여기간 다운로드*/
        EVERLASTING_DOWNLOADED, /* 영구소장 다운로드*/
        EXPIRED_DOWNLOADED,        /* 만료 다운로드*/
        REMAINING_PERIOD_DOWNLOADED,
    }

    /*
     * 데이터에 따른 상태정보
     */
    private DownloadItemDownloadStatus downloadStatus;
    /**
     * Derived from downloadStatus in updateDisplayStatus, so it is only current after that step
     * has run.
     */
    private DownloadItemButtonStatus buttonStatus;
    private DownloadItemTextStatus textStatus;

    /**
     * 남은 기간 표시
     */
    private long remainingPeriod;

    /**
     * Only read when a download is requested, as the context passed to the controller.
     */
    private Context context;

    /**
     * 편수 삭제 관련 option 정보
     */
    private boolean isSelectedChecked = false;

    //LibraryItem data
    private MyLibraryData myLibraryData;

    //사용자 base 정보.
    private boolean isLogin;
    private String currentLoginId;
    /**
     * A non-empty value lets updateDownloadStatus compute a status even when isLogin is false.
     */
    private String lastLoginId;

    /**
     * 나의 서재 리스트 Item 정보
     */

    public LibraryItem(Context context, MyLibraryData item, boolean isLogin, String currentLoginId, String lastLoginId) {
        // Sets the defaults and then calls updateStatus at once, so the statuses already reflect
        // the data on return. The item must be non-null, because updateRemainingPeriod reads it
        // without a check.
        this.downloadStatus = DownloadItemDownloadStatus.NONE;
        this.buttonStatus = DownloadItemButtonStatus.BEFORE_DOWNLOAD;
        this.textStatus = DownloadItemTextStatus.NONE;

        this.context = context;
        this.myLibraryData = item;

        updateStatus(isLogin, currentLoginId, lastLoginId);
    }

    @Override
    public void updateStatus(boolean isLogin, String currentLoginId, String lastLoginId) {
        // The three values are stored before the updates run, because updateDownloadStatus reads
        // them from the fields rather than from the parameters.
        this.isLogin = isLogin;
        this.currentLoginId = currentLoginId;
        this.lastLoginId = lastLoginId;

        // Order matters: updateDisplayStatus switches on the downloadStatus written by
        // updateDownloadStatus.
        updateDownloadStatus();
        updateRemainingPeriod();
        updateDisplayStatus();
    }

    public void setDownloadStatus(DownloadItemDownloadStatus status) {
        this.downloadStatus = status;
    }

    public DownloadItemDownloadStatus getDownloadStatus() {
        return this.downloadStatus;
    }

    public void setButtonStatus(DownloadItemButtonStatus status) {
        this.buttonStatus = status;
    }

    public DownloadItemButtonStatus getButtonStatus() {
        return this.buttonStatus;
    }

    public void setTextStatus(DownloadItemTextStatus textStatus) {
        this.textStatus = textStatus;
    }

    public DownloadItemTextStatus getTextStatus() {
        return this.textStatus;
    }

    public long getRemainingPeriod() {
        return remainingPeriod;
    }

    /**
     * 작품에 대한 서버별 의미없는 데이터의 여부
     * <p/>
     * 다운로드 파일이 있는 경우: 다운로드 만료 기간(getExpiredDate()) 만료 유무
     * <p/>
     * 다운로드 파일이 없는 경우: 다운로드 가능 만료 기간(getDownloadExpiredDate()) 만료 유무
     */
    public boolean isExpiredLibraryData() {
        /* 기본값은 만료 X*/
        boolean isRtnVal = false;

        // Null data counts as not expired. With a downloaded file, the file's expiry (isExpired)
        // decides; without one, the download window (isAbleDownloadExpired) decides.
        if (myLibraryData == null) {
        } else if (this.existDownloadedFile()) {
            // 다운로드 파일이 존재하면 다운로드 만료기간 유무로 판단
            isRtnVal = (true == myLibraryData.isExpired());
        } else {
            // 다운로드 파일이 존재하지 않으면 다운로드 가능 만료 기간 유무로 판단
            isRtnVal = (true == myLibraryData.isAbleDownloadExpired());
        }


        return isRtnVal;
    }

    @Override
    public MyLibraryData getLibraryData() {
        return this.myLibraryData;
    }

    @Override
    public boolean existDownloadedFile() {
        // result holds "path is empty or no data" and is negated on return. A null entry therefore
        // gives false, and otherwise the result is true only for a non-empty content file path.
        boolean result = true;

        if (this.myLibraryData != null) {
            result = TextUtils.isEmpty(this.myLibraryData.getContentFilePath());
        }

        return !result;
    }

    @Override
    public boolean cancelContentDownload() {
        boolean isCancelled = false;

        // Reads myLibraryData without a null check.
        DownloadedContentList.DownloadItemData downloadItem = ContentDownloadController.getInstance().get(
                myLibraryData.getContentId(), myLibraryData.getVolume());

        // With no job, or with job code 300, it returns false and the states stay unchanged.
        if (downloadItem == null || downloadItem.getDownloadStatus() == 300) {
            return false;
        }

        ContentDownloadController.getInstance().cancelDownload(
                myLibraryData.getContentId(), myLibraryData.getVolume());

        // A successful cancel resets the button and download status to their constructor defaults;
        // the text status is left as it was.
        setButtonStatus(DownloadItemButtonStatus.BEFORE_DOWNLOAD);
        setDownloadStatus(DownloadItemDownloadStatus.NONE);

        isCancelled = true;
        return isCancelled;
    }

    @Override
    public String getTitle() {
        return myLibraryData.getTitle();
    }

    @Override
    public int getVolume() {
        return myLibraryData.getVolume();
    }

    public String getVolumeName() {
        return myLibraryData.getVolumeName();
    }

    @Override
    public int getContentId() {
        return myLibraryData.getContentId();
    }

    @Override
    public String getServiceType() {
        return myLibraryData.getServiceType();
    }

    public String getThumbnailUrl() {
        return myLibraryData.getThumbnailUrl();
    }

    @Override
    public boolean getSerialYn() {
        return myLibraryData.isSerial();
    }

    public int getAgeRestrictionType() {
        return myLibraryData.getAgeRestrictionType();
    }

    public boolean getExperienceEditionYn() {
        return myLibraryData.isExperienceYn();
    }

    public boolean getThumbnailEnforceVisibleYn() {
        // Returns the purchase flag of the entry.
        return myLibraryData.isPurchased();
    }

    @Override
    public String getDisplayAuthorName() {
        return myLibraryData.getDisplayAuthorName();
    }

    @Override
    public long getDate() {
        return myLibraryData.getDate();
    }


    @Override
    public String toString() {
        String titleText = "title : " + myLibraryData.getTitle() + "\n";
        String contentIdText = "content id : " + myLibraryData.getContentId() + "\n";
        String volumeText = "volume : " + myLibraryData.getVolume() + "\n";
        String downloadStatusText = "downloadStatus : " + downloadStatus + "\n";
        String textStatusText = "textStatus : " + textStatus + "\n";
        String buttonStatusText = "buttonStatus : " + buttonStatus + "\n";
        // remainingPeriod is added to the current time. For a permanent item it is -2099 ms, so
        // the printed date lands about 2.1 seconds before now.
        Date remainDate = new Date(CurrentTimeHelper.getInstance().getCurrentMillis() + remainingPeriod);
        String remainingPeriodText = "remainingPeriod : " + remainDate.toString() + "\n";

        return "********** TitleEndItem **********\n"
                + titleText
                + contentIdText
                + volumeText
                + downloadStatusText
                + textStatusText
                + buttonStatusText
                + remainingPeriodText;
    }

    /**
     * 다운로드 요청 후 대기 상태로 변경.
     */
    public void requestContentDownload(MyLibraryData data, boolean isShow3gAlert) throws MalformedURLException{
        // Builds the job first, so a MalformedURLException from it propagates before any state
        // changes. The last argument is passed to the controller as is.
        ContentDownloadController.getInstance().requestDownload(context, getDownloadItemData(data, isShow3gAlert), 5);

        // The item is marked STANDBY_DOWNLOAD and WAITING right after the request, without asking
        // the controller for the job state.
        setButtonStatus(DownloadItemButtonStatus.STANDBY_DOWNLOAD);
        setDownloadStatus(DownloadItemDownloadStatus.WAITING);
    }

    /**
     * 다운로드 요청용 Item 생성.
     */
    public DownloadedContentList.DownloadItemData getDownloadItemData(MyLibraryData data, boolean isShow3gAlert) throws MalformedURLException{
        // This local copy shadows the field and is only used for its content id and volume in the
        // findByKey lookup; the job itself receives the original data through setData. The copy's
        // user id comes from LogInHelper, not from the data.
        MyLibraryData myLibraryData = new MyLibraryData();

        myLibraryData.setContentId(data.getContentId());
        myLibraryData.setVolume(data.getVolume());
        myLibraryData.setVolumeName(data.getVolumeName());
        myLibraryData.setTitle(data.getTitle());
        myLibraryData.setServiceType(data.getServiceType());
        myLibraryData.setDisplayAuthorName(data.getDisplayAuthorName());
        myLibraryData.setThumbnailUrl(data.getThumbnailUrl());
        myLibraryData.setAgeRestrictionType(data.getAgeRestrictionType());
        myLibraryData.setUserId(LogInHelper.getInstance().getUserId());
        myLibraryData.setSerial(data.isSerial());
        myLibraryData.setIsScrollView(data.isScrollView());
        myLibraryData.setViewTypeFixed(data.isViewTypeFixed());
        myLibraryData.setExperienceEditionYn(data.isExperienceYn());
        myLibraryData.setFreeContentYn(data.isFreeContent());

        DownloadedContentList.DownloadItemData downloadItem = new DownloadedContentList.DownloadItemData();
        downloadItem.setData(data);
        downloadItem.setRequestDate(CurrentTimeHelper.getInstance().getCurrentMillis());
        // Initial job code 1, which updateDownloadStatus reads as WAITING.
        downloadItem.setDownloadStatus(1);
        // 3G 알림창 노출 여부 설정
        downloadItem.setShow3gAlert(isShow3gAlert);

        // Looks up the library entry by content id and volume. The count flag is only changed when
        // that entry exists and its expiry is at or after the parsed cutoff; otherwise the job
        // keeps the DownloadItemData default.
        MyLibraryData myLibData =
                MyLibraryList.getInstance().findByKey(myLibraryData.getContentId(), myLibraryData.getVolume());

        long everlastingTime = 0L;
        // If parsing returns null, the cutoff stays 0 and any found entry clears the count flag.
        if (TimeUtility.parseDate("2099-01-01T00:00:00+00:00") != null) {
            everlastingTime = TimeUtility.parseDate("2099-01-01T00:00:00+00:00").getTime();
        }

        //다운로드 카운팅을 위한 정보.
        if(myLibData != null && everlastingTime <= myLibData.getExpiredDate()){
            downloadItem.setIncreaseDownloadCountYn(false);
        }

        return downloadItem;
    }

    /**
     * 다운로드 상태 갱신 함수
     */
    private void updateDownloadStatus() {
        // Runs only when the user is logged in or a last login id exists. Otherwise the download
        // status keeps its previous value, which is NONE right after construction.
        if (true == this.isLogin || false == TextUtils.isEmpty(this.lastLoginId)) {
            /* 다운로드 파일이 있을 때 */
            if (existDownloadedFile()) {
                ContentDownloadController dnCtrl = ContentDownloadController.getInstance();
                DownloadedContentList.DownloadItemData item = dnCtrl.get(getContentId(), getVolume());
                if (item != null) {
                    // Codes 1 and 100 give WAITING and 200 gives DOWNLOADING, returning early. Any
                    // other code falls through to the expiry checks on the downloaded file.
                    switch (item.getDownloadStatus()) {
                        case 1:
                        case 100:
                            setDownloadStatus(DownloadItemDownloadStatus.WAITING);
                            return;

                        case 200:
                            setDownloadStatus(DownloadItemDownloadStatus.DOWNLOADING);
                            return;

                        default:
                            break;
                    }
                }

                long everlastingTime = 0L;
                // If parsing returns null, the cutoff stays 0, so every unexpired file would count
                // as permanent.
                if (TimeUtility.parseDate("2099-01-01T00:00:00+00:00") != null) {
                    everlastingTime = TimeUtility.parseDate("2099-01-01T00:00:00+00:00").getTime();
                }

                long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();
                long expiredDate = myLibraryData.getExpiredDate();
                // Example: an expiry one hour ago gives EXPIRED_DOWNLOADED; an expiry at or after
                // the cutoff gives EVERLASTING_DOWNLOADED; an expiry next week gives
                // LENDING_DOWNLOADED. Unlike the group row, no license check is made here.
                if (expiredDate <= curTime) {
                    /**만료 다운로드*/
                    setDownloadStatus(DownloadItemDownloadStatus.EXPIRED_DOWNLOADED);
                } else if (everlastingTime <= expiredDate) {
                    /**영구소장 다운로드*/
                    setDownloadStatus(DownloadItemDownloadStatus.EVERLASTING_DOWNLOADED);
                } else {
                    /**일반 다운로드*/
                    setDownloadStatus(DownloadItemDownloadStatus.LENDING_DOWNLOADED);
                }
            } else { // 다운로드 파일이 없을 때
                // Without a file, any job code other than 1, 100 or 200 sets NONE. With no job,
                // the download window decides.
                ContentDownloadController dnCtrl = ContentDownloadController.getInstance();
                DownloadedContentList.DownloadItemData item = dnCtrl.get(getContentId(), getVolume());
                if (item != null) {
                    switch (item.getDownloadStatus()) {
                        case 1:
                        case 100:
                            setDownloadStatus(DownloadItemDownloadStatus.WAITING);
                            break;

                        case 200:
                            setDownloadStatus(DownloadItemDownloadStatus.DOWNLOADING);
                            break;

                        default:
                            setDownloadStatus(DownloadItemDownloadStatus.NONE);
                            break;
                    }
                } else {
                    long validDownloadTime = 0L;
                    long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();
                    long expiredDate = myLibraryData.getDownloadExpiredDate();
                    // A zero download expiry leaves validDownloadTime at 0, which is at or below
                    // the current time, so such an entry is always EXPIRED_DOWNLOADED. Wrapping
                    // the value in a Date and reading getTime returns the same millisecond value.
                    if (expiredDate != 0) {
                        validDownloadTime = (new Date(expiredDate)).getTime();
                    }

                    // Example: a download expiry tomorrow gives REMAINING_PERIOD_DOWNLOADED; one
                    // an hour ago gives EXPIRED_DOWNLOADED.
                    if (validDownloadTime <= curTime) {
                        setDownloadStatus(DownloadItemDownloadStatus.EXPIRED_DOWNLOADED);
                    } else {
                        setDownloadStatus(DownloadItemDownloadStatus.REMAINING_PERIOD_DOWNLOADED);
                    }
                }
            }
        }
    }

    /**
     * 남은 기간 계산
     * 다운로드 만료 연도가 EVERLASTING_YEAR 이상이면 -EVERLASTING_YEAR, 아니면 현재부터 남은 시간
     */
    private void updateRemainingPeriod() {
        // The year comes from the deprecated Date.getYear plus 1900, in the default time zone.
        // Example: an expiry three days ahead gives about 259,200,000 ms; an expiry year at or
        // above EVERLASTING_YEAR gives -2099. A zero expiry is year 1970, so the result is minus
        // the current time.
        Date endDate = new Date(myLibraryData.getDownloadExpiredDate());
        long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();
        int endYear = endDate.getYear() + 1900;
        long endTime = endDate.getTime();

        if (endYear >= EVERLASTING_YEAR) {
            remainingPeriod = -EVERLASTING_YEAR;
        } else {
            remainingPeriod = endTime - curTime;
        }
    }

    private void updateDisplayStatus() {
        // Pending states keep the REMAINING_PERIOD label; lending and permanent downloads show
        // MYLIBRARY; expired ones show EXPIRED. All downloaded states hide the button with
        // NEEDLESSNESS_DOWNLOAD, while NONE and REMAINING_PERIOD_DOWNLOADED fall to
        // BEFORE_DOWNLOAD.
        switch (this.downloadStatus) {
            case WAITING:
                setButtonStatus(DownloadItemButtonStatus.STANDBY_DOWNLOAD);
                setTextStatus(DownloadItemTextStatus.REMAINING_PERIOD);
                break;

            case DOWNLOADING:
                setButtonStatus(DownloadItemButtonStatus.DOWNLOADING);
                setTextStatus(DownloadItemTextStatus.REMAINING_PERIOD);
                break;

            case LENDING_DOWNLOADED:
            case EVERLASTING_DOWNLOADED:
                setButtonStatus(DownloadItemButtonStatus.NEEDLESSNESS_DOWNLOAD);
                setTextStatus(DownloadItemTextStatus.MYLIBRARY);
                break;

            case EXPIRED_DOWNLOADED:
                setButtonStatus(DownloadItemButtonStatus.NEEDLESSNESS_DOWNLOAD);
                setTextStatus(DownloadItemTextStatus.EXPIRED);
                break;

            default:
                setButtonStatus(DownloadItemButtonStatus.BEFORE_DOWNLOAD);
                setTextStatus(DownloadItemTextStatus.REMAINING_PERIOD);
                break;
        }
    }

    public boolean isSelectedChecked() {
        return this.isSelectedChecked;
    }

    public void setSelectedChecked(boolean isDeleteChecked) {
        this.isSelectedChecked = isDeleteChecked;
    }

    @Override
    public String composeRemoveParameter() {
        // A content id of zero or less gives an empty string; otherwise the result is id and
        // volume joined by a pipe, e.g. id 1234 and volume 5 give "1234|5".
        if(this.getContentId() <= 0){
            return "";
        }
        return this.getContentId() + "|" + this.getVolume();
    }
}
