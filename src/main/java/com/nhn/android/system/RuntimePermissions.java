/*
 * Checks and requests Android runtime permissions by group code, with all state held in static
 * fields. The group code is the index into groupNames, grantedFlags and allPermissionGroups (0
 * camera, 1 contact, 2 location, 3 mic, 4 storage, 5 camera plus mic). requestPermissions answers
 * the callback at once when the group is already granted or flagged as denied. Otherwise it
 * records the request in shared preferences, stamps lastRequestTime, asks the system and parks the
 * callback in pendingCallbacks. The activity must pass its permission result to
 * onRequestPermissionsResult, which takes the callback out, updates the group's flag and calls
 * back.
 */
package com.nhn.android.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nhn.android.webviewcore.R;

import java.util.HashMap;
import java.util.Map;

public class RuntimePermissions {
	/**
	 * Preference keys indexed by group code; markPermissionRequested writes under
	 * groupNames[groupCode], so codes 0 to 5 are valid there.
	 */
	private static final String[] groupNames = new String[] { "camera",
			"contact",
			"gps",
			"mic",
			"storage",
			"file_attach"
	};

	/**
	 * Indexed by group code; true means the last result for that group was a denial that arrived
	 * within 300 ms of lastRequestTime, and isDenied returns this value. Being static, the flags
	 * only reset when the process restarts.
	 */
	private static final boolean[] grantedFlags = new boolean[] { false, false, false, false, false, false, false };

	/**
	 * Maps a boxed group code to the single OnPermissionResult waiting for it; requestPermissions
	 * adds entries and onRequestPermissionsResult removes them.
	 */
	private static final Map pendingCallbacks = new HashMap();

	private static final String[] phoneStoragePermissions = new String[] { "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

	private static final String[] cameraPermissions = new String[] { "android.permission.CAMERA" };

	private static final String[] contactPermissions = new String[] { "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS" };

	private static final String[] locationPermissions = new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };

	private static final String[] micPermissions = new String[] { "android.permission.RECORD_AUDIO" };

	private static final String[] storagePermissions = buildStoragePermissions();

	private static final String[] cameraMicPermissions = new String[] { "android.permission.CAMERA", "android.permission.RECORD_AUDIO" };

	private static final String[][] allPermissionGroups;

	private static long lastRequestTime = 0L;

	static {
		// Row order follows the group codes, so allPermissionGroups[4] is the storage list
		// computed by buildStoragePermissions.
		allPermissionGroups = new String[][] { cameraPermissions, contactPermissions, locationPermissions, micPermissions, storagePermissions, cameraMicPermissions };
	}

	/**
	 * Computed once, at class load. API 33 and later gives an empty list, so hasPermissions
	 * returns true and storage requests report granted without a prompt. API 28 and lower gives
	 * read and write; the levels in between give read only.
	 */
	private static String[] buildStoragePermissions() {
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
		if (sdkVersion >= android.os.Build.VERSION_CODES.TIRAMISU)
			return new String[] {};
		if (sdkVersion <= android.os.Build.VERSION_CODES.P)
			return new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
		return new String[] { "android.permission.READ_EXTERNAL_STORAGE" };
	}

	public static boolean hasCameraPermission(Context context) {
		return hasPermissions(context, cameraPermissions);
	}

	public static boolean hasMicPermission(Context context) {
		return hasPermissions(context, micPermissions);
	}

	/**
	 * Returns false at the first permission reported as denied; an empty list passes.
	 */
	public static boolean hasPermissions(Context context, String[] permissions) {
		String[] arr$ = permissions;
		int len$ = arr$.length;

		for (int i$ = 0; i$ < len$; i$++) {
			String permission = arr$[i$];

			if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	public static boolean hasStoragePermission(Context context) {
		return hasPermissions(context, storagePermissions);
	}

	/**
	 * Returns the denial flag that onRequestPermissionsResult last wrote for this group; groupCode
	 * must be a valid index.
	 */
	public static boolean isDenied(int groupCode) {
		return grantedFlags[groupCode];
	}

	/**
	 * requestCode is the group code. A code with no waiting callback is ignored, and each callback
	 * fires at most once because it is removed here. An empty grantResults counts as not granted.
	 */
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Keys are boxed Integers, matching the autoboxed keys that requestPermissions puts.
		RuntimePermissions.OnPermissionResult pendingCallback = (RuntimePermissions.OnPermissionResult) pendingCallbacks.remove(Integer.valueOf(requestCode));

		if (pendingCallback != null) {
			int[] arr$ = grantResults;
			int len$ = arr$.length;
			boolean permit = len$ > 0;

			for (int i$ = 0; i$ < len$; i$++) {
				int grantResult = arr$[i$];

				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					permit = false;
					break;
				}
			}

			// a denial arriving within 300 ms of the request is remembered as permanent
			long deltaTime = System.currentTimeMillis() - lastRequestTime;
			// Example: a request at 1000 ms and a denial at 1120 ms give 120 < 300, so the flag is
			// set. A grant, or a denial at 1500 ms, clears it. lastRequestTime is shared by all
			// groups, so it holds the most recent request of any group.
			grantedFlags[requestCode] = !permit && deltaTime < 300L;
			pendingCallback.onResult(requestCode, permit, permissions);
		}
	}

	public static void openAppSettings(Context context, String packageName) {
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

		if (packageName == null)
			packageName = context.getPackageName();

		// NEW_TASK lets a non-Activity context, such as the application context, start the
		// settings screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.fromParts("package", packageName, null));

		if (context instanceof Activity)
			((Activity) context).startActivityForResult(intent, 8988);
		else
			context.startActivity(intent);
	}

	/**
	 * Camera uses code 0, location 2, mic 3 and storage 4, matching the rows of
	 * allPermissionGroups and the cases in showDeniedToast.
	 */
	public static boolean requestCameraPermission(Activity context, RuntimePermissions.OnPermissionResult callback) {
		return requestPermissions(context, 0, cameraPermissions, callback);
	}

	public static boolean requestLocationPermission(Activity context, RuntimePermissions.OnPermissionResult callback) {
		return requestPermissions(context, 2, locationPermissions, callback);
	}

	public static boolean requestMicPermission(Activity context, RuntimePermissions.OnPermissionResult callback) {
		return requestPermissions(context, 3, micPermissions, callback);
	}

	/**
	 * Returns true when the callback was either run at once or stored. Returns false only when a
	 * callback for the same group is still waiting; the system request is still sent, the new
	 * callback is dropped, and the earlier one receives the result.
	 */
	public static boolean requestPermissions(Activity context, int groupCode, String[] permissions, RuntimePermissions.OnPermissionResult callback) {
		if (hasPermissions(context, permissions)) {
			callback.onResult(groupCode, true, permissions);
			return true;
		}

		if (isDenied(groupCode)) {
			callback.onResult(groupCode, false, permissions);
			return true;
		}

		// The preference is written and the time stamped right before asking, so the 300 ms window
		// in onRequestPermissionsResult is measured from this call.
		markPermissionRequested(context, groupCode);
		lastRequestTime = System.currentTimeMillis();
		if (shouldShowRationale(context, permissions) == true) {
			ActivityCompat.requestPermissions(context, permissions, groupCode);
		} else {
			ActivityCompat.requestPermissions(context, permissions, groupCode);
		}

		if (pendingCallbacks.get(groupCode) != null)
			return false;

		pendingCallbacks.put(groupCode, callback);
		return true;
	}

	public static boolean requestStoragePermission(Activity context, RuntimePermissions.OnPermissionResult callback) {
		return requestPermissions(context, 4, storagePermissions, callback);
	}

	/**
	 * Stores 1 under the group's name in the private "permissions" preferences; commit writes
	 * synchronously before the system dialog is requested.
	 */
	public static void markPermissionRequested(Context context, int groupCode) {
		SharedPreferences pref = context.getSharedPreferences("permissions", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt(groupNames[groupCode], 1);
		edit.commit();
	}

	/**
	 * True as soon as any permission in the list should show a rationale; an empty list gives
	 * false.
	 */
	public static boolean shouldShowRationale(Activity context, String[] permissions) {
		String[] arr$ = permissions;

		for (int i$ = 0; i$ < arr$.length; i$++) {
			String permission = arr$[i$];

			if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission))
				return true;
		}
		return false;
	}

	/**
	 * Code 1 and any unlisted code get the generic message.
	 */
	public static void showDeniedToast(Context context, int groupCode) {
		int msgId = R.string.appcore_toast_deny_perm;

		switch (groupCode) {
		case 0:
			msgId = R.string.appcore_toast_deny_camera;
			break;
		case 2:
			msgId = R.string.appcore_toast_deny_location;
			break;
		case 3:
			msgId = R.string.appcore_toast_deny_mic;
			break;
		case 4:
			msgId = R.string.appcore_toast_deny_storage;
			break;
		case 5:
			msgId = R.string.appcore_toast_deny_file_attach;
		}

		Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
	}

	/**
	 * Receives the group code as requestCode, whether every permission was granted, and the
	 * permission list that was checked.
	 */
	public interface OnPermissionResult {
		void onResult(int requestCode, boolean granted, String[] permissions);
	}
}
