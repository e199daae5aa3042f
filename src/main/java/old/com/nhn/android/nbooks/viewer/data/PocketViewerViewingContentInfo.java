/*
 * Keeps a single shared record of the content open in the viewer. load() stores the content id,
 * volume and service type, then looks up the matching MyLibraryData in MyLibraryList. Most getters
 * read from that cached record and fall back to null, 0, -1 or false when no item was found.
 * getLibraryTimestamp instead repeats the lookup on each call. reset() drops the shared instance
 * and writes 0 for content id and volume through PreferenceHelper, the same path savePreferences
 * uses.
 */
package old.com.nhn.android.nbooks.viewer.data;

import android.text.TextUtils;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.database.DBUtil;
import old.com.nhn.android.nbooks.utils.StringUtils;

/**
 * 현재 뷰어에서 보고 있는 콘텐츠에 대한 정보를 들고 있는 클래스
 */
public class PocketViewerViewingContentInfo {
	private int contentId;
	private int volume;
	private String serviceType;

	/**
	 * Null before load() runs or when no list item matches. getLibraryData returns it as is, and
	 * the other readers of it test for null first.
	 */
	private MyLibraryData libraryData;

	private static PocketViewerViewingContentInfo instance;

	/**
	 * Creates the shared instance on the first call; after reset() the next call creates a fresh,
	 * empty one.
	 */
	public static PocketViewerViewingContentInfo getInstance() {
		if (instance == null) {
			instance = new PocketViewerViewingContentInfo();
		}
		return instance;
	}

	public int getLibraryCode() {
		// Returns the record's age restriction type, or 0 when nothing is loaded.
		return libraryData == null ? 0 : libraryData.getAgeRestrictionType();
	}

	public long getLibraryTimestamp() {
		// Looks the item up again rather than using libraryData, so a bookmark update made to the
		// list after load() is seen here; 0 when no item matches.
		MyLibraryData item = MyLibraryList.getInstance().findItem(contentId, volume, serviceType);
		return item == null ? 0 : item.getBookmarkLastUpdate();
	}

	/**
	 * 서재 : 북코드
	 */
	public int getContentId() {
		return contentId;
	}

	public String getTitle() {
		return libraryData == null ? null : libraryData.getTitle();
	}
	
	/**
	 * 서재 : 파일경로
	 */
	public String getLibraryPath() {
		return libraryData == null ? null : libraryData.getContentFilePath();
	}

	public String getRecentLocation() {
		if (libraryData == null) {
			return null;
		}
		
		// A zero last-access date returns null even if a last read page is stored.
		if (libraryData.getLastAccessDate() == 0) {
			return null;
		}
		
		if (libraryData.getLastReadPage() == null || TextUtils.isEmpty(libraryData.getLastReadPage())) {
			return null;
		}
		
		return libraryData.getLastReadPage();
	}

	public MyLibraryData getLibraryData(){
		return libraryData;
	}
	
	public String getLibraryName() {
		return libraryData == null ? null : libraryData.getPurchaseSequence();
	}

	public int getLibraryType() {
		// Returns -1 when no record is loaded, unlike the 0 that getLibraryCode returns in that
		// case.
		return libraryData == null ? -1 : libraryData.getReadStatus();
	}

	public String getLibrarySubtitle() {
		return libraryData == null ? null : libraryData.getServiceContentsFileType();
	}

	public String getLibraryAuthor() {
		return libraryData == null ? null : libraryData.getServiceType();
	}

	public String getLibraryPublisher() {
		return libraryData == null ? null : libraryData.getThumbnailUrl();
	}

	public String getLibraryIsbn() {
		return libraryData == null ? null : libraryData.getTitle();
	}

	public int getVolume() {
		return volume;
	}

	public String getLibraryDate() {
		return libraryData == null ? null : libraryData.getVolumeName();
	}

	/**
	 * Must run before the record-based getters. Calling it again replaces all four fields, and a
	 * missing item leaves libraryData null rather than keeping the previous record.
	 */
	public void load(int contentId, int volume, String serviceType) {
		this.contentId = contentId;
		this.volume = volume;
		this.serviceType = serviceType;
		this.libraryData = MyLibraryList.getInstance().findItem(contentId, volume, serviceType);
	}

	public boolean isSameServiceType(String serviceType){
        // False when either side is null; otherwise compares the given type with the record's
        // service type, case-sensitively.
        return !(libraryData == null || serviceType == null) && serviceType.equals(libraryData.getServiceType());
    }

	/**
	 * 만료일이 있지만 남은 시간 문자열을 구할 수 없으면 true
	 */
	public boolean isDbRecordMissing(){
		if(libraryData == null)
			return false;

		long expiredDate = libraryData.getExpiredDate();
		if(expiredDate == 0) return false;

		// Converts the stored expiry through DBUtil.longToDateString and asks StringUtils for the
		// remaining-time text; only a null result counts.
		String remainingTimeText = StringUtils.getRemainingTimeText(DBUtil.longToDateString(libraryData.getExpiredDate()));
		return remainingTimeText == null;
	}

	public boolean isPurchased(){
		return libraryData != null && libraryData.isReadFlagSet();
	}

	/**
	 * Reads the same isSerial flag that isSerialYn reads.
	 */
	public boolean isDownloaded(){
		return libraryData != null && libraryData.isSerial();
	}

	public boolean isAuthentication(String userId){
		boolean authentication = false;
		if(libraryData != null && userId != null){
			authentication = userId.equals(libraryData.getUserId());
		}
		return authentication;
	}

	public boolean isReserveContents(){
		boolean isReserveContents = false;
		// True only when the record's viewer type code is exactly the string "1"; a null code
		// gives false.
		if(libraryData != null && libraryData.getViewerTypeCode() !=null){
			isReserveContents = libraryData.getViewerTypeCode().equals("1");
		}
		return isReserveContents;
	}

	public boolean isSerialYn(){
		return libraryData == null ? false : libraryData.isSerial();
	}

	/**
	 * 회차 명
	 * ex) 2회
	 * @return : 회차명
	 */
	public String getVolumeName() {
		return libraryData == null ? null : libraryData.getVolumeName();
	}

	public String getDrmType() {
		return libraryData == null ? null : libraryData.getDrmType();
	}

	public void reset() {
		// Clears only the static reference, so the next getInstance() builds a new empty object
		// while this one keeps its loaded fields.
		if ( instance != null ) {
			instance = null;
		}
		// Stores 0 as both the viewer content id and the volume in preferences.
		savePreferences(0, 0);
	}
	
	public void savePreferences(int contentId, int volume){
		PreferenceHelper.getInstance().setViewerContentId(contentId);
		PreferenceHelper.getInstance().setViewerVolume(volume);
	}
}
