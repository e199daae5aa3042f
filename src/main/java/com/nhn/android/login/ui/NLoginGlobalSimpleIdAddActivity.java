/*
 * Runs the add-account sign-in screen on top of the base sign-in activity. onCreate inflates the
 * layout, sets mContext and idFieldEnabled, wires the views with this activity as click listener,
 * then reads the intent. Submitting goes through signInWithInput, from either the sign-in button
 * or the keyboard's Done action, and doSignIn sends the credentials with fixed extra arguments. On
 * success it sets RESULT_OK and then finishes, or hands control to NLoginGlobalStatus.b when that
 * object exists and reports ready. A flag kept in the saved instance state gates focusing the id
 * field.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.LoginType;

public class NLoginGlobalSimpleIdAddActivity extends
        NLoginGlobalDefaultSignInActivity implements OnClickListener {

    protected TextView addIdDescriptionView;
    
    private LinearLayout addIdDescriptionLayout;

    /**
     * Gates the focus of the id field in initFromIntent; saved and restored under the key
     * "IsLoginActivityStarted".
     */
    private boolean isLoginActivityStarted = false;

    @Override
    protected void initViews(OnClickListener clickListener) {

        super.initViews(clickListener);

        // Makes the keyboard's Done action submit exactly like the sign-in button; returning true
        // consumes it, and any other action returns false so default handling continues.
        pwEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {

                if(actionId == EditorInfo.IME_ACTION_DONE){

                    signInWithInput();
                    return true;
                }

                return false;
            }
        });

        addIdDescriptionLayout = (LinearLayout) findViewById(R.id.nloginglobal_add_id_desc);
        
        // The description block is shown only when DeviceUtil.isKorean is true for mContext;
        // otherwise GONE, so it takes no layout space.
        if (!DeviceUtil.isKorean(mContext)) {
            addIdDescriptionLayout.setVisibility(View.GONE);
        } else {
            addIdDescriptionLayout.setVisibility(View.VISIBLE);
        }
        addIdDescriptionView = (TextView) findViewById(R.id.nloginglobal_tv_add_id_desc);
    }

    @Override
    protected void handleLoginResult(boolean lockMode, LoginType loginType,
            String loginId, LoginResult loginResult) {

        super.handleLoginResult(lockMode, loginType, loginId, loginResult);

        // A failed result gets no extra handling here beyond what super.handleLoginResult already
        // did.
        if (loginResult.isLoginSuccess()) {

            setResult(Activity.RESULT_OK);
            // GET_TOKEN_NOCOOKIE always finishes; any other type runs NLoginGlobalStatus.b when it
            // is non-null and ready, in which case this activity is not finished here.
            if (LoginType.GET_TOKEN_NOCOOKIE.equals(loginType)) {
                finish();
            } else {
                if (NLoginGlobalStatus.b != null
                        && NLoginGlobalStatus.b.getReadyStatus()) {
                    NLoginGlobalStatus.b.run(mContext);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    protected void doSignIn(String id, String password) {
        // Every sign-in from this screen passes two empty strings, the fixed flags false, false,
        // true and the shared connectionCallBack.
        signInWithAccount(id, password, "", "", false, false, true,
                connectionCallBack);
    }

    @Override
    protected void initFromIntent() {

        super.initFromIntent();

        if (!isLoginActivityStarted) {

            isLoginActivityStarted = true;
            idEditView.setFocus(true);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the sign-in button reacts; other views that get this listener through
        // initViews(this) are ignored.
        if (v == signInButton) {

            signInWithInput();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, since Android throws if a feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nloginresource_activity_simple_id_add);

        // Assigned before initViews because initViews reads mContext for DeviceUtil.isKorean.
        mContext = this;
        idFieldEnabled = false;

        initViews(this);
        initFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            // A missing key yields false, so focus behaves as on a fresh start.
            isLoginActivityStarted = savedInstanceState
                    .getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Written into the same bundle the base class fills, and read back in
        // onRestoreInstanceState.
        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);
    }
}
