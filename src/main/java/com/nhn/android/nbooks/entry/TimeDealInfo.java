/*
 * Records whether content is part of a time deal, along with a remaining-time string. It is built
 * through a nested Builder whose setters chain and whose build() passes itself to the public
 * constructor. A builder with nothing set yields false and null.
 */
package com.nhn.android.nbooks.entry;

public class TimeDealInfo {
	public final boolean isTimeDealContents;
	public final String remainTimeString;
	
	public TimeDealInfo(Builder b){
		this.isTimeDealContents = b.isTimeDealContents;
		this.remainTimeString = b.remainTimeString;
	}
	
	public static class Builder{
		private boolean isTimeDealContents;
        private String remainTimeString;
        
        public TimeDealInfo build(){
        	return new TimeDealInfo(this);
        }
        
        public Builder setTimeDealContents(boolean isTimeDealContents) {
            this.isTimeDealContents = isTimeDealContents;
            return this;
        } 
        
        public Builder setRemainTimeString(String remainTimeString) {
            this.remainTimeString = remainTimeString;
            return this;
        }
	}
}
