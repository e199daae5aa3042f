/*
 * Runs a Weibo login through a web page and hands the returned token to the base class. onCreate
 * builds the authorization URL and opens it in a Custom Tab with request code 100 when Custom Tabs
 * are available. Otherwise it opens the URL in the in-app browser activity with request code 101.
 * Results come back either through onReceive, for Custom Tabs, or through onActivityResult extras,
 * for the in-app browser. Both paths read type, idpid and token and pass them to
 * handleLoginResult.
 */
package com.naver.login.idp.weibo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.idp.IDPType;
import com.naver.login.idp.activity.IDPActivityBase;
import com.nhn.android.login.R;
import com.nhn.android.login.callback.CustomTabsListener;
import com.nhn.android.login.ui.webview.CustomTabsActivity;
import com.nhn.android.login.ui.webview.NLoginInAppBrowserActivity;
import com.nhn.android.login.util.CustomTabsManager;

public class LoginWithWeiboActivity extends IDPActivityBase implements CustomTabsListener {

    private static final String TAG = LoginWithWeiboActivity.class.getSimpleName();

    /**
     * Static, so it is shared by every instance of this activity and overwritten by each onCreate.
     */
    private static String loginUrl;
    


    private void handleLoginResult(String type, String idpId, String token) {
        
        // All three values must be non-empty; if any is null or empty, the error is shown and the
        // activity stays open rather than finishing.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(idpId) && !TextUtils.isEmpty(token)) {
            
            loginWithToken(this, IDPType.fromString(type), token, idpId);
            finish();
        } else {
           
            // Unlike the success path, this branch does not call finish or setResult.
            showError(this, getString(R.string.nloginresource_connection_error_exceptional));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        
        // Code 100 is skipped here, so any other result, including code 101 from the in-app
        // browser, is checked for cancellation and otherwise read for extras.
        if (requestCode == 100) { 
            // custom tab results are delivered through onReceive
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled browser returns RESULT_CANCELED to this activity's own caller before
            // closing.
            setResult(RESULT_CANCELED);
            finish();

        } else {
            
            final String type = data.getStringExtra("type");
            final String idpId = data.getStringExtra("idpid");
            final String token = data.getStringExtra("token");

            handleLoginResult(type, idpId, token);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);

        loginUrl = WeiboUrlBuilder.buildAuthUrl(this);

        // The listener is registered before the Custom Tab starts, so onReceive can deliver the
        // result that onActivityResult ignores for code 100.
        if (CustomTabsManager.isCustomTabsAvailable(this)) {
            CustomTabsManager customTabsManager = new CustomTabsManager(this);
            customTabsManager.registerCustomTabsListener(this);
            Intent customTabsIntent = new Intent(this, CustomTabsActivity.class);
            customTabsIntent.putExtra("customtab_url", loginUrl);
            startActivityForResult(customTabsIntent, 100);
        } else {
            Intent intent = new Intent(this, NLoginInAppBrowserActivity.class);
            intent.putExtra("LINK_URL_STRING", loginUrl);
            // NO_HISTORY keeps the in-app browser out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, 101);
        }
    }

 
    @Override
    public void onReceive(Intent intent) {
    
        // The presence of the user_cancel extra is enough to cancel; its value is never read.
        if (intent.hasExtra("user_cancel")) { 
            setResult(RESULT_CANCELED);
            finish();
        } else {
            final String type = intent.getStringExtra("type");
            final String idpId = intent.getStringExtra("idpid");
            final String token = intent.getStringExtra("token");

            handleLoginResult(type, idpId, token);
        }
    }

    static class WeiboUrlBuilder {

        private WeiboUrlBuilder() {
        }

        /**
         * Uri.Builder encodes each query value. The locale comes from DeviceUtil, and the app's
         * package name is sent as the callbackscheme parameter. The result depends on the device
         * locale and package, so it is rebuilt in each onCreate.
         */
        public static String buildAuthUrl(Context context) {
            Uri uri = new Uri.Builder()
                    .scheme("https")
                    .authority("login.portal.example")
                    .appendPath("oauth")
                    .appendPath("global")
                    .appendPath("initSNS.nhn")
                    .appendQueryParameter("idp_cd", "weibo")
                    .appendQueryParameter("os", "android")
                    .appendQueryParameter("url", "http://www.portal.example")
                    .appendQueryParameter("locale", DeviceUtil.getLocale(context))
                    .appendQueryParameter("svctype", "0")
                    .appendQueryParameter("postDataKey", "")
                    .appendQueryParameter("callbackscheme", context.getPackageName())
                    .build();

            return uri.toString();
        }
    }
}
