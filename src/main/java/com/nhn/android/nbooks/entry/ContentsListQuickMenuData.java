/*
 * Holds an immutable snapshot of a content row's number, its concern flag and an optional preview
 * volume, assembled through the nested Builder and printed for logging by toString. Values not set
 * on the Builder keep Java defaults, so contentsNo is 0, isConcernContents is false and
 * previewAvailableVolume is null.
 */
package com.nhn.android.nbooks.entry;

/**
 *
 * 콘텐츠 Row 아래 QuickMenu에 사용할 데이터
 * 미리보기 볼륨 정보를 없으면 NULL로 대체
 *
 */
public class ContentsListQuickMenuData {

	public final int contentsNo;
	public final boolean isConcernContents;
	public final PreviewAvailableVolume previewAvailableVolume;

	private ContentsListQuickMenuData(Builder builder) {
		this.contentsNo = builder.contentsNo;
		this.isConcernContents = builder.isConcernContents;
		this.previewAvailableVolume = builder.previewAvailableVolumeItem;
	}

	/**
	 * Each setter returns the same Builder so calls can be chained. Each build call makes a new
	 * object from the Builder's current values.
	 */
	public static class Builder {
		private int contentsNo;
		private boolean isConcernContents;
		private PreviewAvailableVolume previewAvailableVolumeItem;

		public Builder setContentsNo(int contentsNo) {
			this.contentsNo = contentsNo;
			return this;
		}

		public Builder setIsConcernContents(boolean isConcernContents) {
			this.isConcernContents = isConcernContents;
			return this;
		}

		public Builder setPreviewAvailableVolumeItem(
				PreviewAvailableVolume previewAvailableVolumeItem) {
			this.previewAvailableVolumeItem = previewAvailableVolumeItem;
			return this;
		}

		public ContentsListQuickMenuData build() {
			return new ContentsListQuickMenuData(this);
		}
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder
				.append("+++++++++++++ ContentsListQuickMenuData Data +++++++++++++");

		stringBuilder.append("\n contentsNo : " + contentsNo);
		stringBuilder.append("\n isConcernContents : " + isConcernContents);
		
		// The preview line is appended only when a volume is present, so the output never shows a
		// bare null here.
		if(previewAvailableVolume != null) {
			stringBuilder.append("\n" + previewAvailableVolume.toString());
		}

		return stringBuilder.toString();
	}
}
