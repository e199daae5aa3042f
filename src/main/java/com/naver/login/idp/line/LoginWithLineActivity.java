/*
 * Runs a LINE login as soon as the activity is created. onCreate stores the activity as context,
 * then startLineLogin builds a login intent. The intent uses the channel id string resource and
 * asks for profile, OpenID Connect and phone-number scopes, and is launched with request code 600.
 * onActivityResult reads the LINE result for that request code. A success passes the access token
 * and raw ID token to loginWithIdToken; a cancel or any other response calls cancelLogin.
 */
package com.naver.login.idp.line;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.navercorp.nid.idp.IDPType;
import com.naver.login.idp.activity.IDPActivityBase;
import com.navercorp.nid.login.LoginDefine;
import com.nhn.android.login.R;

import java.util.Arrays;

public class LoginWithLineActivity extends IDPActivityBase {

    @Override
    public final void startLineLogin() {
        super.startLineLogin();

        LineAuthenticationConfig.Builder authBuilder =
                new LineAuthenticationConfig.Builder(context.getString(R.string.nid_line_channel_id));

        LineAuthenticationParams.Builder paramsBuilder = new LineAuthenticationParams.Builder();
        paramsBuilder.scopes(Arrays.asList(Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_PHONE_NUMBER));

        Intent loginIntent = LineLoginApi.getLoginIntent(context, authBuilder.build(), paramsBuilder.build());
        // The request code 600 must match the case in onActivityResult, or the result is never
        // read.
        startActivityForResult(loginIntent, 600);

    }
    
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 600 is handled here; results for any other request code fall through
        // with no action.
        switch (requestCode) {

            case 600:
                LineLoginResult lineLoginResult = LineLoginApi.getLoginResultFromIntent(data);

                switch (lineLoginResult.getResponseCode()) {
                case SUCCESS:
                    // The access token comes from the credential and the ID token from its raw
                    // string, so both must be present in a successful result.
                    String accessToken = lineLoginResult.getLineCredential().getAccessToken().getTokenString();
                    String idToken = lineLoginResult.getLineIdToken().getRawString();

                    new StringBuilder("onSuccessProcess | idToken : ").append(idToken);
                    // The cast to Activity works only because onCreate assigned this activity to
                    // context before the login was started; the fourth argument is always null for
                    // LINE.
                    loginWithIdToken((Activity) context, IDPType.LINE, accessToken, null, idToken);
                    
                    if (LoginDefine.INCLUDE_DEBUG_LEVEL_LOG) {
                       
                    }
                    
                    break;
                case CANCEL:
                    cancelLogin((Activity) context);
                    break;

                // Any response other than success or cancel ends the login as cancelled; error
                // data is only read when debug logging is included.
                default:
                    if (LoginDefine.INCLUDE_DEBUG_LEVEL_LOG) {
                        lineLoginResult.getErrorData();
                    }
                    cancelLogin((Activity) context);
                    break;
                }

                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assignment must come before startLineLogin, which reads context for the channel id
        // resource and the login intent.
        context = this;
        startLineLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
