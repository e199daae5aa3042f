/*
 * Values LibrarySort reads; both MyLibraryData and MyLibraryGroupData lists are sorted through
 * this interface.
 */
package com.nhn.android.nbooks.mylibrary.data.option;

public interface LibrarySortItem {
	public int getVolume();

	public long getDate();

	public String getDisplayAuthorName();

	public String getTitle();

	public String getServiceType();

	public int getContentId();

	public boolean getSerialYn();
}
