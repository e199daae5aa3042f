/*
 * Static helpers that test whether a package is installed by asking the package manager for its
 * launch intent.
 */
package com.naver.android.books.v2.urischeme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class AppExistChecker {

	private AppExistChecker() {
	}

	public static boolean existApp(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();
		// Null means the package has no launchable activity, so an installed app without a
		// launcher entry also counts as absent.
		Intent startLink = packageManager.getLaunchIntentForPackage(packageName);
		return (startLink != null);
	}

	public static boolean existBooksGeneralApp(Context context) {
		// Returns true without querying the package manager.
		return true;
	}

	public static boolean existBooksFullApp(Context context) {
		return existApp(context, "com.nhn.android.nbooks.full");
	}

}
