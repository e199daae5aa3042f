/*
 * Marks one page bitmap with the dot pattern of one character of the user id, chosen from the page
 * position.
 */
package com.naver.comicviewer.imageloader.markingdots;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

public class ImageMarkingDotsWorker {

	private static final String logTag = ImageMarkingDotsWorker.class.getName();

	private String userId;

	public ImageMarkingDotsWorker(String userId) {
		this.userId = userId;
	}

	public void markPage(int position, Bitmap bitmap) {

		if (position == 0 || TextUtils.isEmpty(userId) || bitmap == null) {
			return;
		}

		if (position == 1) {
			Log.i(logTag, "mark platform");
			CharactorMarkDotsType.PLATFORM.mark(bitmap);
		} else {

			// Pages cycle through the id with one blank slot; for id ab, page 2 gets a, page 3
			// gets b, page 4 gets nothing and page 5 gets a again.
			int userIdIndex = (position - 1) % (userId.length() + 1);
			if (userIdIndex == 0) {
				return;
			}

			char charactor = userId.charAt(userIdIndex - 1);
			Log.i(logTag, "userId : " + userId + ", userId Index : " + userIdIndex + ", charactor : " + charactor);

			CharactorMarkDotsType.getType(String.valueOf(charactor)).mark(bitmap);
		}
	}
}
