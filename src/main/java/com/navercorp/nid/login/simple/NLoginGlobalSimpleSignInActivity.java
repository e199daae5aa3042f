/*
 * Simple-id sign-in screen that lists the stored accounts. Selecting one calls
 * tryAddSharedAccount, and the add button opens the normal sign-in screen unless no more simple
 * ids may be added. onResume refreshes the list each time and opens normal sign-in when no account
 * is stored. onActivityResult finishes this screen once the account count drops to zero. On a
 * successful login it sets COMMON_LOGIN, then finishes or runs the global success handler.
 */
package com.navercorp.nid.login.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.navercorp.nid.account.NidAccountManager;
import com.naver.login.core.NidActivityResultCode;
import com.nhn.android.login.ui.NLoginGlobalDefaultActivity;
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandler;
import com.navercorp.nid.legacy.handler.NLoginTabletListViewClickHandler;
import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.navercorp.nid.login.widget.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletTitleView;
import com.navercorp.nid.nclicks.NClickCode;
import com.navercorp.nid.nclicks.NidNClicks;

import java.util.ArrayList;

/**
 * simple id 로그인 화면
 */
public class NLoginGlobalSimpleSignInActivity extends NLoginGlobalDefaultActivity {
    private NLoginTabletSimpleIdListView simpleIdListView;
    private NLoginTabletSimpleIdAddButtonView simpleIdAddButton;
    private NLoginTabletSimpleIdDescriptionView simpleIdDescription;
    private boolean isLoginActivityStarted = false;
    private boolean checkUserStatus = false;
    private long lastAddClickTime = 0l;

    private void refreshAccountList() {
        ArrayList<String> aList = null;
        // Any exception while reading accounts leaves aList null, which is treated the same as an
        // empty list.
        try {
            aList = NidAccountManager.getAccountList();
        } catch (Exception e) {
        }
        if (aList == null || aList.size() <= 0) {
            // This does not return early, so the list, add button and description views are still
            // refreshed after the normal sign-in screen is started.
            NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
        }
        simpleIdListView.onResume(null);
        simpleIdAddButton.onResume();
        simpleIdDescription.onResume();
    }

    protected void initData() {
        // Reads the "check_userstatus" intent extra, which defaults to false when absent.
        checkUserStatus = getIntent().getBooleanExtra("check_userstatus", false);
    }

    protected void initViews() {
        simpleIdListView = (NLoginTabletSimpleIdListView) findViewById(R.id.nloginresource_simpleid_listview);
        simpleIdListView.setConfig(this, getResources().getString(R.string.nid_simple_id_description), null, false,
                false);
        // The first handler receives the selected full id and signs in with it. The second ignores
        // its argument and only reloads the list.
        simpleIdListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {

            @Override
            public void run(String aFullId) {
                onSharedAccountSelected(aFullId);
            }
        }, new NLoginTabletListViewClickHandler() {

            @Override
            public void run(String aFullId) {
                refreshAccountList();
            }
        });
        simpleIdAddButton = (NLoginTabletSimpleIdAddButtonView) findViewById(R.id.nloginresource_simpleid_add_btn);
        simpleIdAddButton.setOnAddBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                NidNClicks.send(NClickCode.SSI_NEW_ACCOUNT);

                // Clicks less than 1500 ms apart are ignored. For example, an accepted click at
                // 10,000 ms stores 10,000; a click at 11,000 fails because 11,000 is not greater
                // than 11,500, and a click at 11,501 passes. Only accepted clicks update the
                // timestamp, while the click statistic above is sent for every click.
                if (System.currentTimeMillis() > lastAddClickTime + 1500) {
                    if (!NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
                        showCannotAddSimpleIdPopup(false);
                    } else {
                        startNormalSignIn();
                    }

                    lastAddClickTime = System.currentTimeMillis();
                }

            }
        });
        simpleIdDescription = (NLoginTabletSimpleIdDescriptionView) findViewById(R.id.nloginresource_simpleid_description_view);
        NLoginTabletTitleView titleView = (NLoginTabletTitleView) findViewById(R.id.nloginresource_title_view);
        titleView.showBackButton(LoginDefine.SHOW_TITLE_BACKBTN);
    }

    protected void onSharedAccountSelected(String aFullId) {
        tryAddSharedAccount(aFullId, true, mNaverLoginConnectionCallBack);
    }

    protected void startNormalSignIn() {
        NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, null, null, null, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A SecurityException while counting accounts also finishes the screen; other
            // exceptions are not caught here.
            if (NidAccountManager.getAccountCount() <= 0) {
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

        // The activity-started handler runs only if it is registered and ready, and it runs before
        // the views are set up.
        if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted != null
                && NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted.getReadyStatus()) {
            NLoginGlobalStatus.mGlobalLoginUIHandlerOnActivityStarted.run(mContext);
        }

        // initViews must run before onResume, which calls refreshAccountList and uses the views it
        // assigns.
        initViews();
        initData();
    }

    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSigningIn, LoginType loginType, String fullId,
            LoginResult result) {
        super.onLoginEventDefaultHandlerForSignInActivity(isSigningIn, loginType, fullId, result);
        NidLog.d("NLoginGlobalSimpleSignInActivity",
                "called onLoginEventDefaultHandlerForSignInActivity(isSigningIn, loginType, fullId, result)");

        if (result.isLoginSuccess()) {
            setResult(NidActivityResultCode.COMMON_LOGIN);

            // Unlike the add-id screen, the login type is not checked; the only conditions are the
            // handler's presence and readiness.
            if (NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess == null
                    || NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.getReadyStatus() == false) {

                finish();

            } else {
                NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(mContext);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            isLoginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    protected void onResume() {
        // The list is refreshed before super.onResume.
        refreshAccountList();
        super.onResume();

        // The cookie check runs at most once. onRestoreInstanceState runs before onResume, so the
        // restored flag prevents the check from running again after the activity is recreated.
        if (isLoginActivityStarted == false) {
            isLoginActivityStarted = true;
            if (checkUserStatus) {
                checkExistLoginCookieOnActivityStarted((Activity) mContext);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the one-time check in onResume survives recreation.
        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);

    }
}
