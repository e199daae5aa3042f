package com.navercorp.npush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.navercorp.npush.gcm.GcmInstanceHelper;

/**
 * GCM counterpart of NNIMessaging. Registration results reach the app's GcmIntentService as the
 * "com.google.android.c2dm.intent.REGISTRATION" intent that GcmBaseIntentService handles.
 */
public class GcmMessaging {

	/**
	 * 0 when the app declares its GcmIntentService (package name + ".GcmIntentService"), else
	 * NNICheckDevice.MANIFEST_EXCEPTION_INTENTSERVICE.
	 */
	public static int checkManifest(Context context) {
		Intent intent = new Intent();
		intent.setClassName(context.getPackageName(), serviceClassName(context));
		if (context.getPackageManager().queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS).isEmpty()) {
			return NNICheckDevice.MANIFEST_EXCEPTION_INTENTSERVICE;
		}
		return NNICheckDevice.CHECK_SUCCESS;
	}

	/**
	 * Keeps the sender id and asks for a token; the service gets it through onRegistered, or
	 * onError with the reason.
	 */
	public static void register(Context context, String senderId) {
		GcmInstanceHelper.setGcmSenderId(context, senderId);
		String token = GcmInstanceHelper.requestToken(context, senderId);
		Intent result = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		if (token != null) {
			result.putExtra("registration_id", token);
		} else {
			result.putExtra("fail", true);
			result.putExtra("exception", "SERVICE_NOT_AVAILABLE");
		}
		GcmBaseIntentService.runIntentInService(context, result, serviceClassName(context));
	}

	/**
	 * Forgets the sender id; the service gets onUnregistered with it.
	 */
	public static void unregister(Context context) {
		String senderId = GcmInstanceHelper.getGcmSenderId(context);
		GcmInstanceHelper.setGcmSenderId(context, null);
		Intent result = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		result.putExtra("unregistered", true);
		result.putExtra("registration_id", senderId);
		GcmBaseIntentService.runIntentInService(context, result, serviceClassName(context));
	}

	private static String serviceClassName(Context context) {
		return context.getPackageName() + GcmBaseIntentService.DEFAULT_INTENT_SERVICE_CLASS_NAME;
	}
}
