/*
 * Builds a plain-text device report for customer support and sends it. sendReport writes the
 * buildReport text to report.txt in logDir and copies the app's external files directory into
 * logDir. It then compresses logDir into one file in csDir and opens a Gmail compose screen
 * addressed to reportEmail. Each step catches its own exceptions, so a failure does not stop later
 * steps. finishCsMode ends the mode by clearing csMode, deleting key files from several storage
 * roots and removing csDir.
 */
package com.nhn.android.system;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("NewApi")
public class AppDetailReport {

    /**
     * logDir lies inside csDir, so deleting csDir removes the collected logs too.
     */
    public static File csDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/napp_cs/");
    public static File logDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/napp_cs/log/");
    public static String reportEmail = "";
    public static boolean csMode;
    /**
     * buildReport reads the WebUA entry from this map as the web user agent line.
     */
    public static Map customInfo = new HashMap();
    public static AppDetailReport instance = null;

    // 문자열 값만 기록한다.
    private void appendLine(StringBuilder builder, String title, Object value) {
        builder.append(title);
        builder.append(" : ");
        // Non-string values leave the value blank.
        if (value instanceof String) {
            builder.append((String) value);
        }
        builder.append("\r\n");
    }

    private void appendFlag(StringBuilder builder, String title, boolean value) {
        builder.append(title);
        builder.append(" : ");
        builder.append(value);
        builder.append("\r\n");
    }

    public static boolean isViewVisible(View view) {
        return FileUtils.captureView(view, 100);
    }

    /**
     * Missing files are skipped, and a failed delete is ignored.
     */
    public static void deleteKeyFiles() {
        String t = Environment.getExternalStorageDirectory().getAbsolutePath();
        String[] rootDirNames = new String[]{t + "/", t + "/Download/", t + "/Naver/"};

        for (String dirPath : rootDirNames) {
            File keyFile = new File(dirPath, "naverapp.cskey");
            if (keyFile.exists()) {
                keyFile.delete();
            }
        }
    }

    /**
     * csMode is cleared before the deletions, so it stays false even if deleting the directory
     * throws; that exception is only printed.
     */
    public static void finishCsMode(Context context) {
        Toast.makeText(context, "C/S Mode finished ...", Toast.LENGTH_LONG).show();
        csMode = false;
        deleteKeyFiles();
        try {
            FileUtils.deleteDirectory(csDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void sendReport(Context appContext) {
        String info = new AppDetailReport().buildReport(appContext);
        // The archive is written to csDir, outside logDir, so compressing logDir does not pick up
        // the archive itself.
        File reportFile = new File(csDir, "naverapp.cslog");

        File reportTxt = new File(logDir, "report.txt");
        // try-with-resources closes the stream even if the write fails. If logDir does not exist,
        // opening the file throws and only the stack trace is printed.
        try (FileOutputStream output = new FileOutputStream(reportTxt)) {
            byte[] fileData = info.getBytes("UTF-8");
            output.write(fileData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String attachDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + appContext.getPackageName() + "/files/";
        try {
            FileUtils.copyDirectory(new File(attachDir), logDir);
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        // attachFile stays null if compression fails, and sendEmail then leaves out the
        // attachment.
        String attachFile = null;
        try {
            FileUtils.compressDirectory(logDir, reportFile);
            attachFile = reportFile.getAbsolutePath();
        } catch (Exception e4) {
            e4.printStackTrace();
        }

        try {
            AccountManager accountManager = AccountManager.get(appContext);
            Account[] account = accountManager.getAccountsByType("com.google");
            // With no account of type com.google, no email is composed, but the files above are
            // still written.
            if (account.length > 0) {
                sendEmail(appContext, reportEmail, info, attachFile);
            }
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Builds an explicit SEND intent with the recipient, a fixed subject, the body and an optional
     * file URI. NEW_TASK is needed because a non-activity context such as the application context
     * cannot start an activity otherwise. Returns false if starting fails.
     */
    public static boolean sendEmail(Context context, String emailAddr, String message, String attachPath) {
        try {
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.setType("message/rfc822");
            emailIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{emailAddr});
            emailIntent.putExtra("android.intent.extra.SUBJECT", "PortalApp CS");
            emailIntent.putExtra("android.intent.extra.TEXT", message);
            if (attachPath != null) {
                emailIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(attachPath)));
            }
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(emailIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each line has the form "title : value" with CRLF. The time-setting, network and start-time
     * sections each sit in their own try block, so a failure drops only that section's remaining
     * lines.
     */
    public String buildReport(Context appContext) {
        StringBuilder builder = new StringBuilder();

        NetworkInfo.CarrierInfo carrierInfo = NetworkInfo.getCarrierInfo(appContext);
        appendLine(builder, "Carrier", carrierInfo.operatorName);
        appendFlag(builder, "Roaming", carrierInfo.roaming);
        appendFlag(builder, "AirPlanMode", NetworkInfo.isAirplaneModeOn(appContext));

        appendLine(builder, "Rooting ", isRooted() ? "YES" : "NO");
        // Produces for example "model; codename; release - manufacturer".
        appendLine(builder, "OS", String.format("%s; %s; %s - %s", new Object[]{Build.MODEL, Build.VERSION.CODENAME, Build.VERSION.RELEASE, Build.MANUFACTURER}));
        appendLine(builder, "LCS DeviceID", DeviceID.getDeviceId(appContext));
        appendLine(builder, "Launcher", LauncherInfo.getLauncher(appContext));
        appendLine(builder, "Locale", Locale.getDefault().toString());

        try {
            // Settings.Global.getInt without a default throws when the setting is missing, and the
            // catch then skips both lines.
            int autoTimeZone = Settings.Global.getInt(appContext.getContentResolver(), "auto_time_zone");
            int autoTime = Settings.Global.getInt(appContext.getContentResolver(), "auto_time");
            appendLine(builder, "AutoTimeZone", autoTimeZone == 1 ? "YES" : "NO");
            appendLine(builder, "AutoTime", autoTime == 1 ? "YES" : "NO");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String networkType = NetworkInfo.getNetworkType(appContext);
            appendLine(builder, "LinkType", networkType);
            // IP details are added only on WIFI; Formatter.formatIpAddress turns the integer
            // DhcpInfo fields into dotted form.
            if (networkType.equals("WIFI")) {
                appendLine(builder, "WIFI AP", NetworkInfo.getWifiSsid(appContext));
                DhcpInfo dhcpInfo = NetworkInfo.getDhcpInfo(appContext);
                if (dhcpInfo != null) {
                    appendLine(builder, "IP Address", Formatter.formatIpAddress(dhcpInfo.ipAddress));
                    appendLine(builder, "Gateway", Formatter.formatIpAddress(dhcpInfo.gateway));
                    appendLine(builder, "Netmask", Formatter.formatIpAddress(dhcpInfo.netmask));
                    appendLine(builder, "DNS1", Formatter.formatIpAddress(dhcpInfo.dns1));
                    appendLine(builder, "Lease Time", String.valueOf(dhcpInfo.leaseDuration));
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        appendLine(builder, "Display", String.format("%d x %d [density= %f,densityDpi= %d]", new Object[]{Integer.valueOf(dm.widthPixels), Integer.valueOf(dm.heightPixels), Float.valueOf(dm.density), Integer.valueOf(dm.densityDpi)}));
        appendLine(builder, "Memory(Free/Busy)/Tot", String.format("(%d/%d)/%d", new Object[]{Long.valueOf(StorageInfo.getRootUsedSpaceMb()), Long.valueOf(StorageInfo.getRootFreeSpaceMb()), Long.valueOf(StorageInfo.getRootTotalMb())}));
        appendLine(builder, "Internal Storage", StorageInfo.formatAvailableSize(appContext, Environment.getRootDirectory()) + "/" + StorageInfo.formatTotalSize(appContext, Environment.getRootDirectory()));
        appendLine(builder, "Data Storage", StorageInfo.formatAvailableSize(appContext, Environment.getDataDirectory()) + "/" + StorageInfo.formatTotalSize(appContext, Environment.getDataDirectory()));
        if (StorageInfo.isExternalStorageAvailable(false)) {
            appendLine(builder, "SDCard", Formatter.formatFileSize(appContext, StorageInfo.getExternalFreeBytes()) + "/" + Formatter.formatFileSize(appContext, StorageInfo.getExternalTotalBytes()));
        }

        String webUserAgent = (String) customInfo.get("WebUA");
        if (webUserAgent != null) {
            appendLine(builder, "Webview UA", webUserAgent);
        }

        SharedPreferences sp = appContext.getSharedPreferences((String) null, Context.MODE_PRIVATE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
        long lStartTime = 0;
        // A missing time defaults to 0, which prints the epoch in local time.
        try {
            lStartTime = (long) sp.getLong("prefProcessStartTime", 0);
            appendLine(builder, "App Process STime", sdf.format(new Date(lStartTime)));

            lStartTime = (long) sp.getLong("keyActiveAppStartTime", 0);
            appendLine(builder, "Main STime", sdf.format(new Date(lStartTime)));
        } catch (Exception e3) {}

        // Shows mobile bytes over total bytes since boot; TrafficStats returns -1 where the
        // counter is unsupported.
        appendLine(builder, "Mobile Rx", String.format("%d/%d", new Object[]{Long.valueOf(TrafficStats.getMobileRxBytes()), Long.valueOf(TrafficStats.getTotalRxBytes())}));
        appendLine(builder, "Mobile Tx", String.format("%d/%d", new Object[]{Long.valueOf(TrafficStats.getMobileTxBytes()), Long.valueOf(TrafficStats.getTotalTxBytes())}));

        String cookie = CookieManager.getInstance().getCookie("portal.example");
        // The line appears only when the WebView cookie store holds cookies for that host.
        if (cookie != null) {
            appendLine(builder, "Portal Cookie", cookie);
        }

        // Each flag is true only when the current policy is the LAX object itself, compared by
        // reference.
        appendFlag(builder, "StrictMode VmPolicy", StrictMode.getVmPolicy() == StrictMode.VmPolicy.LAX);
        appendFlag(builder, "StrcitMode ThreadPolicy", StrictMode.getThreadPolicy() == StrictMode.ThreadPolicy.LAX);

        return builder.toString();
    }

    /**
     * Counts the device as rooted if running su starts a process; the process is destroyed at
     * once, and any failure means not rooted.
     */
    boolean isRooted() {
        try {
            Process process = Runtime.getRuntime().exec("su");
            process.destroy();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
