/*
 * Lists the stored simple-login accounts and returns the tapped one as selected_id, converted to
 * its main user id. An add button opens NLoginGlobalDefaultAddIdActivity with request code 128,
 * but only while another account can be added. onCreate calls loadDescription before initViews
 * because the list and the button read the text it prepares. When no account exists at creation,
 * the add screen opens at once, and addIdStartedOnCreate keeps the following onResume from opening
 * it a second time. onActivityResult closes this screen with the added id, or closes it when the
 * account list is still empty.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.utils.ApplicationUtil;
import com.navercorp.nid.login.LoginDefine;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.account.NaverAccount;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdAddButtonView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdDescriptionView;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;

import java.util.ArrayList;

/**
 * 간편 로그인 아이디 목록을 보여 주고, 아이디 추가 화면으로 연결해주는 Activity.<br>
 * 로그인 아님.<br>
 * 
 */
public class NLoginGlobalDefaultSelectSimpleIdActivity extends NLoginGlobalDefaultActivity {
    
    private static final String TAG3 = NLoginGlobalDefaultSelectSimpleIdActivity.class.getSimpleName();
    
    protected NLoginTabletSimpleIdListView simpleIdListView;
    /**
     * Read only once, when initViews passes it to the list's setConfig, so any change must happen
     * before initViews runs.
     */
    protected boolean listEditable = false;

    /**
     * descriptionText and buttonTextResId are filled by loadDescription, which must run before
     * initViews uses them.
     */
    protected Spanned descriptionText;
    protected int buttonTextResId;
    protected boolean idFieldEnabled = false;
    
    private NLoginTabletSimpleIdAddButtonView addButtonView;
    private NLoginTabletSimpleIdDescriptionView descriptionView;
    
    private TextView dpiCheckerText;
    
    /**
     * Set only in onCreate when the add screen was opened because no accounts existed; the first
     * refreshList clears it.
     */
    private boolean addIdStartedOnCreate = false;
    
    protected void loadDescription(Bundle savedInstanceState) {
        // Html.fromHtml turns markup in the string resource into styled text for the list
        // description.
        descriptionText = Html.fromHtml(String.format(mContext.getString(R.string.nloginresource_login2regotp_simple_login_desc)));
        buttonTextResId = R.string.nloginresource_login2regotp_btn_otherid;
    }
    
    @Override
	protected void handleLoginResult(boolean isSigningIn, LoginType loginType, String fullId, LoginResult loginResult) {
        super.handleLoginResult(isSigningIn, loginType, fullId, loginResult);

        if (LoginDefine.DEBUG) {
            new StringBuilder("onLoginEventDefaultHandlerForSignInActivity() isSigningIn?").append(isSigningIn).append(", fullId :").append(fullId);
        }
	}

    protected void initViews() {
        simpleIdListView = (NLoginTabletSimpleIdListView)findViewById(R.id.nloginresource_simpleid_listview);
        simpleIdListView.setConfig(this, descriptionText, null, listEditable, idFieldEnabled, false);
        // The first handler returns the tapped account; the second redraws the list through
        // refreshList.
        simpleIdListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String selectedId) {
                Intent returnIntent = new Intent();
                // 그룹 아이디는 mainuser 계정으로 변환하여 반환한다.
                returnIntent.putExtra("selected_id", NaverAccount.toMainUserId(selectedId));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }, new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String selectedId) {
                refreshList();
            }
        });
        
        addButtonView = (NLoginTabletSimpleIdAddButtonView)findViewById(R.id.nloginresource_simpleid_add_btn);
        addButtonView.setDescriptionText(buttonTextResId);
        addButtonView.setOnAddBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // When the account limit is reached, the limit message is shown instead of the add
                // screen.
                if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext)) {
                    startAddIdActivity();
                } else {
                    showSimpleIdLimitMessage(true);
                }
            }
        });
        descriptionView = (NLoginTabletSimpleIdDescriptionView)findViewById(R.id.nloginresource_simpleid_description_view);
    }

    /**
     * When no account is left, the add screen is started unless onCreate has just started it, but
     * the views below are still refreshed. This also runs on every resume.
     */
    protected void refreshList() {
        // Example: with zero accounts, onCreate has already opened the add screen and set the
        // flag, so the first resume skips it. The flag is then cleared, so a later resume with
        // zero accounts opens the add screen again.
        if (NidAccountManager.getAccountCount() <= 0 && !addIdStartedOnCreate) {
            startAddIdActivity();
        }
        addIdStartedOnCreate = false;
        
        // Unlike the add screen, no preset id is passed to the list here.
        simpleIdListView.onResume(null);
        addButtonView.onResume();
        descriptionView.onResume();
    }
    
    protected void startAddIdActivity() {
    	Toast.makeText(mContext, "상속받아 구현하세요 : " + TAG3, Toast.LENGTH_SHORT).show();
    	
    	Intent i = null;
        i = new Intent(this, NLoginGlobalDefaultAddIdActivity.class);
        // The current intent's extras are copied so the add screen receives the same keys the
        // caller sent here.
        Intent activityIntent = getIntent();
        if (activityIntent != null && activityIntent.getExtras() != null) {
            i.putExtras(activityIntent.getExtras());
        }
        
        // 128 is the request code that onActivityResult checks for the add screen's result.
        startActivityForResult(i, 128);    
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 2 && resultCode == 500) {
            String loginResCode = data.getStringExtra("RESULT_CODE");
            String resultText = data.getStringExtra("RESULT_TEXT");
            String resultTitle = data.getStringExtra("RESULT_TITLE");

            if (LoginDefine.DEBUG) {                
                new StringBuilder("loginResCode:").append(loginResCode).append(", resultText:").append(resultText);
            }
            showSignInError(resultTitle, resultText);
        }
        
        // After the add screen returns: if accounts exist and data has extras, the selected id is
        // passed up and the screen closes. If accounts exist but no data came back, the screen
        // stays. If no account exists, it closes without a result. An exception is printed and
        // leaves the screen open.
        if (requestCode == 128) {
            try{
                ArrayList<String> idList = NidAccountManager.getAccountList();
                if (idList != null && idList.size() > 0) {
                    if (data != null && data.getExtras() != null) {
                        String selectedId = data.getExtras().getString("selected_id");
                        
                        if (LoginDefine.DEBUG) {
                            new StringBuilder("dataextra:").append(data.getExtras());
                            new StringBuilder("selected_id:").append(selectedId);
                        }
        
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("selected_id", selectedId);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode != 2) {
            finish();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        boolean debugMode = LoginDefine.DEBUG;
        
        setContentView(R.layout.nloginresource_activity_simple_signin);
        loadDescription(savedInstanceState);
        initViews();
        
        // If reading the account list throws, the exception is swallowed and the screen stays
        // without opening the add screen.
        try{
            ArrayList<String> idList = NidAccountManager.getAccountList();
            if (idList != null && idList.size() > 0) {
                // 그대로 유지한다.
            } else {
                startAddIdActivity();
                addIdStartedOnCreate = true;
            }
        } catch (Exception e) {
        }
        if (LoginDefine.DEBUG) {
            View viewDpiChecker = (View)findViewById(R.id.nloginresource_common_dpi_checker);
            dpiCheckerText = (TextView)viewDpiChecker;
            dpiCheckerText.setText(dpiCheckerText.getText() + "|" + ApplicationUtil.getApplicationName(mContext));
        }
    }
    
    @Override
    protected void onResume() {
        // refreshList runs before the parent's onResume, so the list and the add check are updated
        // first.
        refreshList();
        super.onResume();
    }
    
}
