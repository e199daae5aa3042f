/*
 * One work in an author's list: content and author identity, the latest volume, service and
 * free-volume flags, age restriction and update badge. Most fields are final and set once through
 * the Builder. Two fields can change afterwards: pushYn, exposed through PushYnChangeable, and
 * deleteChecked, a per-item selection flag that no builder setter touches. toString covers the
 * identity, volume and flag fields but leaves out pushYn, badgeType and deleteChecked.
 */
package com.nhn.android.nbooks.entry;

public class AuthorDetail implements PushYnChangeable {

	/**
	 * 컨텐츠 아이디.
	 */
	public final int contentId;

	/**
	 * 컨텐츠 제목.
	 */
	public final String title;

	/**
	 * 서비스 타입 (NE 네이버북스, WN 웹노블, GU 게임).
	 */
	public final String serviceType;

	/**
	 * 마지막 작품 권수.
	 */
	public final int volume;

	/**
	 * 마지막 작품 권수명.
	 */
	public final String volumeName;

	/**
	 * 업데이트 날짜.
	 */
	public final String updateDate;

	/**
	 * 작가 아이디.
	 */
	public final int authorId;

	/**
	 * 작가 이름.
	 */
	public final String authorName;

	/**
	 * 연재 여부.
	 */
	public final boolean serialYn;

	/**
	 * 모바일 서비스 지원 여부.
	 */
	public final boolean mobileServiceYn;

	/**
	 * PC 서비스 지원 여부.
	 */
	public final boolean pcServiceYn;

	/**
	 * 무료작 존재 여부.
	 */
	public final boolean freeVolumeYn;

	/**
	 * 19금 여부. (0: 모든 고객 허용, 14: 14세 이상 허용, 18: 성인만 허용, 19: 라이트노벨 잠금해제 동의 원하는 경우)
	 */
	public final int ageRestrictionType;

	/**
	 * 작품의 푸시 받기 여부.
	 */
	public boolean pushYn;

	/**
	 * 업데이트 뱃지 타입.
	 */
	public final String badgeType;

	/**
	 * Never set by the Builder or the constructor, so every new instance starts false. Only
	 * setDeleteChecked changes it.
	 */
	private boolean deleteChecked;

	public static class Builder {

		private int contentId;
		private String title;
		private String serviceType;
		private int volume;
		private String volumeName;
		private String updateDate;
		private int authorId;
		private String authorName;
		private boolean serialYn;
		/**
		 * Starts true, so a builder that never calls setMobileServiceYn produces mobileServiceYn
		 * true. All other booleans here default to false.
		 */
		private boolean mobileServiceYn = true;
		private boolean pcServiceYn;
		private boolean freeVolumeYn;
		private int ageRestrictionType;

		private boolean pushYn;
		private String badgeType;

		/**
		 * Explicit no-argument constructor; it has the same effect as the default one.
		 */
		public Builder() {
		}

		public Builder setContentId(int contentId) {
			this.contentId = contentId;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setServiceType(String serviceType) {
			this.serviceType = serviceType;
			return this;
		}

		public Builder setVolume(int volume) {
			this.volume = volume;
			return this;
		}

		public Builder setVolumeName(String volumeName) {
			this.volumeName = volumeName;
			return this;
		}

		public Builder setUpdateDate(String updateDate) {
			this.updateDate = updateDate;
			return this;
		}

		public Builder setAuthorId(int authorId) {
			this.authorId = authorId;
			return this;
		}

		public Builder setAuthorName(String authorName) {
			this.authorName = authorName;
			return this;
		}

		public Builder setSerialYn(boolean serialYn) {
			this.serialYn = serialYn;
			return this;
		}

		public Builder setMobileServiceYn(boolean mobileServiceYn) {
			this.mobileServiceYn = mobileServiceYn;
			return this;
		}

		public Builder setPcServiceYn(boolean pcServiceYn) {
			this.pcServiceYn = pcServiceYn;
			return this;
		}

		public Builder setFreeVolumeYn(boolean freeVolumeYn) {
			this.freeVolumeYn = freeVolumeYn;
			return this;
		}

		public Builder setAgeRestrictionType(int ageRestrictionType) {
			this.ageRestrictionType = ageRestrictionType;
			return this;
		}

		/**
		 * Sets only the starting value. Because the field is not final, setPushYn can change it
		 * after build().
		 */
		public Builder setPushYn(boolean pushYn) {
			this.pushYn = pushYn;
			return this;
		}

		public Builder setBadgeType(String badgeType) {
			this.badgeType = badgeType;
			return this;
		}

		public AuthorDetail build() {
			return new AuthorDetail(this);
		}
	}

	/**
	 * Copies every builder value once. pushYn is the only copied field that can change later;
	 * deleteChecked is left at false.
	 */
	private AuthorDetail(Builder builder) {
		this.contentId = builder.contentId;
		this.title = builder.title;
		this.serviceType = builder.serviceType;
		this.volume = builder.volume;
		this.volumeName = builder.volumeName;
		this.updateDate = builder.updateDate;
		this.authorId = builder.authorId;
		this.authorName = builder.authorName;
		this.serialYn = builder.serialYn;
		this.mobileServiceYn = builder.mobileServiceYn;
		this.pcServiceYn = builder.pcServiceYn;
		this.freeVolumeYn = builder.freeVolumeYn;
		this.ageRestrictionType = builder.ageRestrictionType;
		this.pushYn = builder.pushYn;
		this.badgeType = builder.badgeType;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The dump ends at ageRestrictionType, so log output will not show pushYn or badgeType
		// changes.
		sb.append("+++++++++++++ Cotent +++++++++++++\n");
		sb.append("[NAVERBOOKS] contentId : " + contentId + "\n");
		sb.append("[NAVERBOOKS] title : " + title + "\n");
		sb.append("[NAVERBOOKS] serviceType : " + serviceType + "\n");
		sb.append("[NAVERBOOKS] volume : " + volume + "\n");
		sb.append("[NAVERBOOKS] volumeName : " + volumeName + "\n");
		sb.append("[NAVERBOOKS] updateDate : " + updateDate + "\n");
		sb.append("[NAVERBOOKS] authorId : " + authorId + "\n");
		sb.append("[NAVERBOOKS] authorName : " + authorName + "\n");
		sb.append("[NAVERBOOKS] serialYn : " + serialYn + "\n");
		sb.append("[NAVERBOOKS] mobileServiceYn : " + mobileServiceYn + "\n");
		sb.append("[NAVERBOOKS] pcServiceYn : " + pcServiceYn + "\n");
		sb.append("[NAVERBOOKS] freeVolumeYn : " + freeVolumeYn + "\n");
		sb.append("[NAVERBOOKS] ageRestrictionType : " + ageRestrictionType + "\n");
		return sb.toString();
	}

	/**
	 * The only way to change deleteChecked. isDeleteChecked returns the last value passed here, or
	 * false if this was never called.
	 */
	public void setDeleteChecked(boolean isChecked) {
		deleteChecked = isChecked;
	}

	public boolean isDeleteChecked() {
		return deleteChecked;
	}

	/**
	 * Changes this object in place, so every holder of the same reference sees the new value
	 * through isPushYn.
	 */
	@Override
	public void setPushYn(boolean isPushYn) {
		this.pushYn = isPushYn;
	}

	@Override
	public boolean isPushYn() {
		return pushYn;
	}
}
