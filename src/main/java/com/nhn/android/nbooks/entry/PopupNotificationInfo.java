/*
 * Holds the title, body text, one positive button's label and link, and a display expiry value for
 * a popup notice. The five content fields are final and are copied from the nested Builder when
 * the object is built, so they never change afterwards. ownerId is the only mutable field and is
 * filled in separately with setOwnerId after build. Any builder field left unset arrives as null,
 * and toString prints each field on its own tagged line for logging.
 */
package com.nhn.android.nbooks.entry;

public class PopupNotificationInfo {
	private final String title;
	private final String bodyMessage;
	private final String positiveButtonName;
	private final String positiveButtonMoveUrl;
	private final String displayExpireDate;
	
	/**
	 * The Builder does not set this field, so it stays null until setOwnerId is called on the
	 * built object.
	 */
	private String ownerId;
	public String getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	
	public String getTitle() {
		return title;
	}
	public String getBodyMessage() {
		return bodyMessage;
	}
	public String getPositiveButtonName() {
		return positiveButtonName;
	}
	public String getPositiveButtonMoveUrl() {
		return positiveButtonMoveUrl;
	}
	public String getDisplayExpireDate() {
		return displayExpireDate;
	}
	
	
	/**
	 * Private, so instances come only from Builder.build. It copies the builder's current values,
	 * so later setter calls on the same builder do not reach this object.
	 */
	private PopupNotificationInfo(Builder builder) {
		this.title = builder.title;
		this.bodyMessage = builder.bodyMessage;
		this.positiveButtonName = builder.positiveButtonName;
		this.positiveButtonMoveUrl = builder.positiveButtonMoveUrl;
		this.displayExpireDate = builder.displayExpireDate;
	}

	public static class Builder {
		private String title;
		private String bodyMessage;
		private String positiveButtonName;
		private String positiveButtonMoveUrl;
		private String displayExpireDate;
		
		/**
		 * Can be called again after more setter calls to get another independent instance, because
		 * the builder is never reset.
		 */
		public PopupNotificationInfo build() {
			return new PopupNotificationInfo(this);
		}
		
		public Builder setTitle(final String title) {
			this.title = title;
			return this;
		}
		
		public Builder setBodyMessage(final String bodyMessage) {
			this.bodyMessage = bodyMessage;
			return this;
		}
		
		public Builder setPositiveButtonName(final String positiveButtonName) {
			this.positiveButtonName = positiveButtonName;
			return this;
		}
		
		public Builder setPositiveButtonMoveUrl(final String positiveButtonMoveUrl) {
			this.positiveButtonMoveUrl = positiveButtonMoveUrl;
			return this;
		}
		
		public Builder setDisplayExpireDate(final String displayExpireDate) {
			this.displayExpireDate = displayExpireDate;
			return this;
		}
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// A null field prints as the text "null" through string concatenation.
		String log1 = "[NAVERBOOKS] title = " + title + "\n";
		String log2 = "[NAVERBOOKS] bodyMessage = " + bodyMessage + "\n";
		String log3 = "[NAVERBOOKS] positiveButtonName = " + positiveButtonName + "\n";
		String log4 = "[NAVERBOOKS] positiveButtonMoveUrl = " + positiveButtonMoveUrl + "\n";
		String log5 = "[NAVERBOOKS] displayExpireDate = " + displayExpireDate + "\n";
		
		return "********** PopupNotificationInfo **********\n" + log1 + log2 + log3 + log4 + log5;
	}
	
	
	
}
