/*
 * Builds user-agent tokens from a browser or app name, the fixed service code 410 and the host
 * package's version name, which is read through PackageManager.
 */
package com.nhn.webkit;

import android.content.Context;
import android.content.pm.PackageManager;

public class WebViewSettings {
	public static final int BROWSER_SERVICE_CODE = 410;
	public static String APPNAME = "search";

    /**
     * With hasCookie the token takes the higgs form and carries the passed userAgent, with null
     * written as empty; otherwise it takes the inapp form without it. Both forms end with EAF, and
     * the method returns an empty string if the package lookup fails.
     */
    public static String getNaverUserAgentKey(Context context, String browserName, boolean hasCookie, String userAgent) {
        try {
            return hasCookie ?
                    String.format("NAVER(higgs; %s; %d; %s; %s; EAF)", browserName,
                            BROWSER_SERVICE_CODE,
                            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName,
                            userAgent == null?"":userAgent) :
                    String.format("NAVER(inapp; %s; %d; %s; EAF)", browserName,
                            BROWSER_SERVICE_CODE,
                            context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }
        return "";
    }

    /**
     * Returns, rather than stores, the shorter inapp token built from APPNAME with no EAF suffix;
     * it is empty when the package lookup fails.
     */
    public static String setNaverUserAgentKey(Context context) {
        String strUserAgent = "";

        try {
            strUserAgent = String.format("NAVER" +
                    "(inapp; %s; %d; %s)",
                    APPNAME,
                    BROWSER_SERVICE_CODE,
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }

        return strUserAgent;
    }
}
