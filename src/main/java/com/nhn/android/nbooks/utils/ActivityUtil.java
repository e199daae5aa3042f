/*
 * Reports which app owns the foreground task. getTopActivity asks the ActivityManager for the
 * single most recent running task and takes its top activity. The two public getters turn that
 * into a package or class name, giving an empty string when nothing is found. The background check
 * compares that package name with this app's own.
 */
package com.nhn.android.nbooks.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ActivityUtil {
	
	
	/**
	 * top activity의 package name 리턴
	 */
	public static String getTopActivityPackageName(Context context) {
		ComponentName componentName = getTopActivity(context);
		
		// A null component, from a missing manager or an empty task list, becomes an empty string,
		// so callers never receive null.
		return (componentName == null) ? "" : componentName.getPackageName();
	}
	
	
	/**
	 * top activity의 class name 리턴
	 */
	public static String getTopActivityClassName(Context context) {
		ComponentName componentName = getTopActivity(context);
		
		return (componentName == null) ? "" : componentName.getClassName();
	}
	

	/**
	 * top activity의 ComponentName 리턴
	 */
	private static ComponentName getTopActivity(Context context) {
		ComponentName componentName = null;
		
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		
		if (activityManager != null) {
			// Asking for one task is enough, because only the first entry, the most recent task,
			// is read.
			List<ActivityManager.RunningTaskInfo> runningTaskList = activityManager.getRunningTasks(1);
			
			if (runningTaskList != null && !runningTaskList.isEmpty()) {
				componentName = runningTaskList.get(0).topActivity;
			}
		}

		
		return componentName;
	}
	

	/**
	 * app이 background에 있는지를 체크
	 */
	public static boolean isApplicationBroughtToBackground(Context context) {
		String topActivityPackageName = getTopActivityPackageName(context);
		String appPackageName = context.getPackageName();
		
		// An empty top package never equals this app's package name, so the no-task case counts as
		// background.
		return !TextUtils.equals(topActivityPackageName, appPackageName);
	}
	
}
