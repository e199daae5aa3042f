/*
 * Bundles a content's info, its current and next volume data and an optional extra banner URL into
 * one immutable detail object built through the nested Builder. Any part left unset stays null.
 * toString prints only the parts that are present, except the banner URL, which it always prints.
 */
package com.nhn.android.nbooks.entry;

/**
 * 상세 정보 VO
 * 
 */
public class ContentsView {
	public final ContentInfo contentInfo;
	public final VolumeData currentVolumeData;
	public final VolumeData nextVolumeData;
	// 추가 배너 Url 정보
	public final String additionalBannerUrl;

	private ContentsView(Builder builder) {
		this.contentInfo = builder.contentInfo;
		this.currentVolumeData = builder.currentVolumeData;
		this.nextVolumeData = builder.nextVolumeData;
		this.additionalBannerUrl = builder.additionalBannerUrl;
	}

	public static class Builder {
		private ContentInfo contentInfo;
		private VolumeData currentVolumeData;
		private VolumeData nextVolumeData;
		private String additionalBannerUrl;

		public Builder setContentInfo(ContentInfo contentInfo) {
			this.contentInfo = contentInfo;
			return this;
		}

		public Builder setCurrentVolumeData(VolumeData currentVolumeData) {
			this.currentVolumeData = currentVolumeData;
			return this;
		}

		public Builder setNextVolumeData(VolumeData nextVolumeData) {
			this.nextVolumeData = nextVolumeData;
			return this;
		}

		public Builder setAddtionalBannerUrl(String addtionalBannerUrl) {
			this.additionalBannerUrl = addtionalBannerUrl;
			return this;
		}

		public ContentsView build() {
			return new ContentsView(this);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("+++++++++++++ ContentsView +++++++++++++\n");
		// Each part is null-checked before its toString is called, because calling it on a missing
		// part would throw.
		if(contentInfo != null) {
			sb.append("[NAVERBOOKS] " + contentInfo.toString() + "\n");
		}
		if(currentVolumeData != null) {
			sb.append("[NAVERBOOKS] " + currentVolumeData.toString() + "\n");
		}
		if(nextVolumeData != null) {
			sb.append("[NAVERBOOKS] " + nextVolumeData.toString() + "\n");
		}
		// This line is written without a check, so an unset URL appears as "null" in the output.
		sb.append("[NAVERBOOKS] " + additionalBannerUrl + "\n");
		
		return sb.toString();
	}
}
