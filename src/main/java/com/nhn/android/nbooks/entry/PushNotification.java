/*
 * Immutable push result that carries a numeric code and a message, created through the Builder;
 * PushNotiMannerMode builds on it.
 */
package com.nhn.android.nbooks.entry;

public class PushNotification {

	public final int code;
	public final String msg;

	/**
	 * Public rather than private so the subclass constructor can pass its own builder up.
	 */
	public PushNotification(Builder builder) {
		this.code = builder.code;
		this.msg = builder.msg;
	}

	public static class Builder {

		private int code;
		private String msg;

		/**
		 * Subclass builders override this method to return their own type.
		 */
		public PushNotification build() {
			return new PushNotification(this);
		}

		public Builder setCode(int code) {
			this.code = code;

			return this;
		}

		public Builder setMsg(String msg) {
			this.msg = msg;

			return this;
		}

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		String log1 = "[NAVERBOOKS] code = " + code + "\n";
		String log2 = "[NAVERBOOKS] msg = " + msg + "\n";
		
		return "********** PushNotification **********\n" + log1 + log2;
	}
	
	
}
