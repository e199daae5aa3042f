/*
 * A plain carrier of viewer-launch values held in public, mutable fields with no checks. The
 * nested Builder has no members, so fields are assigned directly.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public class ExtraForVDA {
	public int contentId;
	public int volume;
	public String serviceType;
	public boolean isPreview;
	public int openMode;
	public int viewType;
	public boolean isDownloadAll;
	public String pageNum;
	public String runBy;
	public int previous;
	public boolean isExperienceEdition;
	
	public static class Builder {
	}

	@Override
	public String toString() {
		// Lists every field, quoting only serviceType and runBy in single quotes; a null string
		// prints as null.
		return "ExtraForVDA{" +
				"contentId=" + contentId +
				", volume=" + volume +
				", serviceType='" + serviceType + '\'' +
				", isPreview=" + isPreview +
				", openMode=" + openMode +
				", isDownloadAll=" + isDownloadAll +
				", runBy='" + runBy + '\'' +
				", previous=" + previous +
				", isExprienceEdition=" + isExperienceEdition +
				", pageNum=" + pageNum +
				", viewType=" + viewType +
				'}';
	}
}
