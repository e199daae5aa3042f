package com.cymenix.android.epubreader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cymenix.android.epubreader";
  public static final String BUILD_TYPE = "release";

  public static final String SDK_VERSION = "1.2.2-SNAPSHOT";
  public static final String NELO2_URL = "https://nelo2-col.logs.example:443/_store";
  public static final String NELO2_PROJECT_NAME = "YOUR_NELO2_PROJECT_NAME";
  public static final String EPUB_JS_VERSION = "1.2.1";
}
