/*
 * Process-wide static entry point that must be set up once through init before its getters are
 * used. init stores the application context, configuration and extension, creates the log report
 * policy, reads the app version name and initializes PlaybackSettings. In the app's main process
 * it then starts a local proxy web server and scans fallback ports if the configured port fails.
 * Every getter except hasConfigurationInit calls ensureInitialized and throws
 * IllegalStateException before init.
 */
package com.naver.audio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.naver.audio.logreport.SoriLogReportPolicy;
import com.naver.audio.webserver.LocalWebServer;
import com.naver.audio.webserver.ProxyUrlHandler;
import com.naver.playback.PlaybackConfiguration;
import com.naver.playback.PlaybackSettings;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.utils.ProcessUtils;
import com.naver.playback.utils.ServiceUtils;

import java.io.IOException;

public class Sori {

    private static Context context;
    private static SoriConfiguration configuration;
    private static SoriLogReportPolicy logReportPolicy;
    private static LocalWebServer proxyServer;
    private static SoriExtension soriExtension;
    private static SoriUserInfo userInfo;
    private static String appVersionName;

    private static boolean initialized;

    public static void init(Context context, SoriConfiguration soriConfiguration, SoriExtension soriExtension) {
        // A second init always throws, even with the same arguments.
        if (initialized)
            throw new IllegalStateException("init duplicated");

        // Storing the application context rather than the passed one keeps this static field from
        // holding an Activity.
        Sori.context = context.getApplicationContext();
        Sori.logReportPolicy = new SoriLogReportPolicy(context);
        Sori.configuration = soriConfiguration;
        Sori.soriExtension = soriExtension;
        loadAppVersionName();
        // initialized becomes true only after PlaybackSettings.init returns, so an exception
        // before this point leaves Sori uninitialized.
        PlaybackSettings.init(context, soriConfiguration.getPlaybackConfiguration());
        initialized = true;

        if (configuration.isDebugMode()) {
            PlaybackLogger.i("Sori AppVersionName : " + appVersionName);
            PlaybackLogger.i("Sori Configuration : " + configuration);
        }

        String currentProcessName = ProcessUtils.getProcessName(context);
        // The proxy server starts only when the current process name equals the package name, that
        // is, in the default main process; a null name skips it.
        if (currentProcessName != null && currentProcessName.equals(context.getPackageName())) {
            try {
                startProxyServer(soriConfiguration);
            } catch (IOException e) {
                startProxyServerWithFallbackPort(soriConfiguration);
            }
        }
    }

    private static void startProxyServer(SoriConfiguration configuration) throws IOException {
        int proxyServerPortNum = configuration.getProxyServerPortNum();
        // -1 disables the proxy server
        if (proxyServerPortNum == -1)
            return;

        // proxyServer is assigned before start(), so after a failed start it still refers to the
        // server that did not start.
        proxyServer = new LocalWebServer(proxyServerPortNum);
        proxyServer.start();
    }

    private static void startProxyServerWithFallbackPort(SoriConfiguration configuration) {
        if (proxyServer != null && proxyServer.wasStarted()) {
            proxyServer.stop();
        }

        if (configuration.getProxyServerPortNum() == -1)
            return;

        // Tries ports 64536 through 65535, 1000 in all, rebuilding the configuration for each port
        // so that Sori.configuration ends up holding the port that started; if every port fails,
        // only an error is logged.
        int portNum = (65536 - 1000);
        for (int i = portNum; i < 65536; i++) {
            try {
                Sori.configuration = configuration.buildUpon()
                        .setProxyServerPortNum(i)
                        .build();
                startProxyServer(Sori.configuration);
                return;
            } catch (IOException e) {
                PlaybackLogger.e(Log.getStackTraceString(e));
            }
        }
        PlaybackLogger.e("Failed to start StreamProxyServer");
    }

    public static void setUserInfo(SoriUserInfo soriUserInfo) {
        Sori.userInfo = soriUserInfo;
        PlaybackLogger.i("Sori.setUserInfo() : " + soriUserInfo);

        // Passing null also sends a clear_cookies command to the configured media service; a
        // non-null user is only stored.
        if (soriUserInfo == null) {
            PlaybackConfiguration config = PlaybackSettings.getConfiguration();
            if(config == null){
                return;
            }

            Intent intent = new Intent(context, config.getMediaServiceClazz());
            intent.setAction("com.naver.playback.ACTION_SERVICE");
            intent.putExtra("com.naver.playback.command", "clear_cookies");
            ServiceUtils.startForegroundServiceSafety(context, intent);
        }
    }

    private static void loadAppVersionName() {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, appVersionName stays null and only the stack trace is
            // logged.
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            PlaybackLogger.i(Log.getStackTraceString(e));
        }
    }

    public static Context getContext() {
        ensureInitialized();
        return context;
    }

    public static String getAppVersionName() {
        ensureInitialized();
        return appVersionName;
    }

    public static SoriLogReportPolicy getSoriLogReportPolicy() {
        ensureInitialized();
        return logReportPolicy;
    }

    public static SoriConfiguration getConfiguration() {
        ensureInitialized();
        return configuration;
    }

    public static SoriExtension getSoriExtension() {
        ensureInitialized();
        return soriExtension;
    }

    public static SoriUserInfo getUserInfo() {
        ensureInitialized();
        return userInfo;
    }

    public static ProxyUrlHandler getProxyUrlHandler() {
        ensureInitialized();
        // Null when init skipped the proxy, for example with port -1 or outside the main process.
        return proxyServer;
    }

    public static boolean hasConfigurationInit() {
        // The only accessor that does not throw, so callers can check it before init.
        return initialized;
    }

    static void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Sori has not been initialized");
        }
    }
}
