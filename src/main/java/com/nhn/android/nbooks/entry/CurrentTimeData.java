/*
 * Wraps a single current-time string, kept exactly as given to the Builder and null when unset,
 * with a labelled toString for logging.
 */
package com.nhn.android.nbooks.entry;

/**
 * 
 * 현재 시간 정보 Entry
 * 
 */
public class CurrentTimeData {

	public final String currentTime;

	private CurrentTimeData(Builder builder) {
		this.currentTime = builder.currentTime;
	}

	public static class Builder {
		private String currentTime;

		/**
		 * The value is stored as text, with no parsing or checking.
		 */
		public Builder setCurrentTime(String currentTime) {
			this.currentTime = currentTime;
			return this;
		}

		public CurrentTimeData build() {
			return new CurrentTimeData(this);
		}
	}
	
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append("+++++++++++++ CurrentTime Data +++++++++++++");

		stringBuilder.append("\ncurrentTime : " + currentTime);
		
		return stringBuilder.toString();
	}
}
