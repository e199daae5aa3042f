/*
 * Holds a code and a message string, both set through the chained Builder and left null when
 * unset; toString prints them with labels for logging.
 */
package com.nhn.android.nbooks.entry;

/**
 * 
 * 다운로드 카운트 추가 Entry
 * 
 *
 */
public class DownloadCountAdd {
	public final String code;

	public final String msg;

	/**
	 * The constructor is public, so an instance can also be made from a Builder without calling
	 * build. Both paths copy the same two values.
	 */
	public DownloadCountAdd(Builder builder) {
		this.code = builder.code;
		this.msg = builder.msg;

	}

	public static class Builder {
		private String code;

		private String msg;

		public Builder setCode(String code) {
			this.code = code;
			return this;
		}

		public Builder setMsg(String msg) {
			this.msg = msg;
			return this;
		}

		public DownloadCountAdd build() {
			return new DownloadCountAdd(this);
		}

	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("********** DownloadCountAdd **********\n");
		stringBuilder.append("[NAVERBOOKS] code : " + code + "\n");
		stringBuilder.append("[NAVERBOOKS] msg : " + msg + "\n");
		
		return stringBuilder.toString();
	}

}
