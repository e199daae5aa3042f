/*
 * Loads the native keybox library and exposes its values through static getters, each returning
 * null when the library can't be loaded. init stores the application context and a loader, then
 * tries that loader once. The getters share the loaded and error flags: if the loader never
 * succeeded, the first getter searches the app's native and data library directories and calls
 * System.load on the first file found. A failed search sets error for good, so later getters
 * return null without retrying. The search reads the stored context, so without init it finds
 * nothing.
 */
package com.naver.series.keybox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public final class Keybox {
    private static final String TAG = "Keybox";
    private static final String LIB_NAME = "keybox";
    /**
     * Set once either load path succeeds; every getter checks it first, so later calls skip all
     * loading work.
     */
    private static final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Set only when the fallback search fails and never cleared, so one failure makes every later
     * getter return null. A failure inside load() leaves it false, so the fallback still gets one
     * try.
     */
    private static final AtomicBoolean error = new AtomicBoolean(false);

    /**
     * Application context saved by init and read by the getters for the fallback directory search;
     * it stays null until init runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context context = null;
    /**
     * Loader passed to init; only load() uses it.
     */
    private static volatile LibraryLoader libraryLoader = null;

    /**
     * Call this to load 'libkeybox.so'.
     *
     * @param context The context to load 'libkeybox.so'. This will accept {@code ApplicationContext}.
     *                If you provide {@code ActivityContext} or so, it will automatically convert
     *                to {@code ApplicationContext}.
     * @param libraryLoader The loader to load 'libkeybox.so'.
     */
    public static void init(@NonNull Context context, @NonNull LibraryLoader libraryLoader) {
        // Storing the application context rather than the one passed in keeps this long-lived
        // static field from holding an Activity.
        Keybox.context = context.getApplicationContext();
        Keybox.libraryLoader = libraryLoader;
        // Both fields are assigned first because load() reads them. A loader failure is logged,
        // not rethrown, so init itself never throws for it.
        Keybox.load();
    }

    /**
     * Call this to load 'libkeybox.so' with {@code System.loadLibrary(lib)}.
     *
     * @param context The context to load 'libkeybox.so'. This will accept {@code ApplicationContext}.
     *                If you provide {@code ActivityContext} or so, it will automatically convert
     *                to {@code ApplicationContext}.
     */
    public static void init(@NonNull Context context) {
        // The default loader ignores the context and asks the system to load the library by name,
        // which maps 'keybox' to the platform file name.
        Keybox.init(context, (c, lib) -> System.loadLibrary(lib));
    }

    private Keybox() {
    }

    /**
     * Hook that decides how the library is loaded; an implementation reports failure by throwing,
     * which load() catches and logs.
     */
    public interface LibraryLoader {
        void loadLibrary(Context context, String lib);
    }

    @Nullable
    public static String getCookieOvenApiIdDebug() {
        // Every getter follows this pattern: make sure the library is available, then ask native
        // code for the value tied to a fixed id. The result is null when loading fails, and the
        // native side may also return null.
        if (loadLibrary(context)) {
            return nativeGetKey(-1770509582);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getCookieOvenApiIdDefault() {
        if (loadLibrary(context)) {
            return nativeGetKey(-649543904);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getDalrinexDrmToken() {
        if (loadLibrary(context)) {
            return nativeGetKey(-269545806);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyCommentDev() {
        if (loadLibrary(context)) {
            return nativeGetKey(721481806);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyCommentReal() {
        if (loadLibrary(context)) {
            return nativeGetKey(891516037);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyCommentStage() {
        if (loadLibrary(context)) {
            return nativeGetKey(1868563703);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyLegacyDebug() {
        if (loadLibrary(context)) {
            return nativeGetKey(881043442);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyLegacyDefault() {
        if (loadLibrary(context)) {
            return nativeGetKey(577305632);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyMemberDev() {
        if (loadLibrary(context)) {
            return nativeGetKey(-187556605);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyMemberReal() {
        if (loadLibrary(context)) {
            return nativeGetKey(-1518870928);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyMemberStage() {
        if (loadLibrary(context)) {
            return nativeGetKey(161011820);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyNoticeDev() {
        if (loadLibrary(context)) {
            return nativeGetKey(368951301);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyNoticeReal() {
        if (loadLibrary(context)) {
            return nativeGetKey(-1446995026);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeyNoticeStage() {
        if (loadLibrary(context)) {
            return nativeGetKey(-1905802514);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeySeriesFullDev() {
        if (loadLibrary(context)) {
            return nativeGetKey(-288225673);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeySeriesFullReal() {
        if (loadLibrary(context)) {
            return nativeGetKey(-344644740);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeySeriesFullStage() {
        if (loadLibrary(context)) {
            return nativeGetKey(-2092682016);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeySeriesGeneralDev() {
        if (loadLibrary(context)) {
            return nativeGetKey(647666940);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeySeriesGeneralReal() {
        if (loadLibrary(context)) {
            return nativeGetKey(-1396744809);
        } else {
            return null;
        }
    }

    @Nullable
    public static String getHmacKeySeriesGeneralStage() {
        if (loadLibrary(context)) {
            return nativeGetKey(-348045787);
        } else {
            return null;
        }
    }

    /**
     * Implemented in the native library. Calling it before the library is loaded would throw
     * UnsatisfiedLinkError, which is why each getter checks loadLibrary first.
     */
    @Nullable
    private static native String nativeGetKey(int keyId);

    /**
     * Throwable is caught because library loading reports failures as errors such as
     * UnsatisfiedLinkError, not only as exceptions.
     */
    private static void load() {
        try {
            libraryLoader.loadLibrary(context, LIB_NAME);
            loaded.set(true);
        } catch (Throwable th) {
            Log.e(Keybox.TAG, "Failed to load 'libkeybox.so'", th);
        }
    }

    /**
     * Decides in order. If already loaded, it returns true; if an earlier fallback failed, it
     * returns false; otherwise it makes one fallback attempt and records the outcome in the flags.
     */
    private static boolean loadLibrary(@Nullable Context context) {
        if (loaded.get()) {
            return true;
        } else if (error.get()) {
            return false;
        } else {
            boolean result = loadLibraryDynamically(context, LIB_NAME);
            if (result) {
                loaded.set(true);
            } else {
                error.set(true);
            }
            return result;
        }
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private static boolean loadLibraryDynamically(@Nullable Context context, @NonNull String lib) {
        // Without a context there is no ApplicationInfo to search, as when a getter runs before
        // init.
        if (context == null) {
            return false;
        } else {
            // mapLibraryName turns 'keybox' into the platform file name, e.g. libkeybox.so on
            // Android; if the mapping comes back empty, the literal below builds that same name.
            String libFileName = System.mapLibraryName(lib);

            if (TextUtils.isEmpty(libFileName)) {
                libFileName = "lib" + lib + ".so";
            }

            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return false;
            } else {
                // Directories are tried in this order: the installed native library dir, then
                // dataDir/lib/ and dataDir/libs/, then dataDir/libs/<abi> for each supported ABI
                // in the device's preference order. For example, with the ABIs arm64-v8a and
                // armeabi-v7a the list holds five entries.
                ArrayList<String> libDirList = new ArrayList<>();
                libDirList.add(appInfo.nativeLibraryDir);
                libDirList.add(appInfo.dataDir + "/lib/");
                libDirList.add(appInfo.dataDir + "/libs/");
                String[] supportedAbis = Build.SUPPORTED_ABIS;
                String[] abiArray = supportedAbis;
                int abiCount = supportedAbis.length;

                for (int index = 0; index < abiCount; ++index) {
                    String supportedAbi = abiArray[index];
                    libDirList.add(appInfo.dataDir + "/libs/" + supportedAbi);
                }

                Iterator<String> libDirIterator = libDirList.iterator();

                while (libDirIterator.hasNext()) {
                    String libDir = (String) libDirIterator.next();

                    try {
                        // A directory without the file is skipped silently. If the file exists but
                        // fails to load, the failure is logged and the search moves on to the next
                        // directory.
                        File file = new File(libDir, libFileName);
                        if (file.exists()) {
                            System.load(file.getAbsolutePath());
                            // The search stops at the first file that loads, so an earlier
                            // directory wins over later copies.
                            return true;
                        }
                    } catch (Throwable th) {
                        Log.w(Keybox.TAG, "Failed to load '" + libDir + libFileName + "'", th);
                    }
                }

                // Reached when no directory held a loadable file; the caller then sets error so
                // the search isn't repeated.
                return false;
            }
        }
    }
}
