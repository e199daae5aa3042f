/*
 * A mutable holder for the parameters of one sync request: content id, volume, service type, user,
 * a start/display range, a scrap timestamp, a priority and a SyncType from
 * PocketViewerServerSyncController. Each field has a plain getter and setter with no checks.
 * toString renders the fields as a framed block with one name=value line each.
 */
package old.com.nhn.android.nbooks.viewer.data;

import old.com.nhn.android.nbooks.controller.PocketViewerServerSyncController;

public class SyncData {
	private int priority;
	private int contentId;
	private int volume;
	/**
	 * start and display begin at -1 and keep that value until set; the other ints begin at 0 and
	 * the references at null.
	 */
	private int start = -1;
	private int display = -1;
	private String serviceType;
	private String userId;
	private String scrapLastUpdate;
	private PocketViewerServerSyncController.SyncType type;

	public int getContentId() {
		return contentId;
	}

	public int getDisplay() {
		return display;
	}

	public int getPriority() {
		return priority;
	}

	public String getScrapLastUpdate() {
		return scrapLastUpdate;
	}

	public String getServiceType() {
		return serviceType;
	}

	public int getStart() {
		return start;
	}

	public PocketViewerServerSyncController.SyncType getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public int getVolume() {
		return volume;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setScrapLastUpdate(String scrapLastUpdate) {
		this.scrapLastUpdate = scrapLastUpdate;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setType(PocketViewerServerSyncController.SyncType type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}
	
	@Override
	public String toString() {
		String p = "priority=" + priority  + "\n";
		String c = "contentId=" + contentId  + "\n";
		String v = "volume=" + volume + "\n";
		String sr = "start=" + start + "\n";
		String d = "display=" + display + "\n";
		String st = "serviceType=" + serviceType + "\n";
		String u = "userId=" + userId + "\n";
		String sl = "scrapLastUpdate=" + scrapLastUpdate + "\n";
		String t = "type=" + type + "\n";
		
		// Lines are appended in the fixed order built above, between two star banners, so a field
		// left unset shows as null or its default, e.g. start=-1.
		StringBuffer sb = new StringBuffer();
		sb.append("\n*************** SyncData ***************\n");
		sb.append(p);
		sb.append(c);
		sb.append(v);
		sb.append(sr);
		sb.append(d);
		sb.append(st);
		sb.append(u);
		sb.append(sl);
		sb.append(t);
		sb.append("\n****************************************\n");

		return sb.toString();
	}

}
