/*
 * Holds one banner: id, service type and image URL. Values are set through chained Builder setters
 * and copied into final fields by build(). Unset values are 0 or null.
 */
package com.nhn.android.nbooks.entry;

public class Banner {
	
	public final int id;					// 베너 ID
	public final String serviceType;		// 서비스타입(NE: NBooks, WN: Webnovel)
	public final String imageUrl;			// 이미지 URL

	public static class Builder {
		
		private int id;					// 베너 ID
		private String serviceType;		// 서비스타입(NE: NBooks, WN: Webnovel)
		private String imageUrl;			// 이미지 URL
		
		public Builder setId(int id) {
			this.id = id;
			return this;
		}
		
		public Builder setServiceType(String serviceType) {
			this.serviceType = serviceType;
			return this;
		}
		
		public Builder setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}
		
		public Banner build() {
			return new Banner(this);
		}
	
	}
	
	/**
	 * Private, so Builder.build() is the only way to create a Banner. Each build() returns a new
	 * snapshot of the builder.
	 */
	private Banner(Builder builder) {
		this.id = builder.id;
		this.serviceType = builder.serviceType;
		this.imageUrl = builder.imageUrl;
	}
	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The field lines are collected in sb2 and appended after the header. The result is the
		// same as appending them to sb directly.
		StringBuilder sb2 = new StringBuilder();
		sb.append("+++++++++++++ Banner +++++++++++++");
		sb2.append("\nid : " + id);
		sb2.append("\nserviceType : " + serviceType);
		sb2.append("\nimageUrl : " + imageUrl);
		sb.append(sb2.toString());
		return sb.toString();
	}
}
