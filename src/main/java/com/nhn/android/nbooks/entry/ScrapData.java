/*
 * Immutable record of one scrap made of type, location, highlightText, memo, lastUpdate, percent,
 * tocIdx and delYn. Every field is copied from the chained Builder at build, so an unset string is
 * null, an unset int is 0 and an unset flag is false. ScrapListData collects these records in
 * order.
 */
package com.nhn.android.nbooks.entry;

public class ScrapData {

	public final String type;
	public final String location;
	public final String highlightText;
	public final String memo;
	public final String lastUpdate;
	public final int percent;
	public final int tocIdx;
	public final boolean delYn;

	/**
	 * Private, so build is the only way to create one, and later setter calls on the same builder
	 * do not change an instance that was already built.
	 */
	private ScrapData(Builder builder) {
		this.type = builder.type;
		this.location = builder.location;
		this.highlightText = builder.highlightText;
		this.memo = builder.memo;
		this.lastUpdate = builder.lastUpdate;
		this.percent = builder.percent;
		this.tocIdx = builder.tocIdx;
		this.delYn = builder.delYn;
	}

	public static class Builder {

		private String type;
		private String location;
		private String highlightText;
		private String memo;
		private String lastUpdate;
		/**
		 * No range check is made, so any int the caller sets, negatives included, is kept as it
		 * is.
		 */
		private int percent;
		private int tocIdx;
		private boolean delYn;

		public Builder() {
		}

		public Builder setType(final String type) {
			this.type = type;
			return this;
		}

		public Builder setLocation(final String location) {
			this.location = location;
			return this;
		}

		public Builder setHighlightText(final String highlightText) {
			this.highlightText = highlightText;
			return this;
		}

		public Builder setMemo(final String memo) {
			this.memo = memo;
			return this;
		}

		public Builder setLastUpdate(final String lastUpdate) {
			this.lastUpdate = lastUpdate;
			return this;
		}
		
		public Builder setTocIdx(final int tocIdx) {
			this.tocIdx = tocIdx;
			return this;
		}
		
		public Builder setPercent(final int percent) {
			this.percent = percent;
			return this;
		}

		public Builder setDelYn(final boolean delYn) {
			this.delYn = delYn;
			return this;
		}

		public ScrapData build() {
			return new ScrapData(this);
		}
	}

	@Override
	public String toString() {
		
		// Each line ends in a newline, so ScrapListData can append entries back to back without
		// separators.
		String log1 = "[NAVERBOOKS] type : " + type + "\n" ;
		String log2 = "[NAVERBOOKS] location : " + location + "\n" ;
		String log3 = "[NAVERBOOKS] highlightText : " + highlightText + "\n" ;
		String log4 = "[NAVERBOOKS] memo : " + memo + "\n" ;
		String log5 = "[NAVERBOOKS] lastUpdate : " + lastUpdate + "\n" ;
		String log6 = "[NAVERBOOKS] percent : " + percent + "\n" ;
		String log7 = "[NAVERBOOKS] tocIdx : " + tocIdx + "\n" ;
		// The boolean prints as "true" or "false".
		String log8 = "[NAVERBOOKS] delYn : " + delYn + "\n" ;
		
		return "+++++++++++++ ScrapData +++++++++++++\n" + log1 + log2 + log3 + log4 + log5 + log6 + log7 + log8;
	}

}
