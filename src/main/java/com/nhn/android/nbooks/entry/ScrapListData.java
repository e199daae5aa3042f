/*
 * Immutable page of scraps for one contentId and volume. It holds the total and display counts,
 * the last scrap update time and the ScrapData entries. The Builder sets the scalar fields and
 * appends entries one at a time in call order, and build hands the entry list over as it is.
 * toString prints the header fields and then each entry's own block.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class ScrapListData {
	
	/**
	 * total and display are stored as given, and nothing checks them against the list size or
	 * against each other.
	 */
	public final int total;
	public final int display;
	public final int contentId;
	public final int volume;
	public final String scrapLastUpdate;
	public final ArrayList<ScrapData> scrapDataList;

	private ScrapListData(Builder builder) {
		this.total = builder.total;
		this.display = builder.display;
		this.contentId = builder.contentId;
		this.volume = builder.volume;
		this.scrapLastUpdate = builder.scrapLastUpdate;
		// This is the same list object the builder filled, and it is null when addScrapData was
		// never called.
		this.scrapDataList = builder.scrapDataList;
	}
	
	public static class Builder {

		private int total;
		private int display;
		private int contentId;
		private int volume;
		private String scrapLastUpdate;
		private ArrayList<ScrapData> scrapDataList;

		public Builder() {
		}

		public Builder setTotal(final int total) {
			this.total = total;
			return this;
		}

		public Builder setDisplay(final int display) {
			this.display = display;
			return this;
		}

		public Builder setContentId(final int contentId) {
			this.contentId = contentId;
			return this;
		}

		public Builder setVolume(final int volume) {
			this.volume = volume;
			return this;
		}

		public Builder setScrapLastUpdate(final String scrapLastUpdate) {
			this.scrapLastUpdate = scrapLastUpdate;
			return this;
		}
		
		public Builder addScrapData(final ScrapData data) {
			// The list is created on the first add only, so zero entries leave the field null, not
			// empty.
			if (scrapDataList == null) {
				scrapDataList = new ArrayList<ScrapData>();
			}
			scrapDataList.add(data);
			return this;
		}
		
		public ScrapListData build() {
			return new ScrapListData(this);
		}
	}

	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		builder.append("+++++++++++++ ScrapListData +++++++++++++\n");
		builder.append("[NAVERBOOKS] total : " + total + "\n");
		builder.append("[NAVERBOOKS] display : " + display + "\n");
		builder.append("[NAVERBOOKS] contentId : " + contentId + "\n");
		builder.append("[NAVERBOOKS] volume : " + volume + "\n");
		builder.append("[NAVERBOOKS] scrapLastUpdate : " + scrapLastUpdate + "\n");
		
		if (scrapDataList != null) {
			for (ScrapData data : scrapDataList) {
				// No separator is added here because each ScrapData text already ends in a
				// newline.
				builder.append(data.toString());
			}
		}
		
		return builder.toString();
	}
	
	

}
