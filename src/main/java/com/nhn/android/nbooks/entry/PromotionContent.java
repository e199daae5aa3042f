/*
 * Immutable description of one promotion entry: an id, a rank, a promotion URL and three banner
 * URLs, one each for the single, dual and triple types. Values come from the Builder, whose
 * setters can be chained, and PromotionSlotList gathers these entries per slot. toString writes a
 * header and then one tagged line per field.
 */
package com.nhn.android.nbooks.entry;

public class PromotionContent {
	
	public final int promotionId;
	public final int rank;
	public final String promotionUrl;
	public final String singleTypeBannerUrl;
	public final String dualTypeBannerUrl;
	public final String tripleTypeBannerUrl;

	/**
	 * Private, and each field is copied once from the builder, so later builder edits do not
	 * affect a built instance. Ints that were never set are 0 and strings are null.
	 */
	private PromotionContent(Builder builder) {
		this.promotionId = builder.promotionId;
		this.rank = builder.rank;
		this.promotionUrl = builder.promotionUrl;
		this.singleTypeBannerUrl = builder.singleTypeBannerUrl;
		this.dualTypeBannerUrl = builder.dualTypeBannerUrl;
		this.tripleTypeBannerUrl = builder.tripleTypeBannerUrl;
	}

	public static class Builder {
		/**
		 * Unlike the other builders here, these fields are public, so callers may assign them
		 * directly instead of using the setters; build still copies whatever they hold.
		 */
		public int promotionId;
		public int rank;
		public String promotionUrl;
		public String singleTypeBannerUrl;
		public String dualTypeBannerUrl;
		public String tripleTypeBannerUrl;

		public Builder setPromotionId(final int promotionId) {
			this.promotionId = promotionId;
			return this;
		}
		
		public Builder setRank(final int rank) {
			this.rank = rank;
			return this;
		}
		
		public Builder setPromotionUrl(final String promotionUrl) {
			this.promotionUrl = promotionUrl;
			return this;
		}
		
		public Builder setSingleTypeBannerUrl(final String singleTypeBannerUrl) {
			this.singleTypeBannerUrl = singleTypeBannerUrl;
			return this;
		}
		
		public Builder setDualTypeBannerUrl(final String dualTypeBannerUrl) {
			this.dualTypeBannerUrl = dualTypeBannerUrl;
			return this;
		}
		
		public Builder setTripleTypeBannerUrl(final String tripleTypeBannerUrl) {
			this.tripleTypeBannerUrl = tripleTypeBannerUrl;
			return this;
		}

		public PromotionContent build() {
			return new PromotionContent(this);
		}
	}

	@Override
	public String toString() {
		
		String promotionIdLine = "[NAVERBOOKS] promotionId : " + promotionId + "\n";
		String rankLine = "[NAVERBOOKS] rank : " + rank + "\n";
		String promotionUrlLine = "[NAVERBOOKS] promotionUrl : " + promotionUrl + "\n";
		String singleTypeBannerUrlLine = "[NAVERBOOKS] singleTypeBannerUrl : " + singleTypeBannerUrl + "\n";
		String dualTypeBannerUrlLine = "[NAVERBOOKS] dualTypeBannerUrl : " + dualTypeBannerUrl + "\n";
		String tripleTypeBannerUrlLine = "[NAVERBOOKS] tripleTypeBannerUrl : " + tripleTypeBannerUrl + "\n";
		// Every line, including the header, ends in a newline. PromotionSlotList adds another
		// newline after each entry, which leaves a blank line between entries.
		return "[NAVERBOOKS] +++++++++++++ PromotionContent +++++++++++++\n" + promotionIdLine + rankLine + promotionUrlLine + singleTypeBannerUrlLine + dualTypeBannerUrlLine + tripleTypeBannerUrlLine;
	}
	
}
