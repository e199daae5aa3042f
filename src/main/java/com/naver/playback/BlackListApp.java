/*
 * Lists app builds to be detected on the device, each identified by a package name and an exact
 * version code. Utils checks every entry against the installed packages.
 */
package com.naver.playback;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public enum BlackListApp {

    BMW_CLASSIC_APP("com.bmwgroup.connected.bmw", 1143);

    private final String pkgName;
    private final int versionCode;

    BlackListApp(String pkgName, int versionCode) {
        this.pkgName = pkgName;
        this.versionCode = versionCode;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String toString() {
        return "BlackListApp{" +
                "pkgName='" + pkgName + '\'' +
                ", versionCode=" + versionCode +
                '}';
    }

    public static class Utils {
        /**
         * Returns a new list, empty when nothing matches. An entry is added only when its package
         * is installed and its version code is exactly equal; other versions are skipped. A
         * missing package throws NameNotFoundException, which is caught, so that entry is skipped
         * silently.
         */
        public static List<BlackListApp> getInstallingBlackListApps(Context context) {
            ArrayList<BlackListApp> apps = new ArrayList<>();
            PackageManager packageManager = context.getPackageManager();
            for (BlackListApp blackListApp : BlackListApp.values()) {
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(blackListApp.getPkgName(), 0);

                    if (packageInfo != null && packageInfo.versionCode == blackListApp.getVersionCode()) {
                        apps.add(blackListApp);
                    }
                } catch (PackageManager.NameNotFoundException ignore) {
                }
            }
            return apps;
        }
    }
}
