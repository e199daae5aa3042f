/*
 * Screen for adding another id through a normal id and password login. Both the login button and
 * the keyboard's Done action on the password field go through doAddId, and onClickForAddId runs
 * tryDoNormalLogin with the entered credentials. On a successful login it sets COMMON_LOGIN as the
 * result, then either finishes or passes control to the global login-success UI handler.
 */
package com.navercorp.nid.login.simple;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.login.core.NidActivityResultCode;
import com.nhn.android.login.ui.NLoginGlobalDefaultSignInActivity;
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandler;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

@SuppressLint("LongLogTag")
public class NLoginGlobalSimpleIdAddActivity extends NLoginGlobalDefaultSignInActivity implements View.OnClickListener {
    protected TextView descText;

    private LinearLayout descLayout;
    private boolean isLoginActivityStarted = false;

    @Override
    protected void initData() {
        super.initData();
        // The flag is set on the first call, so any later initData call on the same instance does
        // not take focus back to the id field.
        if (isLoginActivityStarted == false) {
            isLoginActivityStarted = true;
            mEditViewId.setFocus(true);
        }
    }

    @Override
    protected void initView(View.OnClickListener listener) {
        super.initView(listener);
        mEditViewPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doAddId();
                    // Returning true consumes the Done action so the keyboard's default handling
                    // does not also run.
                    return true; // consume.
                }
                return false;
            }
        });

        descLayout = (LinearLayout) findViewById(R.id.nloginglobal_add_id_desc);
        // The description block is visible only when DeviceUtil.isKorean reports true for this
        // context.
        if (!DeviceUtil.isKorean(mContext)) {
            descLayout.setVisibility(View.GONE);
        } else {
            descLayout.setVisibility(View.VISIBLE);
        }

        descText = (TextView) findViewById(R.id.nloginglobal_tv_add_id_desc);
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnLogin) {
            doAddId();
        }
    }

    @Override
    protected void onClickForAddId(final String inputId, final String inputPw) {
        tryDoNormalLogin(inputId, inputPw, "", "", false, false, true, mNaverLoginConnectionCallBack);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must precede setContentView, and the layout must be set before
        // initView looks up its views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.nloginresource_activity_simple_id_add);

        mContext = this;

        mIDFieldChangable = false;

        initView(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSigningIn, LoginType loginType, String fullId,
            LoginResult result) {
        super.onLoginEventDefaultHandlerForSignInActivity(isSigningIn, loginType, fullId, result);
        if (result.isLoginSuccess()) {
            setResult(NidActivityResultCode.COMMON_LOGIN);
            // The activity finishes when the login type is GET_TOKEN_NOCOOKIE, when no success
            // handler is registered, or when that handler is not ready. Otherwise the handler runs
            // and this activity stays open.
            if (LoginType.GET_TOKEN_NOCOOKIE.equals(loginType) || NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess == null
                    || NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.getReadyStatus() == false) {

                finish();

            } else {

                NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(mContext);

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            isLoginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onRestoreInstanceState reads back.
        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);

    }
}
