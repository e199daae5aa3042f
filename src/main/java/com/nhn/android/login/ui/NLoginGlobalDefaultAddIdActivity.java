/*
 * Shows a sign-in form for adding one more account and returns the chosen id to the caller as the
 * "selected_id" extra with RESULT_OK. onCreate sets the layout and resets idFieldEnabled to false.
 * It then calls initViews before initFromIntent, because initFromIntent changes the visibility of
 * views that initViews looks up. Intent extras set whether the id field is editable, whether the
 * other-id layout is shown, a preset id and an error message to show at start. The screen finishes
 * with an id when a login succeeds, when an entry in the simple id list is tapped, or when a child
 * activity returns OK. The loginActivityStarted flag survives instance-state saves, so the preset
 * id and the first focus are applied only once.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.utils.ApplicationUtil;
import com.navercorp.nid.login.LoginDefine;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.account.NaverAccount;
import com.nhn.android.login.ui.handler.NLoginTabletListViewClickHandler;
import com.nhn.android.login.ui.view.NLoginTabletSimpleIdListView;

/**
 * 단말 로그인에서 아이디 추가를 위한 화면.
 * 
 */
public class NLoginGlobalDefaultAddIdActivity extends NLoginGlobalDefaultSignInActivity implements OnClickListener {
    
	private static final String TAG2 = NLoginGlobalDefaultAddIdActivity.class.getSimpleName();
	
    /**
     * Read from the SHOW_SIMPLEID_LISTVIEW extra with a default of false; it only decides whether
     * otherIdLoginLayout is visible.
     */
    private boolean showSimpleIdListView = false;

    /**
     * Set on the first onResume after the preset id and focus are applied; it is saved under
     * "IsLoginActivityStarted" so a recreated activity does not overwrite what the user typed.
     */
    private boolean loginActivityStarted = false; 
	
    protected NLoginTabletSimpleIdListView simpleIdListView;
    
    /**
     * Taken from the ID extra; a null or empty value means the user types the id and the id field
     * gets focus instead.
     */
    protected String presetId;

    protected LinearLayout loginDescLayout;
    protected TextView loginDescText;
    private LinearLayout otherIdLoginLayout;
    
    private TextView dpiCheckerText;    

    @Override
    protected void initViews(OnClickListener listener) {
        super.initViews(listener);

        // Pressing Done on the password keyboard submits exactly like the sign-in button;
        // returning true consumes the event, and any other action is left to the default handling.
        pwEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					signInWithInput();
					return true;
				}
				return false;
			}
		});
        loginDescLayout = (LinearLayout)findViewById(R.id.naveroauthlogin_layout_login_desc);
        loginDescText = (TextView)findViewById(R.id.naveroauthlogin_textview_login_desc);
        // This must be looked up here because initFromIntent, which onCreate calls right after,
        // sets its visibility.
        otherIdLoginLayout = (LinearLayout)findViewById(R.id.nloginglobal_simple_signin_other_id_login); 
    }


	@Override
	protected void handleLoginResult(boolean isSigningIn, LoginType loginType, String fullId, LoginResult loginResult) {
	    boolean debugMode = LoginDefine.DEBUG;
        // The parent call clears the password field and hides the keyboard before this method
        // decides whether to close the screen.
        super.handleLoginResult(isSigningIn, loginType, fullId, loginResult);

        if (LoginDefine.DEBUG) {
            new StringBuilder("isLoginSuccess:").append(loginResult.isLoginSuccess());
            new StringBuilder("isLoginSuccess - id :").append(loginResult.mAccountInfo.mEffectiveId);
            new StringBuilder("isLoginSuccess - fullId :").append(fullId);
            new StringBuilder("isLoginSuccess - nfullId :").append(loginResult.mAccountInfo.mNaverFullId);
        }

	    // On success the account's effective id is returned rather than the fullId argument; on
	    // failure the screen stays open so the user can retry.
	    if (loginResult.isLoginSuccess()) {
	        Intent returnIntent = new Intent();
	        returnIntent.putExtra("selected_id", loginResult.mAccountInfo.mEffectiveId);
	        setResult(Activity.RESULT_OK, returnIntent);
	        finish();
	    }
	}

    @Override
    protected void doSignIn(String id, String pw) {
        // Group ids stop at a dialog here, even though signInWithInput hands group ids straight to
        // this method without checking the limit further.
        if (NaverAccount.isGroupId(id)) {
            showOkDialog(mContext, "no group id - 적절한 메시지를 넣어주세요");
        } else {
            signInWithAccount(id, pw, "", "", false, false, true, connectionCallBack);
        }
    }
    
    /**
     * Runs on every onResume and when the list's second click handler fires, so the list is
     * redrawn with presetId each time.
     */
    protected void showIdListView() {
        simpleIdListView.onResume(presetId);
        loginDescLayout.setVisibility(View.VISIBLE);
        loginDescText.setText("적절히 구현해주세요");
    }

    @Override
    protected void initFromIntent() {
        super.initFromIntent();
        
        Intent i = getIntent();
        String errorTitle = null;
        String errorText = null;

        if (i != null) {
            // The default of true means an intent that lacks this extra leaves the id field
            // editable, overriding the false set in onCreate.
            idFieldEnabled = getIntent().getBooleanExtra(
                    AddSimpleIdIntentData.IS_ID_FIELD_ENABLE, true);
            showSimpleIdListView = getIntent().getBooleanExtra(AddSimpleIdIntentData.SHOW_SIMPLEID_LISTVIEW, false);
            presetId = getIntent().getStringExtra(AddSimpleIdIntentData.ID);
            errorTitle = getIntent().getStringExtra(AddSimpleIdIntentData.ERROR_MSG_TITLE);
            errorText = getIntent().getStringExtra(AddSimpleIdIntentData.ERROR_MSG_TEXT);
        }
        
       if (showSimpleIdListView) {
            otherIdLoginLayout.setVisibility(View.VISIBLE);
        } else {
            otherIdLoginLayout.setVisibility(View.GONE);
        }
       
    	// The error is shown only when text is present; the title may still be null.
    	if (errorText != null) {
            showSignInError(errorTitle, errorText);
        }
    	
        // The list view is configured here rather than in initViews, so showIdListView in onResume
        // relies on initFromIntent having run first.
        simpleIdListView = (NLoginTabletSimpleIdListView)findViewById(R.id.nloginresource_simpleid_listview);
        simpleIdListView.setConfig(this,
                getResources().getString(R.string.nid_simple_id_description),
                presetId, false, true);

        // The first handler returns the tapped id as selected_id and closes the screen; the second
        // only redraws the list.
        simpleIdListView.setListViewClickHandler(new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String selectedId) {
            	Intent returnIntent = new Intent();
                returnIntent.putExtra("selected_id", selectedId);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }, new NLoginTabletListViewClickHandler() {
            @Override
            public void run(String selectedId) {
                showIdListView();
            }
        });
    }

    /**
     * Extra keys shared between the caller and this screen; initFromIntent reads ID, the two error
     * keys, SHOW_SIMPLEID_LISTVIEW and IS_ID_FIELD_ENABLE.
     */
    public class AddSimpleIdIntentData {
        public static final String APP_NAME = "app_name";
        public static final String APP_NAME_FROM_SERVER = "app_name_from_server";
        public static final String CONSUMER_KEY = "consumer_key";
        public static final String ID = "id";
        public static final String ERROR_MSG_TITLE = "error_msg_title";
        public static final String ERROR_MSG_TEXT = "error_msg_text";
        public static final String SHOW_SIMPLEID_LISTVIEW = "show_simpleid_listview";
        public static final String IS_ID_FIELD_ENABLE = "is_id_field_enable";
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // When the inherited shouldHandleResult is set and a child returns OK, the child's
        // selected_id is passed on unchanged. If data is null, the NullPointerException is caught
        // and the result is sent without extras; the screen closes in both cases.
        if (shouldHandleResult && resultCode == Activity.RESULT_OK) {
            try {
                Intent returnIntent = new Intent();
                String selectedId = data.getStringExtra("selected_id");
                returnIntent.putExtra("selected_id", selectedId);
                setResult(resultCode, returnIntent);
            } catch(Exception e) {
                e.printStackTrace();
                setResult(resultCode);
            }
            finish(); 
            return;
        }
        
        if (LoginDefine.DEBUG) {
            new StringBuilder("requestCode:").append(requestCode).append(",resultCode:").append(resultCode);
        }
 
        // Request code 2 with result 500 carries an error title and text, which are shown in the
        // error view; the screen stays open.
        if (requestCode == 2 && resultCode == 500) {
            String loginResCode = data.getStringExtra("RESULT_CODE");
            String resultText = data.getStringExtra("RESULT_TEXT");
            String resultTitle = data.getStringExtra("RESULT_TITLE");
            
            if (LoginDefine.DEBUG) {                
                new StringBuilder("loginResCode:").append(loginResCode).append(", resultText:").append(resultText);
            }
            showSignInError(resultTitle, resultText);
        }
        
    }
    
	@Override
	public void onClick(View v) {
		// Only sign-in button clicks are handled; initViews registered this activity as that
		// button's listener.
		if (v == signInButton) {
			signInWithInput();
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);        
        
        setContentView(R.layout.nloginresource_activity_simple_id_add);
        
        mContext = this;
        
        // Reset before initFromIntent reads IS_ID_FIELD_ENABLE, so the field is disabled only when
        // the extra says false or there is no intent.
        idFieldEnabled = false;
        initViews(this);
        initFromIntent();

        // In debug builds the application name is appended to the dpi checker label.
        if (LoginDefine.DEBUG) {
            View viewDpiChecker = (View)findViewById(R.id.nloginresource_common_dpi_checker);
            dpiCheckerText = (TextView)viewDpiChecker;
            dpiCheckerText.setText(dpiCheckerText.getText() + "|" + ApplicationUtil.getApplicationName(mContext));
        }
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before onResume runs, so a recreated screen skips reapplying the preset id
            // and focus.
            loginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        showIdListView();
        
        // First resume only: with a preset id such as "abc", the text is written into the id
        // field, its enabled state follows idFieldEnabled and focus moves to the password field;
        // otherwise the id field gets focus.
        if (loginActivityStarted == false) {
            loginActivityStarted = true;
            if (presetId != null && presetId.length() > 0) {
                idEditView.setText(presetId);
                idEditView.setEnabledGlobalEditView(idFieldEnabled);
                pwEditView.setFocus(true);
            } else {
                idEditView.setFocus(true);
            }
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored under the same key that onRestoreInstanceState reads.
        savedInstanceState.putBoolean("IsLoginActivityStarted", loginActivityStarted);
    }
}
