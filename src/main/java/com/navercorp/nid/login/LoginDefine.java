package com.navercorp.nid.login;

import android.app.Activity;

/**
 * Settings of the login SDK. The service code, key and version are set by
 * NaverLoginSdk.initialize; the rest are defaults the app may change before the first login.
 */
public class LoginDefine {

    public static boolean DEBUG = false;
    public static boolean DEVELOPER_VERSION = false;
    public static boolean INCLUDE_DEBUG_LEVEL_LOG = false;

    /** Service code of the app, sent with every request. */
    public static String SVC = "";
    /** Key of the app for links to the login pages. */
    public static String LINK_URL_CKEY = "";
    public static String VERSION = "";

    public static final String ENCODE_MODE_URL = "UTF-8";

    /** Request timeout in milliseconds. */
    public static int TIMEOUT = 10000;
    /** The session cookie is refreshed once this many seconds passed since the last refresh. */
    public static long COOKIE_REFRESH_TIME = 60L * 60L;

    public static boolean USE_SSO_LOGIN = true;
    public static boolean USE_GROUP_ID = true;
    public static boolean GROUP_ID_AVAILABLE = true;
    public static boolean MANAGING_NNB = false;
    public static boolean isOtherSigningApp = false;

    public static boolean SHOW_TITLE_BACKBTN = true;
    public static boolean TURN_ON_TRANSITION = false;
    public static boolean IS_TRANSITION_WEBVIEW = false;
    public static int FORWARD_ENTER_ANIMATION_RES_ID = android.R.anim.fade_in;
    public static int FORWARD_EXIT_ANIMATION_RES_ID = android.R.anim.fade_out;

    /** Screens the app puts in place of the SDK's own; null keeps the SDK's. */
    public static Class<? extends Activity> NORMAL_SIGN_IN_ACTIVITY = null;
    public static Class<? extends Activity> SIGN_IN_INFO_ACTIVITY = null;
}
