/*
 * Chooses the viewer activity class for a content file-type string, and falls back to the general
 * viewer when the type is null or not matched.
 */
package com.nhn.android.nbooks.utils;

import com.nhn.android.nbooks.viewer.activities.PocketViewerActivity;
import com.nhn.android.nbooks.viewer.activities.PocketViewerCardBookActivity;
import com.nhn.android.nbooks.viewer.activities.PocketViewerComicActivity;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpub2Activity;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpub3Activity;

public class ViewerUtil {
	
	private static final String TAG = null;
	
	public static enum ServiceContentsFileType {
		/**
		 * Each text equals the constant's own name; getViewer compares the incoming type against
		 * these texts.
		 */
		CSD("CSD"), EPUB2("EPUB2"), EPUB3("EPUB3"), CDBX("CDBX"), HDZIP("HDZIP");
		
		private final String text;
		private ServiceContentsFileType(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	};
	
	public static Class<?> getViewer(String type) {
		
		Class<?> clsViewer;		
		
		if(type == null) {
			clsViewer = PocketViewerActivity.class;
		} else {
			// Comparison is exact and case-sensitive, so "epub2" falls through to
			// PocketViewerActivity, and so does CSD, which has no branch of its own.
			if (type.equals(ServiceContentsFileType.EPUB2.toString())) {
				clsViewer = PocketViewerEpub2Activity.class;
			} else if (type.equals(ServiceContentsFileType.HDZIP.toString())) {
				clsViewer = PocketViewerComicActivity.class;
			}  else if (type.equals(ServiceContentsFileType.EPUB3.toString())) {
				clsViewer = PocketViewerEpub3Activity.class;
			} else if (type.equals(ServiceContentsFileType.CDBX.toString())) {
				clsViewer = PocketViewerCardBookActivity.class;
			} else {
				clsViewer = PocketViewerActivity.class;
			}
		}
		
		return clsViewer;
		
	}
}
