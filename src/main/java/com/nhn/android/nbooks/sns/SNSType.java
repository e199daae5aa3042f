/*
 * Social sharing targets, each carrying a Korean label that toString returns instead of the
 * constant name.
 */
package com.nhn.android.nbooks.sns;

public enum SNSType {
	FACEBOOK("페이스북"), KAKAO("카카오톡"), TWITTER("트위터"), LINE("라인"), ETC("기타"),
	BAND("밴드"), BLOG("블로그"),
	CAFE("카페");
	
	private final String text;
	
	private SNSType(String text) {
		
		this.text = text;
	}
	
	@Override
	public String toString() {
		return this.text;
	}
}
