/*
 * Wraps a MyLibraryGroupData, a list of MyLibraryData entries, as one row of the library list.
 * Title, id, volume and the other display fields come straight from that group, and the row also
 * keeps a download status and a button status derived from it. updateStatus recomputes both only
 * when the group holds exactly one entry: updateDownloadStatus reads the MyLibraryList entry and
 * any job in ContentDownloadController, then updateDisplayStatus turns the result into a button
 * state, so the two must run in that order. The validity checks scan every entry, while
 * cancelContentDownload acts only on the first entry of the list.
 */
package com.nhn.android.nbooks.data;

import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;

import android.text.TextUtils;

import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;
import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.util.ArrayList;

public class LibraryGroupItem implements LibrarySortItem, LibraryViewItem {
    private static final String TAG = LibraryGroupItem.class.getSimpleName();

    /* Body item의 label로 표출될 Download상태정보 */
    private LibraryItem.DownloadItemDownloadStatus downloadStatus;

    /* 편수별 삭제 Button Status 정보 */
    private LibraryItem.DownloadItemButtonStatus buttonStatus;

    public void setButtonStatus(LibraryItem.DownloadItemButtonStatus status) {
        buttonStatus = status;
    }

    public LibraryItem.DownloadItemButtonStatus getButtonStatus() {
        return buttonStatus;
    }

    public void setDownloadStatus(LibraryItem.DownloadItemDownloadStatus status) {
        downloadStatus = status;
    }

    public LibraryItem.DownloadItemDownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    /* Body item 데이터 */
    private MyLibraryGroupData libraryData;

    /**
     * 편수 삭제 관련 option 정보
     */
    private boolean isSelectedChecked = false;

    /**
     * Starts at BEFORE_DOWNLOAD and NONE and does not call updateStatus, so both statuses keep
     * these defaults until a caller runs updateStatus.
     */
    public LibraryGroupItem(MyLibraryGroupData data) {
        this.buttonStatus = LibraryItem.DownloadItemButtonStatus.BEFORE_DOWNLOAD;
        this.downloadStatus = LibraryItem.DownloadItemDownloadStatus.NONE;

        this.libraryData = data;
    }

    @Override
    public MyLibraryGroupData getLibraryData() {
        return this.libraryData;
    }

    @Override
    public void updateStatus(boolean isLogin, String currentLoginId, String lastNaverId) {
        // Groups of zero or two or more entries are skipped, so their statuses stay as they were,
        // which after construction means the defaults.
        if (getCount() == 1) {
            updateDownloadStatus(isLogin, currentLoginId);
            updateDisplayStatus();
        }
    }

    @Override
    public String getTitle() {
        return this.libraryData.getTitle();
    }

    @Override
    public String getServiceType() {
        return this.libraryData.getServiceType();
    }

    @Override
    public String getDisplayAuthorName() {
        return this.libraryData.getDisplayAuthorName();
    }

    @Override
    public long getDate() {
        return this.libraryData.getDate();
    }

    @Override
    public int getVolume() {
        return this.libraryData.getVolume();
    }

    @Override
    public boolean getSerialYn() {
        return this.libraryData.isSerialYn();
    }

    public int getCount() {
        // Number of entries in the group; updateStatus only recomputes statuses when this is
        // exactly 1.
        return this.libraryData.size();
    }

    @Override
    public int getContentId() {
        return this.libraryData.getContentId();
    }

    public boolean getExperienceEditionYn() {
        // Ends true as soon as any entry is an experience edition; each non-matching entry writes
        // false, so the result is simply "any entry true", and an empty list yields false.
        boolean experienceEditionYn = false;
        for (MyLibraryData data :  this.libraryData.getList()) {
            if(data.isExperienceYn() == true){
                experienceEditionYn = data.isExperienceYn();
                break;
            }
            experienceEditionYn = data.isExperienceYn();
        }

        return experienceEditionYn;
    }

    public String getThumbnailUrl() {
        return this.libraryData.getThumbnailUrl();
    }

    public int getAgeRestrictionType() {
        return this.libraryData.getAgeRestrictionType();
    }

    public boolean getThumbnailEnforceVisibleYn() {
        return this.libraryData.getThumbnailEnforceVisibleYn();
    }

    /**
     * 다운로드 된 작품 파일의 존재 여부
     *
     * @return 파일 존재 여부
     */
    @Override
    public boolean existDownloadedFile() {
        // True when at least one entry has a non-empty content file path; a null group or an empty
        // list gives false.
        boolean result = false;
        if (this.libraryData != null) {
            ArrayList<MyLibraryData> array = getLibraryData().getList();
            for (MyLibraryData item : array) {
                if (!TextUtils.isEmpty(item.getContentFilePath())) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 작품에 대한 서버별 의미없는 데이터의 여부
     * <p/>
     * 다운로드 파일이 있는 경우: 다운로드 만료 기간(getExpiredDate()) 만료 유무
     * <p/>
     * 다운로드 파일이 없는 경우: 다운로드 가능 만료 기간(getDownloadExpiredDate()) 만료 유무
     */
    private boolean isExpiredLibraryData(MyLibraryData data) {
        /* 기본값은 만료 X*/
        boolean isRtnVal = false;

        // Null data counts as not expired. Which expiry is checked depends on whether any entry in
        // the whole group has a file, not just this entry. Example: in a group where entry A has a
        // file and entry B has none, B is still judged by isExpired.
        if (data == null) {
        } else if (this.existDownloadedFile()) {
            // 다운로드 파일이 존재하면 다운로드 만료기간 유무로 판단
            isRtnVal = true == data.isExpired();
        } else {
            // 다운로드 파일이 존재하지 않으면 다운로드 가능 만료 기간 유무로 판단
            isRtnVal = true == data.isAbleDownloadExpired();
        }


        return isRtnVal;
    }

    /**
     * 편수에 대한 서버별 의미없는 데이터의 여부
     *
     * @return boolean  true(all items are invalid), false(there's any valid data)
     */
    public boolean isAllInvalidContents() {
        // Starts true and flips at the first entry that is not expired, so an empty list reports
        // true. Each iteration calls existDownloadedFile, which rescans the whole list.
        boolean result = true;
        ArrayList<MyLibraryData> array = this.libraryData.getList();

        for (MyLibraryData content : array) {
            if (isExpiredLibraryData(content) == false) {
                result = false;
                break;
            }
        }
        return result;
    }

    public boolean isInProcessGoingOn(int bookId) {
        // Asks the download controller singleton about the given id; nothing about this group is
        // passed.
        return ContentDownloadController.getInstance().isInProcessGoingOn(bookId);
    }

    public boolean isSelectedChecked() {
        return this.isSelectedChecked;
    }

    public void setSelectedChecked(boolean isDeleteChecked) {
        this.isSelectedChecked = isDeleteChecked;
    }

    private void updateDownloadStatus(boolean isLogin, String currentLoginId) {
        // Looks up the library entry by this group's content id, volume and user id; null means
        // the work is not in the library and selects the second branch below.
        MyLibraryData data = MyLibraryList.getInstance().findItem(this.getContentId(),
                this.getVolume(), this.libraryData.getUserId());

        // When not logged in, nothing is set, so the download status keeps its previous value.
        if (isLogin == true) {
            /* 보관함에 담았을때 */
            if (data != null) {
                ContentDownloadController dnCtrl = ContentDownloadController.getInstance();
                DownloadedContentList.DownloadItemData item = dnCtrl.get(getContentId(), getVolume());
                if (item != null) {
                    // Job codes 1 and 100 become WAITING and 200 becomes DOWNLOADING, and these
                    // return early so the expiry checks are skipped. Any other code falls through
                    // to the expiry classification.
                    switch (item.getDownloadStatus()) {
                        case 1:
                        case 100:
                            setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.WAITING);
                            return;

                        case 200:
                            setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.DOWNLOADING);
                            return;

                        default:
                            break;
                    }
                }

                // If parsing returns null, the cutoff stays 0, so every unexpired date then counts
                // as at or beyond it.
                long everlastingTime = 0L;
                if (TimeUtility.parseDate("2099-01-01T00:00:00+00:00") != null) {
                    everlastingTime = TimeUtility.parseDate("2099-01-01T00:00:00+00:00").getTime();
                }

                long curTime = CurrentTimeHelper.getInstance().getCurrentMillis();
                long expiredDate = data.getExpiredDate();
                // The expiry check runs first, then the cutoff. Example: an expiry one hour ago
                // gives EXPIRED_DOWNLOADED; an expiry at or after the cutoff gives
                // EVERLASTING_DOWNLOADED with a license for currentLoginId, otherwise
                // EXPIRED_DOWNLOADED; any expiry between now and the cutoff gives
                // LENDING_DOWNLOADED with a license, otherwise EXPIRED_DOWNLOADED.
                if (expiredDate <= curTime) {
                    setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.EXPIRED_DOWNLOADED);
                } else if (everlastingTime <= expiredDate) {
                    if (data.isHaveLicense(currentLoginId)) {
                        setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.EVERLASTING_DOWNLOADED);
                    } else {
                        setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.EXPIRED_DOWNLOADED);
                    }
                } else {
                    if (data.isHaveLicense(currentLoginId)) {
                        setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.LENDING_DOWNLOADED);
                    } else {
                        setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.EXPIRED_DOWNLOADED);
                    }
                }
            } else { // 보관함에 담지 않았을때
                // When the entry is not in the library, codes 1 and 100 give WAITING, 200 gives
                // DOWNLOADING, and any other code sets NONE rather than falling through. With no
                // job at all, isAllInvalidContents chooses between EXPIRED_DOWNLOADED and
                // REMAINING_PERIOD_DOWNLOADED.
                ContentDownloadController dnCtrl = ContentDownloadController.getInstance();
                DownloadedContentList.DownloadItemData item = dnCtrl.get(getContentId(), getVolume());
                if (item != null) {
                    switch (item.getDownloadStatus()) {
                        case 1:
                        case 100:
                            setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.WAITING);
                            break;

                        case 200:
                            setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.DOWNLOADING);
                            break;

                        default:
                            setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.NONE);
                            break;
                    }
                } else if (isAllInvalidContents()) {
                    setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.EXPIRED_DOWNLOADED);
                } else {
                    setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.REMAINING_PERIOD_DOWNLOADED);
                }
            }
        }
    }

    private void updateDisplayStatus() {
        // Expired and owned states both get NEEDLESSNESS_DOWNLOAD. NONE and
        // REMAINING_PERIOD_DOWNLOADED reach the default and get BEFORE_DOWNLOAD.
        switch (this.downloadStatus) {
            case WAITING:
                setButtonStatus(LibraryItem.DownloadItemButtonStatus.STANDBY_DOWNLOAD);
                break;

            case DOWNLOADING:
                setButtonStatus(LibraryItem.DownloadItemButtonStatus.DOWNLOADING);
                break;

            case LENDING_DOWNLOADED:
            case EVERLASTING_DOWNLOADED:
                setButtonStatus(LibraryItem.DownloadItemButtonStatus.NEEDLESSNESS_DOWNLOAD);
                break;

            case EXPIRED_DOWNLOADED:
                setButtonStatus(LibraryItem.DownloadItemButtonStatus.NEEDLESSNESS_DOWNLOAD);
                break;

            default:
                setButtonStatus(LibraryItem.DownloadItemButtonStatus.BEFORE_DOWNLOAD);
                break;
        }
    }

    @Override
    public String toString() {
        String titleText = "title : " + getTitle() + "\n";
        String contentIdText = "content id : " + getContentId() + "\n";
        String volumeText = "volume : " + getVolume() + "\n";

        return "********** LibraryGroupItem **********\n" + titleText + contentIdText + volumeText;
    }

    @Override
    public boolean cancelContentDownload() {
        // Uses the first entry's content id and volume; on an empty list, get(0) throws
        // IndexOutOfBoundsException.
        DownloadedContentList.DownloadItemData downloadItem = ContentDownloadController.getInstance().get(
                this.libraryData.getList().get(0).getContentId(), this.libraryData.getList().get(0).getVolume());

        // With no job, or with job code 300, it returns false and leaves both statuses untouched.
        if (downloadItem == null || downloadItem.getDownloadStatus() == 300) {
            return false;
        }

        ContentDownloadController.getInstance().cancelDownload(this.libraryData.getList().get(0).getContentId(),
                this.libraryData.getList().get(0).getVolume());

        // After the cancel request, the row goes back to its constructor defaults.
        setButtonStatus(LibraryItem.DownloadItemButtonStatus.BEFORE_DOWNLOAD);
        setDownloadStatus(LibraryItem.DownloadItemDownloadStatus.NONE);

        return true;
    }

    @Override
    public String composeRemoveParameter() {
        // A content id of zero or less gives an empty string; otherwise the result is the id
        // alone, with no volume, e.g. 1234 gives "1234".
        if(this.getContentId() <= 0){
            return "";
        }
        return this.getContentId() + "";
    }
}
