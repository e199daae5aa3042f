/*
 * Checks the app's manifest setup for NNI messaging and returns a status code, stopping at the
 * first check that fails. The permission "<package>.permission.NNI_MESSAGE" must be known to the
 * package manager, and the package must declare receivers. Some receiver in the package must match
 * both the REGISTRATION and the RECEIVE action with the package name as category. Finally, the
 * intent service class named by NNISettings must resolve.
 */
package com.navercorp.npush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.navercorp.nni.NNILogger;

import java.util.List;

public class NNICheckDevice {

	/**
	 * Result codes; 0 means every check passed, and each other value names the check that failed.
	 */
	protected final static int CHECK_SUCCESS = 0;
	protected final static int MANIFEST_EXCEPTION_PERMISSION = 1;
	protected final static int MANIFEST_EXCEPTION_RECEIVER = 2;
	protected final static int MANIFEST_EXCEPTION_INTENTSERVICE = 3;
	protected final static int MANIFEST_EXCEPTION_SERVICE = 4;
	protected final static int UNSUPPORTED_OPERATION_EXCEPTION = 5;
	
	static int nniCheckManifest(Context context) {
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		String permissionName = packageName + ".permission.NNI_MESSAGE";

		// 개발자가 지정한 권한이 존재하는가?
		try {
			// getPermissionInfo throws NameNotFoundException when no installed package defines the
			// permission, e.g. "com.example.app.permission.NNI_MESSAGE" for package
			// "com.example.app".
			packageManager.getPermissionInfo(permissionName,
					PackageManager.GET_PERMISSIONS);
		} catch (PackageManager.NameNotFoundException e) {
			return MANIFEST_EXCEPTION_PERMISSION;	// Not Found 개발자가 지정한 권한이 존재하지 않음.
		}

		// 개발자가 지정한 리시버가 존재하는가?
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(packageName,
					PackageManager.GET_RECEIVERS);
		} catch (PackageManager.NameNotFoundException e) {
			return MANIFEST_EXCEPTION_RECEIVER;		// name not found for Receivers
		}

		// A package with no declared receivers fails here, before any intent resolution is tried.
		ActivityInfo[] receivers = packageInfo.receivers;
		if (receivers == null || receivers.length == 0) {
			return MANIFEST_EXCEPTION_RECEIVER;		// No receivers found
		} else {
			NNILogger.debug("number of receivers for " + packageName + ": " + receivers.length);
			for (int i = 0; i < receivers.length; i++) {
				NNILogger.debug("receivers name : " + receivers[i].name);
			}
		}

		// intent 리스너가 존재하는지 실제 확인 ..
		int code = nniCheckReceiver(context, receivers, "com.nhn.nni.intent.REGISTRATION");
		if(code != CHECK_SUCCESS){
			return code;
		}
		// RECEIVE is checked only after REGISTRATION passes, so each check can stop the sequence
		// with the receiver code.
		code = nniCheckReceiver(context, receivers, "com.nhn.nni.intent.RECEIVE");
		if(code != CHECK_SUCCESS){
			return code;
		}

		// IntentService 클래스가 있는지 확인.
		return nniCheckService(context);
	}

	private static int nniCheckService(Context context) {
		// The name comes from NNISettings and defaults to the package name plus
		// ".NNIIntentService".
		String intentServiceClassName = NNISettings.getIntentServiceClassName(context);
		Intent intent = new Intent();
		intent.setPackage(context.getPackageName());
		// With an explicit class set, the query matches only a service declared under that exact
		// name in this package.
		intent.setClassName(context.getPackageName(), intentServiceClassName);
		
		List<ResolveInfo> receivers = context.getPackageManager()
				.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
		if (receivers.isEmpty()) {
			return MANIFEST_EXCEPTION_INTENTSERVICE;	// Not found intent service
		}
		
		return CHECK_SUCCESS;
	}

	/**
	 * Resolves an intent with the given action and a category equal to the package name; the
	 * receivers array is used only to log the declared names when nothing matches.
	 */
	private static int nniCheckReceiver(Context context, ActivityInfo[] receivers, String action) {
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		Intent intent = new Intent(action).addCategory(packageName);
		intent.setPackage(packageName);
		
		List<ResolveInfo> receiver = packageManager.queryBroadcastReceivers(intent,
				PackageManager.GET_INTENT_FILTERS);
		
		if (receiver.isEmpty()) {
			String rs = "";
			for (ActivityInfo r : receivers) {
				rs += " [Name : " + r.name + "]" + "\n";
			}
			NNILogger.debug(
					"Receiver List \n" + rs
					);
			return MANIFEST_EXCEPTION_RECEIVER;	// Not found receiver
		} else {
			NNILogger.debug(
					"Found " + receiver.size() +
					" receivers for action " + action);
		}
		return CHECK_SUCCESS;
	}
}
