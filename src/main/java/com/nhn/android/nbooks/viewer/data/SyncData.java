/*
 * Carries the parameters of one server sync request: ids, paging values, service type, user, scrap
 * update marker, priority and a PocketViewerServerSyncController.SyncType. It is filled field by
 * field through setters and read back through matching getters, with no checks or derived values.
 * toString writes every field on its own line as multi-line text.
 */
package com.nhn.android.nbooks.viewer.data;

import com.nhn.android.nbooks.controller.PocketViewerServerSyncController;

public class SyncData {
	private int priority;
	private int contentId;
	private int volume;
	/**
	 * start and display stay -1 unless set. priority, contentId and volume start at 0, and the
	 * strings and the type start as null.
	 */
	private int start=-1;
	private int display=-1;
	private String serviceType;
	private String userId;
	private String scrapLastUpdate;
	/**
	 * Set by setSyncType and printed by toString through its own toString.
	 */
	private PocketViewerServerSyncController.SyncType type;
	
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setScrapLastUpdate(String scrapLastUpdate) {
		this.scrapLastUpdate = scrapLastUpdate;
	}

	public void setSyncType(PocketViewerServerSyncController.SyncType type) {
		this.type = type;
	}

	public int getPriority() {
		return priority;
	}

	public int getContentId() {
		return contentId;
	}

	public int getVolume() {
		return volume;
	}

	public int getStart() {
		return start;
	}

	public int getDisplay() {
		return display;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getUserId() {
		return userId;
	}

	public String getScrapLastUpdate() {
		return scrapLastUpdate;
	}

	public PocketViewerServerSyncController.SyncType getSyncType() {
		return type;
	}

	@Override
	public String toString() {
		// Builds the text by repeated concatenation. Unset reference fields print as the word
		// null, and a blank line comes before the closing row of asterisks.
		final String NEW_LINE = "\n";
		
		String result = NEW_LINE;
		result += "*************** SyncData ***************" + NEW_LINE;
		result += "priority=" + priority + NEW_LINE;
		result += "contentId=" + contentId + NEW_LINE;
		result += "volume=" + volume + NEW_LINE;
		result += "start=" + start + NEW_LINE;
		result += "display=" + display + NEW_LINE;
		result += "serviceType=" + serviceType + NEW_LINE;
		result += "userId=" + userId + NEW_LINE;
		result += "scrapLastUpdate=" + scrapLastUpdate + NEW_LINE;
		result += "type=" + type + NEW_LINE;
		result += NEW_LINE + "****************************************" + NEW_LINE;
		
		return result;		
	}
}
