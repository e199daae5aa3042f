/*
 * Shows the stored accounts so the user can sign in with one tap via signInWithToken. onCreate
 * inflates the layout, runs NLoginGlobalStatus.a when present and ready, wires the views and reads
 * the "check_userstatus" extra. Every onResume reloads the account list and opens the normal
 * sign-in screen when no account can be read; on the first resume it may also open the in-app
 * view. A successful login sets RESULT_OK, then runs NLoginGlobalStatus.b or finishes. When any
 * launched activity returns, the screen finishes if no accounts remain or counting them is denied.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.nclicks.NidNClicks;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.LoginType;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;
import com.nhn.android.login.ui.view.NLoginTabletTitleView;

import java.util.ArrayList;

public class NLoginGlobalSimpleSignInActivity extends
        NLoginGlobalDefaultActivity {

    private NLoginTabletSimpleIdListView idListView;
    private NLoginTabletSimpleIdAddButtonView addIdButtonView;
    private NLoginTabletSimpleIdDescriptionView descriptionView;
    private NLoginTabletTitleView titleView;

    /**
     * Set on the first onResume and kept across recreation through the instance state, so
     * openInAppView is not repeated.
     */
    private boolean isLoginActivityStarted = false;
    private boolean checkUserStatus = false;
    /**
     * Time in ms of the last add-button tap that was acted on; 0 lets the first tap through.
     */
    private long lastAddClickTime = 0;

    protected void loginWithId(String id){
        signInWithToken(id, true, connectionCallBack);
    }
    
    private void refreshAccountList() {
        
        ArrayList<String> accountList = null;
        
        // Any exception here leaves the list null, which is then treated exactly like an empty
        // list.
        try {            
            accountList = NidAccountManager.getAccountList();
        } catch (Exception e) {}
        
        // Null, or size 0, launches the normal sign-in screen; this screen stays open and still
        // refreshes its views below.
        if(accountList == null || accountList.size() <= 0){            
            NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
        } 
        
        // The three views are refreshed on every call, whether or not the list was empty.
        idListView.onResume(null);
        addIdButtonView.onResume();
        descriptionView.onResume();
    }

    @Override
    protected void handleLoginResult(boolean lockMode, LoginType loginType,
            String loginId, LoginResult loginResult) {

        super.handleLoginResult(lockMode, loginType, loginId, loginResult);

        if (loginResult.isLoginSuccess()) {
            setResult(Activity.RESULT_OK);
            // Non-null and ready: run NLoginGlobalStatus.b with mContext and keep this screen;
            // otherwise finish.
            if (NLoginGlobalStatus.b != null
                    && NLoginGlobalStatus.b.getReadyStatus()) {
                NLoginGlobalStatus.b.run(mContext);
            } else {
                finish();
            }
        }
    }

    protected void initViews() {

        idListView = (NLoginTabletSimpleIdListView) this
                .findViewById(R.id.nloginresource_simpleid_listview);
        // Gives the list view this activity and the simple-id description string; the remaining
        // three arguments are fixed.
        idListView.setConfig(
                this,
                getResources().getString(
                        R.string.nid_simple_id_description), null, false, false);
        // The first handler signs in with the tapped id; the second reloads the accounts and
        // refreshes all three views.
        idListView.setListViewClickHandler(
                new NLoginTabletListViewClickHandler() {

                    @Override
                    public void run(String id) {
                        loginWithId(id);
                    }
                },
                new NLoginTabletListViewClickHandler() {
                    @Override
                    public void run(String id) {
                        refreshAccountList();
                    }
                });

        addIdButtonView = (NLoginTabletSimpleIdAddButtonView) this.findViewById(R.id.nloginresource_simpleid_add_btn);
        addIdButtonView.setOnAddBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The click event is sent before the debounce check, so taps that are ignored
                // below are still counted.
                NidNClicks.INSTANCE.send("ssi.newaccount");
                // Taps within 1500 ms of the last acted-on tap are ignored. Example: acted on at
                // 10000, a tap at 11200 fails (11200 > 11500 is false), a tap at 11600 passes.
                // Ignored taps do not move lastAddClickTime.
                if (System.currentTimeMillis() > lastAddClickTime + 1500) {
                    // Opens normal sign-in only while the account manager allows another
                    // simple-login account; otherwise shows the limit message with false.
                    if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
                        startNormalSignIn();
                    } else {
                        showSimpleIdLimitMessage(false);
                    }
                    lastAddClickTime = System.currentTimeMillis();
                } 
            }
        });

        descriptionView = (NLoginTabletSimpleIdDescriptionView) this.findViewById(R.id.nloginresource_simpleid_description_view);
        titleView = (NLoginTabletTitleView) this.findViewById(R.id.nloginresource_title_view);
        
        titleView.showBackButton(LoginDefine.z);
    }

    protected void readIntentExtras(){
        // Defaults to false when the extra is absent; read in onCreate so the first onResume can
        // use it.
        checkUserStatus = getIntent().getBooleanExtra("check_userstatus", false);
    }
        
    protected void startNormalSignIn(){        
        // Same call refreshAccountList makes when no accounts are stored.
        NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Runs for every request code and result; a count of 0 or less, or a SecurityException,
        // finishes the screen, while other exceptions propagate.
        try {
            int count = NidAccountManager.getAccountCount();    
            if(count <= 0){
                finish();
            }
        } catch (SecurityException e) {
            finish();
        }        
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nloginresource_activity_simple_signin);

        // Runs before the views are wired, and only when NLoginGlobalStatus.a is non-null and
        // reports ready.
        if (NLoginGlobalStatus.a != null
                && NLoginGlobalStatus.a.getReadyStatus()) {
            NLoginGlobalStatus.a.run(mContext);
        }
        
        // Both must run before the first onResume, which uses idListView and checkUserStatus.
        initViews();        
        readIntentExtras();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            isLoginActivityStarted = savedInstanceState
                    .getBoolean("IsLoginActivityStarted");
        }
    }
    
    @Override
    protected void onResume() {
        
        // The list reloads before super.onResume on every resume, including after returning from
        // normal sign-in.
        refreshAccountList();      
        
        super.onResume();
        
        // onRestoreInstanceState runs before onResume, so a recreated screen that already set the
        // flag does not open the in-app view again.
        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true;
            
            if(checkUserStatus){
                openInAppView((Activity)mContext);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);
    }
}
