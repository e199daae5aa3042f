/*
 * Returns the package name of the activity at the top of the most recently running task, or an
 * empty string when the activity service, the task list or its first entry is unavailable.
 */
package old.com.nhn.android.nbooks.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ActivityUtil {

	/**
	 * Asks the activity manager for at most one running task, which is the most recent one, and
	 * returns its top activity or null when there is none.
	 */
	private static ComponentName getTopActivity(Context context) {
		ActivityManager mgr = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		if (mgr == null) return null;
		final List<ActivityManager.RunningTaskInfo> tasks = mgr.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty()) return null;
		return tasks.get(0).topActivity;
	}
	
	public static String getTopPackageName(final Context context) {
		ComponentName top = getTopActivity(context);
		// An empty string stands for "unknown", so callers get a non-null value.
		if (top == null) return "";
		return top.getPackageName();
	}
}
