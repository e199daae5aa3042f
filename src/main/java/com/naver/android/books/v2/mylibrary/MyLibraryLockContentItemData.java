/*
 * Plain holder for a content's id, name, cover image key and password, with getters and setters
 * and no checks; fields stay 0 or null until set.
 */
package com.naver.android.books.v2.mylibrary;

public class MyLibraryLockContentItemData { // 잠금 관련 추가데이터를 구성한다.

	private int contentId;
	private String contentName;
	private int coverImageEnumKey;

	private String password;

	public int getContentId() {
		return contentId;
	}

	public String getContentName() {
		return contentName;
	}

	public int getCoverImageEnumKey() {
		return coverImageEnumKey;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public void setCoverImageEnumKey(int coverImageEnumKey) {
		this.coverImageEnumKey = coverImageEnumKey;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
