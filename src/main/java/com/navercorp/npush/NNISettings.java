/*
 * Stores and resolves the class name of the app's intent service. The setter writes it under
 * "className", and the getter reads it once, falls back to the package name plus
 * ".NNIIntentService", and caches the result in a static field for the rest of the process.
 */
package com.navercorp.npush;

import android.content.Context;
import android.content.SharedPreferences;

import com.navercorp.nni.NNILogger;

public class NNISettings {

	final static String PREF_CLASSNAME = "com.navercorp.nni";
	final static String KEY_CLASSNAME = "className";
	
	/**
	 * Once filled, it takes priority over the stored preference, so a later
	 * setIntentServiceClassName takes effect only in a new process.
	 */
	private static String intentServiceClassName = null;

	public static String getIntentServiceClassName(Context context) {
		if (intentServiceClassName == null) {
			String className = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE).getString(KEY_CLASSNAME, null);

			if (className == null) {
				// Example: package "com.example.app" gives "com.example.app.NNIIntentService".
				className = context.getPackageName() + NNIBaseIntentService.DEFAULT_INTENT_SERVICE_CLASS_NAME;
			}
			intentServiceClassName = className;
		}
		NNILogger.d("[NNISettings] Get IntentService ClassName : " + intentServiceClassName);
		return intentServiceClassName;
	}
	
	public static void setIntentServiceClassName(Context context, String className) {
		final SharedPreferences sp = context.getSharedPreferences(PREF_CLASSNAME, Context.MODE_PRIVATE);
		sp.edit().putString(KEY_CLASSNAME, className).commit();
		NNILogger.d("[NNISettings] Set IntentService ClassName : " + className);
	}
	
}
