/*
 * Decides once, in a static initializer run on first use of the class, whether the device counts
 * as a tablet, and getIsTablet returns that cached flag.
 */
package com.nhn.android.nbooks.neo.util;

import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.nhn.android.nbooks.NaverBooksApplication;

public class Device {
	public static final String PHONE_MODEL_GALAXY_NOTE1_LGU = "SHV-E160L";
	public static final String PHONE_MODEL_GALAXY_NOTE1_SKT = "SHV-E160S";

	private static boolean isTablet = false;

	static {
		// Starts as a tablet when the screen size class is large or bigger; the application
		// context must already exist when this class loads.
		isTablet = (NaverBooksApplication.getContext().getResources()
				.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

		DisplayMetrics metrics = NaverBooksApplication.getContext()
				.getResources().getDisplayMetrics();
		// Width in dp, e.g. 1200 px at density 2.0 gives 600, which the next check turns back into
		// a phone.
		final float width = metrics.widthPixels / metrics.density;
		// 너비가 600 이하이면 태블릿이 아닌 것으로 판단
		if (isTablet && width <= 600) {
			isTablet = false;
		}
		/*
		 * Galaxy Note는 태블릿 처럼 동작하지만, 임시로 Galaxy Note는 폰으로 판단
		 */
		if (Build.MODEL.equals(PHONE_MODEL_GALAXY_NOTE1_SKT)
				|| Build.MODEL.equals(PHONE_MODEL_GALAXY_NOTE1_LGU)) {
			isTablet = false;
		}
	}

	public static boolean getIsTablet() {
		return isTablet;
	}
}
