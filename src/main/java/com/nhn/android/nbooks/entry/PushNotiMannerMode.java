/*
 * Extends PushNotification with a manner on/off switch and start and end times stored as strings.
 * Its Builder inherits setCode and setMsg and overrides build to return this subclass, so one
 * builder fills both the base fields and the manner fields.
 */
package com.nhn.android.nbooks.entry;

public class PushNotiMannerMode extends PushNotification{
	
	public final boolean mannerOnOff;
	public final String mannerStartTime;
	public final String mannerEndTime;

	/**
	 * super(builder) copies code and msg first, and then the three manner fields are read from the
	 * same builder.
	 */
	public PushNotiMannerMode(Builder builder) {
		super(builder);
		this.mannerOnOff = builder.mannerOnOff;
		this.mannerStartTime = builder.mannerStartTime;
		this.mannerEndTime = builder.mannerEndTime;
	}

	public static class Builder extends PushNotification.Builder {

		private boolean mannerOnOff;
		private String mannerStartTime;
		private String mannerEndTime;

		@Override
		public PushNotiMannerMode build() {
			return new PushNotiMannerMode(this);
		}

		/**
		 * These setters return void and cannot be chained. The inherited setCode and setMsg return
		 * the base Builder type, so a chain that starts with them cannot reach these setters
		 * without a cast.
		 */
		public void setMannerOnOff(boolean mannerOnOff) {
			this.mannerOnOff = mannerOnOff;
		}

		public void setMannerStartTime(String mannerStartTime) {
			this.mannerStartTime = mannerStartTime;
		}

		public void setMannerEndTime(String mannerEndTime) {
			this.mannerEndTime = mannerEndTime;
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		String log1 = "[NAVERBOOKS] mannerOnOff = " + mannerOnOff + "\n";
		String log2 = "[NAVERBOOKS] mannerStartTime = " + mannerStartTime + "\n";
		String log3 = "[NAVERBOOKS] mannerEndTime = " + mannerEndTime + "\n";

		// The base class lines come first, followed by this header and the three manner lines.
		return super.toString() + "[NAVERBOOKS] ********** PushNotiMannerMode **********\n" + log1 + log2 + log3;
	}
	
	
}
