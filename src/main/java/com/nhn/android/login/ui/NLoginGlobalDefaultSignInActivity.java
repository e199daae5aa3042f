/*
 * Base sign-in screen that binds the id field, the password field and the sign-in button, checks
 * the input and decides how to proceed; doSignIn and initFromIntent are empty here for subclasses
 * to fill in. signInWithInput normalizes the id, requires both fields to be non-empty, checks the
 * account limit and clears the password field. It then calls doSignIn directly for group ids or
 * when an authenticator is on internal memory. Otherwise it first shows a dialog: one choice signs
 * in anyway, the other opens this app's system settings page. handleLoginResult clears the
 * password and hides the keyboard after every result. onCreate runs a ready startup task and keeps
 * the soft keyboard hidden.
 */
package com.nhn.android.login.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.account.NaverAccount;
import com.nhn.android.login.ui.view.NLoginGlobalEditView;
import com.nhn.android.login.ui.view.NLoginGlobalSignInErrorView;

/**
 * 단말 일반 로그인을 위한 화면.
 * 
 */

public class NLoginGlobalDefaultSignInActivity extends NLoginGlobalDefaultActivity {
    protected NLoginGlobalEditView idEditView;
    protected NLoginGlobalEditView pwEditView;
    protected Button signInButton;
    
    protected boolean idFieldEnabled;

    /**
     * UI 컨트롤 초기화. 콜백 설정.
     * 
     * @param listener 로그인 버튼 클릭 리스너
     */
    protected void initViews(View.OnClickListener listener) {
        idEditView = (NLoginGlobalEditView)findViewById(R.id.nloginglobal_normal_signin_textview_id);
        pwEditView = (NLoginGlobalEditView)findViewById(R.id.nloginglobal_normal_signin_textview_pw);
        signInButton = (Button)findViewById(R.id.nloginglobal_normal_signin_bt_signin);

        // A null transformation method shows the button label exactly as written, without the
        // default capitalisation.
        signInButton.setTransformationMethod(null);
        signInButton.setOnClickListener(listener);

        // Each error-view lookup is wrapped separately, so a failed cast leaves only that field
        // null and the other lookup still runs.
        try {
            signInErrorView = (NLoginGlobalSignInErrorView)findViewById(R.id.nloginglobal_normal_signin_error_msg);
        } catch (Exception e) {
            signInErrorView = null;
        }
        
        try {
            popupSignInErrorView = (NLoginGlobalSignInErrorView)findViewById(R.id.nloginglobal_normal_signin_error_msg_noid);
        } catch (Exception e) {
            popupSignInErrorView = null;
        }
    }
    
    /**
     * 해당 패키지의 앱 상세 설정 화면을 연다.
     * 
     * @param packageName
     */
    protected void openAppDetailSettings(String packageName) {
        Intent intent = new Intent();
        // This standard settings action, with a "package:" URI, opens the system detail page for
        // the given package.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + packageName));
        startActivity(intent);
    }
    
    protected void showSimpleIdDisappearedDialog(final String packageName, final String id, final String password, DialogInterface.OnClickListener okListener) {
        String msg = mContext.getString(R.string.nloginglobal_simple_id_disappeared_when_reboot);

        // The "just login" button runs okListener, which the caller uses to sign in; the other
        // button opens the settings page. The id and password parameters are not used inside this
        // method.
        showAlertDialog(mContext, null, msg,
                R.string.nloginglobal_common_just_login, okListener,
                R.string.nloginglobal_simple_use_simple_signin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppDetailSettings(packageName);
                    }
                });

        return;
    }
    
    @Override
	protected void handleLoginResult(boolean isSigningIn, LoginType loginType, String fullId, LoginResult loginResult) {
        super.handleLoginResult(isSigningIn, loginType, fullId, loginResult);
        // Runs for every result, successful or not, so a retry always starts with an empty
        // password field.
        pwEditView.setText("");
        NLoginGlobalUIManager.hideKeyboard(mContext,  pwEditView);
    }

    protected void doSignIn(String id, String pw) {
    }
    
    protected void initFromIntent() {
    }

    protected void signInWithInput() {
        // The id is normalized before the empty check, so input that normalizes to an empty string
        // counts as no id.
        String userInputId = NaverAccount.normalizeId(idEditView.getText().toString());
        String pw = pwEditView.getText().toString();

        if (userInputId.length() == 0) {
            idEditView.setFocus(true);
            // A missing id is reported through the popup error view, while a missing password goes
            // through showErrorCode.
            showPopupError(LoginErrorCode.NORMAL_SIGNIN_INPUT_USERNAME);
            return;
        }

        if (pw.length() == 0) {
            pwEditView.setFocus(true);
            showErrorCode(LoginErrorCode.NORMAL_SIGNIN_INPUT_PASSWORD);
            return;
        }

        // 간편 로그인 계정을 더 추가할 수 있는지 확인한다.
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext, userInputId)) {
            final String id = userInputId;
            final String password = pw;
            clearErrorViews();
            if (pwEditView != null) {
                // The field is cleared before signing in; the password copied into password above
                // is what doSignIn receives.
                pwEditView.setText("");
            }

            // 그룹 아이디 제한을 두지 않는다.
            if (NaverAccount.isGroupId(id)) {
                doSignIn(id, password);
                return;
            }
            // Without an authenticator on internal memory, sign-in happens only through the
            // dialog's first button.
            if (NidAccountManager.isAnyAuthenticatorOnInternalMem(mContext)) {
                doSignIn(id, password);
            } else {
                showSimpleIdDisappearedDialog(mContext.getPackageName(), id, password, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doSignIn(id, password);
                    }
                });
            }
        } else {
            showSimpleIdLimitMessage(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // startupTask is shared static state; it runs only when it is set and reports ready.
        if (NLoginGlobalStatus.startupTask != null && NLoginGlobalStatus.startupTask.getReadyStatus()) {
            NLoginGlobalStatus.startupTask.run(mContext);
        }
        Window window = getWindow();
        // Keeps the keyboard hidden when the window first opens; subclasses still move focus to a
        // field, for example in onResume.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
