/*
 * Records whether content has a trailer and the URL of its banner, either through a nested Builder
 * or as an empty instance. Both fields are final and public, and toString prints each on its own
 * labeled line.
 */
package com.nhn.android.nbooks.entry;

public class TrailerInfo {
	public final boolean isTrailerContents;
	public final String trailerBannerUrl;
	
	/**
	 * Public, so callers may pass a builder directly instead of calling build().
	 */
	public TrailerInfo(Builder builder) {
		this.isTrailerContents = builder.isTrailerContents;
		this.trailerBannerUrl = builder.trailerBannerUrl;
	}
	
	/**
	 * Gives the same values as new Builder().build(): false and null.
	 */
	public TrailerInfo() {
		this.isTrailerContents = false;
		this.trailerBannerUrl = null;
	}
	
	public static class Builder{
		private boolean isTrailerContents;
        private String trailerBannerUrl;
        
        public Builder setTrailerContents(boolean isTrailerContents) {
            this.isTrailerContents = isTrailerContents;
            return this;
        } 
        
        public Builder setTrailerBannerUrl(String trailerBannerUrl) {
            this.trailerBannerUrl = trailerBannerUrl;
            return this;
        }
        
        public TrailerInfo build(){
        	return new TrailerInfo(this);
        }
	}
	
	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("+++++++++++++ TrailerInfo +++++++++++++");
	    sb.append("\nisTrailerContents : " + isTrailerContents);
	    sb.append("\ntrailerBannerUrl : " + trailerBannerUrl);
	    return sb.toString();
	}
}
