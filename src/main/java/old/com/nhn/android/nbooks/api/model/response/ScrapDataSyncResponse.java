/*
 * Maps a message-rooted XML reply that carries scrap data for one content volume: counts, an
 * update stamp and a list of scraps. Each scrap has a type, location, highlighted text, memo,
 * percent and table-of-contents index. Result also has a sync type and a service type that the XML
 * never fills; callers set them after parsing. Every element is optional and unknown ones are
 * ignored, so missing ints read as 0 and missing strings as null.
 */
package old.com.nhn.android.nbooks.api.model.response;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import old.com.nhn.android.nbooks.api.model.response.common.XmlResponse;
import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="message", strict = false)
@Keep
public class ScrapDataSyncResponse extends XmlResponse {
	@Element(required = false)
	public Result result;

	@Root(strict = false)
	@Keep
	public static class Result {
		@Element(required = false)
		public int contentId;
		@Element(required = false)
		public int total;
		@Element(required = false)
		public int display;
		@Element(required = false)
		public int volume;
		@Element(required = false)
		public String lastUpdate;
		// 로컬에서 사용하기 용 필드.
		private PocketViewerServerSyncController.SyncType  syncType;
		private String serviceType;

		public String getServiceType() {
			return serviceType;
		}

		public PocketViewerServerSyncController.SyncType getSyncType() {
			return syncType;
		}

		public void setServiceType(String serviceType) {
			this.serviceType = serviceType;
		}

		public void setSyncType(PocketViewerServerSyncController.SyncType syncType) {
			this.syncType = syncType;
		}

		@ElementList(required = false)
		private List<Scrap> scrapList;

		/**
		 * Creates an empty list on the first call when the XML had no scrapList element, so
		 * callers can iterate without a null check. The list returned is the field itself, so
		 * changes to it show in this result.
		 */
		public List<Scrap> getScrapList() {
			if (scrapList == null) {
				scrapList = new ArrayList<Scrap>();
			}
			return this.scrapList;
		}

		@Override
		public String toString() {
			return "Result{" +
					"contentId=" + contentId +
					", total=" + total +
					", display=" + display +
					", volume=" + volume +
					", lastUpdate='" + lastUpdate + '\'' +
					", scrapList=" + scrapList +
					'}';
		}
	}

	@Root(strict = false)
	@Keep
	public static class Scrap {
		@Element(required = false)
		private String delYn;
		@Element(required = false)
		public String type;

		@Element(required = false)
		public String location;

		@Element(required = false)
		public String highlightText;

		@Element(required = false)
		public String memo;

		@Element(required = false)
		public String lastUpdate;

		@Element(required = false)
		public int percent;

		@Element(required = false)
		public int tocIdx;

		/**
		 * Only the exact string Y marks the scrap for deletion; null, lowercase y or any other
		 * value gives false.
		 */
		public boolean isDeleteTarget() {
			return "Y".equals(this.delYn);
		}

		@Override
		public String toString() {
			return "Scrap{" +
					"delYn=" + delYn +
					", type='" + type + '\'' +
					", location='" + location + '\'' +
					", highlightText='" + highlightText + '\'' +
					", memo='" + memo + '\'' +
					", lastUpdate='" + lastUpdate + '\'' +
					", percent=" + percent +
					", tocIdx=" + tocIdx +
					'}';
		}
	}

	@Override
	public String toString() {
		return "ScrapDataSyncResponse{" +
				"result=" + result +
				'}';
	}
}
