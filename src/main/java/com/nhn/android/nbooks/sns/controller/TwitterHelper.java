package com.nhn.android.nbooks.sns.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.sns.DialogError;
import com.nhn.android.nbooks.sns.Util;
import com.nhn.android.nbooks.sns.view.SnsLoginDialog;
import com.nhn.android.nbooks.utils.DebugLogger;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * The Twitter account linked to the app: logs in through Twitter's web page in a dialog (the PIN
 * it gives is exchanged for an access token, which is kept in preferences), posts messages with
 * that token, and logs out. Network calls run off the main thread; listeners are called on it.
 */
public class TwitterHelper {
    private static final String TAG = "TwitterHelper";
    /** Twitter sends the browser here after the user allows the app. */
    public static final String CALLBACK_URL = "nbooks-twitter://callback";
    private static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    private static final String SP_FILE = "login";
    private static final String PREF_ACCESS_TOKEN = "acToken";
    private static final String PREF_SECRET_TOKEN = "acTokenSecret";
    private static final String[] COOKIE_DOMAINS = {"mobile.twitter.com", ".twitter.com",
            "https://mobile.twitter.com", "https://.twitter.com", "https://.mobile.twitter.com"};

    private static TwitterHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Twitter twitter;
    private RequestToken requestToken;

    private TwitterHelper(Context context) {
        this.context = context.getApplicationContext();
        initMemberFields();
    }

    public static synchronized TwitterHelper getSingleton(Context context) {
        if (instance == null) {
            instance = new TwitterHelper(context);
        }
        return instance;
    }

    /** Forgets a login that is under way. */
    public void initMemberFields() {
        twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
        requestToken = null;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }

    private AccessToken getAccessToken() {
        String token = preferences().getString(PREF_ACCESS_TOKEN, "");
        String secret = preferences().getString(PREF_SECRET_TOKEN, "");
        return token.length() == 0 || secret.length() == 0 ? null : new AccessToken(token, secret);
    }

    /** Keeps the token for later posts; null forgets it. */
    public void setUserAccessToken(AccessToken token) {
        SharedPreferences.Editor editor = preferences().edit();
        if (token == null) {
            editor.remove(PREF_ACCESS_TOKEN).remove(PREF_SECRET_TOKEN);
        } else {
            editor.putString(PREF_ACCESS_TOKEN, token.getToken()).putString(PREF_SECRET_TOKEN, token.getTokenSecret());
        }
        editor.apply();
    }

    public boolean isLogin(Context context) {
        return getAccessToken() != null;
    }

    public String getUserId() {
        return PreferenceHelper.getInstance().getTwitterLoginId();
    }

    /**
     * Gets a request token, then shows Twitter's authorisation page in a login dialog on the given
     * activity; the dialog reports to the listener.
     */
    public void login(final Context activity, final SNSDialogListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    requestToken = twitter.getOAuthRequestToken(CALLBACK_URL);
                    final String url = requestToken.getAuthorizationURL();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (activity instanceof Activity && ((Activity) activity).isFinishing()) {
                                return;
                            }
                            new SnsLoginDialog(activity, url, listener, SnsLoginDialog.TYPE_TWITTER).show();
                        }
                    });
                } catch (Exception e) {
                    DebugLogger.e(TAG, "login() " + e.getMessage());
                    postError(listener, "fail to get request token");
                }
            }
        }).start();
    }

    /**
     * Exchanges the PIN (verifier) shown by Twitter for an access token and keeps it, with the
     * user's screen name. Runs on the calling thread: the login dialog calls it from its
     * JavaScript bridge, which is not the main thread.
     */
    public void getOAuthAccessTokenForJs(String pin) {
        try {
            AccessToken token = twitter.getOAuthAccessToken(requestToken, pin);
            setUserAccessToken(token);
            PreferenceHelper.getInstance().setTwitterLoginId(token.getScreenName());
        } catch (Exception e) {
            DebugLogger.e(TAG, "getOAuthAccessTokenForJs() " + e.getMessage());
        }
    }

    /** Posts the message with the kept token; the image path is not sent. */
    public void uploadTwitter(final String message, String imagePath, final SNSDialogListener listener) {
        final AccessToken token = getAccessToken();
        if (token == null) {
            postError(listener, "not logged in");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Twitter client = new TwitterFactory().getInstance();
                    client.setOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
                    client.setOAuthAccessToken(token);
                    client.updateStatus(message);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(new Bundle());
                        }
                    });
                } catch (Exception e) {
                    DebugLogger.e(TAG, "uploadTwitter() " + e.getMessage());
                    postError(listener, "fail to update");
                }
            }
        }).start();
    }

    public void logout() {
        setUserAccessToken(null);
        PreferenceHelper.getInstance().setTwitterLoginId("");
        initMemberFields();
        for (String domain : COOKIE_DOMAINS) {
            Util.clearCookiesForDomain(context, domain);
        }
    }

    private void postError(final SNSDialogListener listener, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new DialogError(message));
            }
        });
    }
}
