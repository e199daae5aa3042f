/*
 * Reflection wrapper around the cookie-sync class named for WebEngine.currentType. initialize must
 * run first: it calls that class's static createInstance(Context) and keeps the result. Until then
 * invokeImpl returns null and sync does nothing. Failures are printed, not thrown.
 */
package com.nhn.webkit;

import android.content.Context;

public class CookieSyncManager {
	static String[] implClassNames = { "android.webkit.CookieSyncManager", "labs.naver.higgs.CookieSyncManager", };

	static String implClassName = implClassNames[WebEngine.currentType.getTypeCode()];

	static Object implObject = null;

	static CookieSyncManager instance = null;

	public static synchronized CookieSyncManager initialize(Context appContext) {
		instance = new CookieSyncManager();

		try {
			Class<?> klass = Class.forName(implClassName);
			implObject = klass.getDeclaredMethod("createInstance", new Class<?>[] { Context.class }).invoke(klass, appContext);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return instance;
	}

	public static synchronized CookieSyncManager getInstance() {
		return instance;
	}

	/**
	 * Looks up methodName using parameter types taken from each argument's runtime class, so the
	 * target must declare exactly those types. A null argument throws inside the try, and the call
	 * then returns null.
	 */
	static Object invokeImpl(String methodName, Object... args) {
		if (implObject == null)
			return null;

		try {
			Class<?>[] paramTypes = null;

			if (args != null) {
				paramTypes = new Class<?>[args.length];
				for (int i = 0; i < args.length; i++) {
					paramTypes[i] = Class.forName(args[i].getClass().getName());
				}
			}

			Class<?> klass = Class.forName(implClassName);
			return klass.getDeclaredMethod(methodName, paramTypes).invoke(implObject, args);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void sync() {
		invokeImpl("sync");
	}

}
