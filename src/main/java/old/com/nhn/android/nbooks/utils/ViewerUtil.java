/*
 * Picks the viewer Activity class for a contents file type by comparing the given string with the
 * enum's text values.
 */
package old.com.nhn.android.nbooks.utils;

import old.com.nhn.android.nbooks.viewer.activities.PocketViewerCardBookActivity;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub2Activity;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpub3Activity;

public class ViewerUtil
{
	/**
	 * Each text equals its constant's name, so toString gives the same string as name().
	 */
	public enum ServiceContentsFileType
	{
		EPUB2("EPUB2"),
		EPUB3("EPUB3"),
		CDBX("CDBX"),
		HDZIP("HDZIP"),
		CSD("CSD");

		private final String text;

		private ServiceContentsFileType(final String text)
		{
			this.text = text;
		}

		static String getText(final ServiceContentsFileType v)
		{
			return v.text;
		}
		@Override
		public String toString() {
			return text;
		}
	}
	
	/**
	 * contentsFileType must not be null. Any unmatched value, HDZIP and CSD included, falls back to the
	 * EPUB2 viewer.
	 */
	public static Class getViewerActivityClass(String contentsFileType)
	{
		// The comparison is case-sensitive, so "epub3" does not match EPUB3 and opens the EPUB2
		// viewer.
		if(contentsFileType.equals(ServiceContentsFileType.getText(ServiceContentsFileType.EPUB2))){
			return PocketViewerEpub2Activity.class;
		}
		else if(contentsFileType.equals(ServiceContentsFileType.getText(ServiceContentsFileType.EPUB3))){
			return PocketViewerEpub3Activity.class;
		}
		else if(contentsFileType.equals(ServiceContentsFileType.getText(ServiceContentsFileType.CDBX))){
			return PocketViewerCardBookActivity.class;
		}
		else{
			return PocketViewerEpub2Activity.class;
		}
	}

}
