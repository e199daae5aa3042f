/*
 * Base login activity that provides shared dialogs, error display and login request entry points
 * for its subclasses. onCreate sets mContext to the activity and builds connectionCallBack. That
 * callback shows a spinner when a login starts, hides it on a result or an exception, and passes
 * results to handleLoginResult. The sign-in methods first check connectivity and re-invoke
 * themselves through a retry listener, then hand the given callback to the connection requests.
 * The progress and alert dialogs are single instances, each guarded by its own lock object, and a
 * new one replaces the previous. onActivityResult relays results from child screens back to this
 * activity's caller.
 */
package com.nhn.android.login.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.idp.IDPType;
import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.NLoginGlobalStatus;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.CommonConnection;
import com.navercorp.nid.login.api.NaverLoginConnection;
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack;
import com.navercorp.nid.login.api.NaverNidConnection;
import com.navercorp.nid.utils.NetworkState;
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.login.api.model.ResponseData;
import com.nhn.android.login.ui.dialog.NLoginTabletDialog;
import com.nhn.android.login.ui.view.NLoginGlobalSignInErrorView;

public class NLoginGlobalDefaultActivity extends NLoginGlobalAppActiveCheckActivity {
    private static final String TAG = NLoginGlobalDefaultActivity.class.getSimpleName();
    // dialog 에 대한 lock 처리/thread caution
    public Object mProgressDialogSync = new Object();
	/**
	 * Taken by showAlertDialogWithNeutral while it replaces alertDialog. That method is also
	 * synchronized on the activity, so this lock only adds exclusion against other code that locks
	 * it directly.
	 */
	public Object mAlertDialogSync = new Object(); 

 // 기본 로그인 결과 처리 콜백
    protected NaverLoginConnectionDefaultCallBack connectionCallBack;
    
    // alert , progress dialog
    private ProgressDialog progressDialog = null;
    /**
     * Holds the last alert built here so the next call can dismiss it first; at most one alert
     * from this class is on screen at a time.
     */
    private AlertDialog alertDialog = null;
    
    /**
     * Assigned to this activity in onCreate, so every helper that reads it needs onCreate to have
     * run first. showProgress and onActivityResult cast it to Activity.
     */
    public Context mContext = null;

    // true 이면 onActivityResult 에서 RESULT_OK 결과를 직접 처리한다.
    protected boolean shouldHandleResult = true;

    // 오류뷰
    protected NLoginGlobalSignInErrorView signInErrorView = null;
    /**
     * Both error views are left null here and set by subclasses. When the relevant view is null,
     * the show methods fall back to a toast.
     */
    protected NLoginGlobalSignInErrorView popupSignInErrorView = null;
    
    /**
     * Called before every error display so that only the newly set message remains visible in
     * either view.
     */
    protected void clearErrorViews(){
        if(popupSignInErrorView != null) {
            popupSignInErrorView.removeErrorMsg();  
        }

        if(signInErrorView != null) {
            signInErrorView.removeErrorMsg();  
        }
    }
    
    /**
     * Resolves the resource string through mContext and shows it with no title, in signInErrorView
     * or else as a toast.
     */
    protected void showErrorMessage(int resId){
        showSignInError((String)null, mContext.getResources().getString(resId));
    }

    /**
     * Does nothing at all when no stored cookie exists: no request, no progress and no callback.
     */
    protected void openInAppView(final Activity activity ){
        if (NidCookieManager.getInstance().isExistNidCookie()) {
            NaverNidConnection.requestWithNidCookie(activity, null, false, "start_actvity",new CommonConnectionCallBack(){
                @Override
                public final void onRequestStart() {
                    super.onRequestStart();

                    // Uses the tablet dialog helper's own progress, not this activity's
                    // progressDialog, so hideProgressDlg here would not close it; the result
                    // handler hides it instead.
                    NLoginTabletDialog.showProgressDlg(activity, null,null, false);

                }
                @Override
                public final void onRequestResult(ResponseData rData) {
                    super.onRequestResult(rData);
                    NLoginTabletDialog.hideProgressDlg();
                    
                    // Wraps the raw response in a LoginResult only to read the in-app view URL.
                    // With no result info or an empty URL, the request ends silently.
                    LoginResult loginResult= new LoginResult();
                    loginResult.setResponseData(rData);

                    if (loginResult.mLoginResultInfo!= null) {
                        String openViewUrl = loginResult.mLoginResultInfo.mInAppViewUrl;
                        if (!TextUtils.isEmpty(openViewUrl)) {
                            NLoginGlobalUIManager.startWebviewActivity(activity, openViewUrl, false);
                        }

                    }
                }
            }, LoginDefine.TIMEOUT);
        }
    }



    /**
     * Passes -1 as the cancel button id, which showAlertDialogWithNeutral treats as "no negative
     * button", giving a single OK dialog.
     */
    protected void showOkDialog(Context mContext, int msgResId) {
        showAlertDialog(mContext, null, mContext.getString(msgResId), 
                R.string.nloginglobal_common_ok, null, -1, null);
    }

    /**
     * Builds an OK/Cancel dialog with both handlers; a null handler still closes the dialog when
     * its button is tapped.
     */
    protected void showConfirmDialog(Context mContext, int msgResId, DialogInterface.OnClickListener okHandler, DialogInterface.OnClickListener cancelHandler){
        showAlertDialog(mContext, null, mContext.getString(msgResId), 
                R.string.nloginglobal_common_ok, okHandler, R.string.nloginglobal_common_cancel, cancelHandler);
    }

    protected void showOkMessageDialog(Context mContext, String msg) {
        showAlertDialog(mContext, null, msg, 
                R.string.nloginglobal_common_ok, null, -1, null);
    }

    protected void showAlertDialog(Context mContext, String title,  String msg,
            int okStringResId, DialogInterface.OnClickListener okHandler,
            int cancelStringResId, DialogInterface.OnClickListener cancelHandler) {

        showAlertDialogWithNeutral(mContext, title, msg, okStringResId, okHandler, cancelStringResId, cancelHandler, -1, null);

    }

    /**
     * -1 is the sentinel for omitting the negative or neutral button, and the positive button is
     * always added. Example: showOkDialog passes (okId, null, -1, null) and then -1, null for the
     * neutral button, so the dialog has exactly one positive button.
     */
    protected synchronized void showAlertDialogWithNeutral(Context mContext, String title,  String msg,
            int okStringResId, DialogInterface.OnClickListener okHandler,
            int cancelStringResId, DialogInterface.OnClickListener cancelHandler,
            int neutralStringResId, DialogInterface.OnClickListener neutralHandler
            ) {

    	synchronized(mAlertDialogSync) {

	        try {
	            // The earlier alert is dismissed before building the new one, so stacked calls
	            // leave only the latest dialog visible.
	            if (alertDialog != null) alertDialog.dismiss();
	
	
	            AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(mContext);
	
	            // A null or empty title is skipped, so the dialog shows only the message.
	            if(title!=null && title.length()>0) dlgBuilder.setTitle(title);
	
	            dlgBuilder.setMessage(msg);
	            
	            dlgBuilder.setPositiveButton(okStringResId, okHandler);
	            if(cancelStringResId != -1){
	                dlgBuilder.setNegativeButton(cancelStringResId, cancelHandler);

	            }
	            if(neutralStringResId != -1){
	                dlgBuilder.setNeutralButton(neutralStringResId, neutralHandler);
	
	            }
	            alertDialog = dlgBuilder.create();
	            // Any exception from building or showing the dialog is caught below, so the caller
	            // gets no sign that nothing appeared.
	            alertDialog.show();
	        } catch(Exception e) {
	            // 다이얼로그 표시 실패는 무시한다.
	        }
    	}
    }




    /**
     * If connectivity is missing, checkConnectivity returns false and the listener re-runs this
     * method with the same arguments once it reports isOk. An empty access token ends in a toast
     * and sends no request.
     */
    protected void retryIdpLogin(  final IDPType idpType, final String idpUserId, final String idpAccessToken, final String idpAccessTokenSecret,final boolean useSSL, final NaverLoginConnectionDefaultCallBack callback){

        if(NetworkState.checkConnectivity(mContext, true, 
                new NetworkState.RetryListener() {
                    @Override
                    public void onResult(boolean isOk) {
                        if(isOk){
                            retryIdpLogin( idpType,  idpUserId,  idpAccessToken, idpAccessTokenSecret, useSSL, callback);
                        }
                    }
                })){
            // The token is checked only after connectivity passes, so an empty token on an offline
            // device first waits for the retry.
            if(TextUtils.isEmpty(idpAccessToken)){

                Toast.makeText(mContext, R.string.nid_idp_token_empty, Toast.LENGTH_SHORT).show();

            }else{


                NaverLoginConnection.requestIdpLogin(mContext,  idpType,  idpUserId,  idpAccessToken, idpAccessTokenSecret, useSSL, false, callback);
            }
        }

    }

    /**
     * Turns the error code into localized text through mContext and shows it untitled.
     */
    protected void showErrorCode(LoginErrorCode errorCode) {

        showSignInError((String)null, errorCode.getValue(mContext));

    }

    /**
     * The title is used only by the error view. With no view, a toast shows the message alone, and
     * a null or empty message shows nothing.
     */
    protected void showSignInError(String errorTitle, String errorMsg) {
        clearErrorViews();
        if(signInErrorView != null) signInErrorView.setErrorCode(errorTitle, errorMsg);
        else {
            if(errorMsg!=null && errorMsg.length()>0) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }        
    }


    /**
     * 계정 로그인 작업.
     * 네트워크가 연결되어 있지 않으면 재연결 후 다시 시도한다.
     */
    protected void signInWithAccount(  final String id,final String pw, final String enc, final String nformVal,
            final boolean useSSL, final boolean isNeedIdCheck, final boolean isIgnoreUseLocal3rdAuthFlag, final NaverLoginConnectionDefaultCallBack callback){

        // Same connectivity gate and retry pattern as retryIdpLogin: offline calls are replayed
        // with identical arguments once the listener reports success.
        if(NetworkState.checkConnectivity(mContext, true, 
                new NetworkState.RetryListener() {
                    @Override
                    public void onResult(boolean isOk) {
                        if(isOk){
                            signInWithAccount( id, pw, enc, nformVal, useSSL, isNeedIdCheck, isIgnoreUseLocal3rdAuthFlag, callback);
                        }
                    }
                })){
            // For a group ID, the login is sent only when group IDs are enabled and the local flag
            // is not ignored. Otherwise the dialog text is chosen like this: if group IDs are
            // disabled, the not-available message; if they are enabled but the flag is ignored,
            // the simple-ID message. Example: GROUP_ID_AVAILABLE true with
            // isIgnoreUseLocal3rdAuthFlag true selects nid_group_id_not_available_simple_id.
            if(NaverAccount.isGroupId(id)){
                // 그룹 아이디
                if(!isIgnoreUseLocal3rdAuthFlag && LoginDefine.GROUP_ID_AVAILABLE){
                    NaverLoginConnection.requestLogin(mContext,  id,  pw, enc, nformVal, useSSL, false, callback);
                }else{
                    int errMsgResId = !LoginDefine.GROUP_ID_AVAILABLE ? R.string.nloginglobal_signin_group_id_not_available_msg : R.string.nid_group_id_not_available_simple_id;
                    showOkDialog(mContext, errMsgResId);
                }


            }else {
                // seems general ID
                if(isNeedIdCheck || isIgnoreUseLocal3rdAuthFlag){
                    // Reached only when isNeedIdCheck or isIgnoreUseLocal3rdAuthFlag is true; with
                    // both false, a non-group ID sends nothing and shows nothing. If the account
                    // manager allows adding this id as a simple login account, the simple-account
                    // request is used and forwards the ignore flag; otherwise a plain login is
                    // sent.
                    if(NidAccountManager.isAbleAddingSimpleLoginAccount(mContext, id)){
                        NaverLoginConnection.requestLoginWithSimpleAccount(mContext,  id,  pw, enc, nformVal, isIgnoreUseLocal3rdAuthFlag, useSSL, false, callback, null);
                    }else{
                        NaverLoginConnection.requestLogin(mContext,  id,  pw, enc, nformVal,  useSSL, false, callback);
                    }
                }
            }
        }

    }

    /**
     * Reads the stored token and secret for this id from the account manager at request time,
     * after the connectivity gate passes.
     */
    protected void signInWithToken(final String id, final boolean useSSL, final NaverLoginConnectionDefaultCallBack callback){

        if(NetworkState.checkConnectivity(mContext, true, 
                new NetworkState.RetryListener() {
                    @Override
                    public void onResult(boolean isOk) {
                        if(isOk){
                            signInWithToken( id, useSSL, callback);
                        }
                    }
                })){

            try {
                // Only a SecurityException from this call is handled. Any other exception
                // propagates to the caller.
                NaverLoginConnection.requestTokenLogin(mContext,  id,  NidAccountManager.getToken(id), NidAccountManager.getTokenSecret(id), false, callback, null);
            } catch (SecurityException e) {
                // The toast naming the authenticator app is posted to the UI thread only when
                // mContext is an Activity; otherwise the SecurityException is swallowed without
                // any message.
                if (mContext instanceof Activity) {
                    final  Activity activity = (Activity) mContext;
                    activity.runOnUiThread(new Runnable() {   
                        @Override
                        public void run() {
                            String accountName = NidAccountManager.getAuthenticatorAppName(mContext);
                            Toast.makeText(mContext, String.format(mContext.getString(R.string.nid_simple_id_security_exception), accountName),  Toast.LENGTH_LONG).show();
                        }
                    }); 
                    
                }
            }
        }

    }

    protected void showSimpleIdLimitMessage(boolean isMine){
        int resid =  R.string.nloginglobal_simple_add_id_limited_max_num;

        // The message's format placeholder is filled with the fixed count 3.
        String msg = String.format(mContext.getString(resid), 3);

        showOkMessageDialog(mContext, msg);
    }


    /**
     * NLogin result 결과 처리.
     * 성공시 requester app , 즉 NLogin client 즉 이 Activity caller로  결과를 넘겨준다.
     * 
     * 결과에 따라 oauthwebview, normal signin 으로 이동가능하다.
     */
    protected void handleLoginResult(boolean isLocalAuth, LoginType type, String afterUsecase, LoginResult loginResult){
        // Does nothing unless isLocalAuth is true. The branch order decides the outcome: first the
        // webview request, then a token-login failure, then a failure on the sign-in info screen,
        // then a generic failure, then a silent success, and last an error-code fallback.
        if(isLocalAuth){
            
            if(loginResult.isLoginSuccess()) {
                // RESULT_OK is set before branching, so the caller receives it even when a webview
                // is opened below.
                setResult(Activity.RESULT_OK);
            }
            // The screen classes can be overridden through LoginDefine, and a null value means the
            // default. They are only used with isInstance to learn which screen this activity is.
            Class normalSigninViewClass =  (LoginDefine.NORMAL_SIGN_IN_ACTIVITY==null) ? NLoginGlobalNormalSignInActivity.class : LoginDefine.NORMAL_SIGN_IN_ACTIVITY;
            Class simpleSigninInfoViewClass =  (LoginDefine.SIGN_IN_INFO_ACTIVITY==null) ? NLoginGlobalSignInInfoActivity.class : LoginDefine.SIGN_IN_INFO_ACTIVITY;
            // A webview request takes priority over both success and failure. This line reads
            // mLoginResultInfo without a null check, so the result must carry info.
            if(loginResult.mLoginResultInfo.mInAppViewUrl !=null && loginResult.mLoginResultInfo.isNeedShowWebView()){

                NLoginGlobalUIManager.startWebviewActivity(mContext, loginResult.mLoginResultInfo.mInAppViewUrl, true, true, afterUsecase, type);
            }else if(!loginResult.isLoginSuccess() && LoginType.TOKEN.equals(type) ){

                // The normal sign-in screen receives the inverse of the type's save-result flag.
                // Example: a type that saves its result gives false.
                boolean isUseTokenSignIn = !type.isSaveResult();
                String loginErrorTitle = loginResult.mLoginResultInfo.mResultTitle;
                String loginErrorMsg = loginResult.mLoginResultInfo.mResultText;
                // When the server sent no message text, the localized text of the error code is
                // used instead.
                if(TextUtils.isEmpty(loginErrorMsg)){
                    loginErrorMsg = loginResult.mLoginResultInfo.mErrorMsgCode.getValue(mContext);
                }

                // On the normal sign-in screen itself, only a user-cancel error is shown and other
                // token failures produce no UI here. On any other screen, a cancel is shown in
                // place, and any other failure opens the normal sign-in screen carrying the title
                // and message.
                if(normalSigninViewClass.isInstance(mContext)){
                    // 일반로그인 화면이면 에러처리
                    if(LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR.equals(loginResult.mLoginResultInfo.mErrorMsgCode)){
                        showSignInError(loginErrorTitle, loginErrorMsg);
                    }

                }else{

                    if(LoginErrorCode.COMMON_SIGNIN_USER_CANCEL_ERROR.equals(loginResult.mLoginResultInfo.mErrorMsgCode)){
                        showSignInError(loginErrorTitle, loginErrorMsg);
                    }else{
                        NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, afterUsecase, loginErrorTitle, loginErrorMsg,  true, isUseTokenSignIn);
                    }
                }
            }else if(!loginResult.isLoginSuccess() && simpleSigninInfoViewClass.isInstance(mContext)){
                // On the sign-in info screen, a failed simple-login type reopens normal sign-in
                // with the server's title and text; any other type shows the upgrade-to-simple-ID
                // failure message.
                if(type.isSimpleLogin()){
                    boolean isUseTokenSignIn = false;
                    isUseTokenSignIn = !type.isSaveResult();
                    
                    NLoginGlobalUIManager.startNormalSignInActivity(mContext, true, afterUsecase, loginResult.mLoginResultInfo.mResultTitle, loginResult.mLoginResultInfo.mResultText, true, isUseTokenSignIn);
                }else{
                    if(LoginDefine.DEBUG){
                        new StringBuilder("result:").append(loginResult);
                        new StringBuilder("err:").append(loginResult.mLoginResultInfo.mErrorMsgCode);
                    }
                    int resid = R.string.nloginglobal_signin_upgrade_to_simple_id_failed;
                    showErrorMessage(resid);
                }
            }else if(loginResult.isLoginFail()){//login fail
                // A generic failure shows the server's title and text in the error view or as a
                // toast.
                showSignInError(loginResult.mLoginResultInfo.mResultTitle, loginResult.mLoginResultInfo.mResultText);

            }else if(loginResult.isLoginSuccess() || loginResult.isLoginFail()){ //login success or else
                //login success
            }else{
                // Reached only when the result reports neither success nor failure; the error
                // code's localized text is shown below.
                new StringBuilder("result:").append(loginResult);
                new StringBuilder("err:").append(loginResult.mLoginResultInfo.mErrorMsgCode);

                //UI 처리
                showErrorCode(loginResult.mLoginResultInfo.mErrorMsgCode);
            }

        }
    }

    /*
     * Util methods.
     */


    protected boolean showProgress(Context mContext, String msg,  DialogInterface.OnCancelListener cancelHandler) {
        // Returns true once the dialog is built, even when show is skipped because the activity is
        // finishing or destroyed. It returns false if anything throws, for example the Activity
        // cast below when mContext is not an Activity.
        boolean result = false;

        // Shares this lock with the dismiss listener and with hideProgressDlg, so the field is
        // never swapped and cleared at the same time.
        synchronized (mProgressDialogSync) {
            try {

				///////////////////////////////////////////
				// 이전 다이얼로그가 존재시 없애고 새로 만듬.
				///////////////////////////////////////////

                if (progressDialog != null) {
                    // The previous dialog is dismissed before being replaced. Its dismiss listener
                    // runs later and must not clear the new dialog, which the identity check below
                    // prevents.
                    progressDialog.hide();
                    progressDialog.dismiss();
                }
                
                
    			///////////////////////////////////////////
    			// Dialog 생성.
    			///////////////////////////////////////////
                
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(msg);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    
                // A caller-supplied cancel handler replaces the default one. The default cancels
                // both the common request and the login on a background thread when the user
                // cancels the dialog, for example with the back key, since touches outside are
                // disabled below.
                progressDialog.setOnCancelListener(cancelHandler != null ? cancelHandler: new DialogInterface.OnCancelListener() {

                    
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // 사용자가 취소하면 진행 중인 요청을 중단한다.
                        new Thread(new Runnable() {
                            
                            @Override
                            public void run() {

                                try
                                {
                                    if(LoginDefine.DEBUG){
                                        String tag = TAG;
                                    }
                                    // Runs off the UI thread. Any exception from either cancel
                                    // call is printed and then ignored.
                                    CommonConnection.cancelRequest();
                                    NaverLoginConnection.cancelLogin();
                                }
                                catch (Exception e)
                                {
                                	e.printStackTrace();
                                    
                                }
                            }
                        }).start();
                    }
    
                });
    
    			///////////////////////////////////////////
    			// Dialog 살전 -세팅 및 화면에 표시.
    			///////////////////////////////////////////
                
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        synchronized (mProgressDialogSync) {
                            // Clears the field only if it still refers to the dialog being
                            // dismissed. Example: showProgress dismisses A and stores B; A's later
                            // callback sees B and leaves it in place.
                            if (progressDialog == dialog) {
                                progressDialog = null;
                            }
                        }
                    }

                });
                // Show is skipped for a finishing activity and, on API 17 and above where
                // isDestroyed exists, for a destroyed one, so no window is attached to a dead
                // activity.
                boolean isFinishing = ((Activity)mContext).isFinishing();
                boolean isDestroyed = false;
                if(!isFinishing) {
                	if(android.os.Build.VERSION.SDK_INT>=17) {
                		isDestroyed = ((Activity)mContext).isDestroyed();
                		
                	}
                }
                if(!isFinishing && !isDestroyed) {
                    progressDialog.show();
                	
                }
                
                result = true;
            } catch (Exception e) {
            	
            	
                // 넘겨받은 context가 activity 를 상속 받은게 아니면 exception 이 발생한다. 반드시 Activity 가 넘어와야 함!!
            }
        }

        return result;
    }
    
    /**
     * 팝업 오류뷰에 오류 메시지를 표시한다. 팝업 오류뷰가 없으면 토스트로 보여준다.
     */
    protected void showPopupError(LoginErrorCode error)
    {
        // The error code is used before any check, so callers must pass a non-null code. Empty
        // text with no popup view shows nothing.
        String errMsg = error.getValue(mContext); 

        clearErrorViews();

        if(popupSignInErrorView != null) popupSignInErrorView.setErrorCode(null,errMsg);
        else {
            if(error!=null && errMsg.length()>0) {
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /**
     * Returns true only when a dialog existed and was dismissed without an exception. The field is
     * cleared here, so the dismiss listener finds a mismatch and does nothing. Called from onPause
     * and from the callback on a result or an exception.
     */
    public synchronized boolean hideProgressDlg() {
		boolean isShow = false;
		synchronized(mProgressDialogSync) {
	        if (progressDialog == null) {
	            return isShow;
	        }
	
	        try {
	            progressDialog.hide();
	            progressDialog.dismiss();
	            progressDialog = null;
	            isShow = true;

	        } catch (Exception e) {
	            isShow = false;
	        }
		}
        

        return isShow;


    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // With RESULT_OK, the caller's class name decides the relay. For the three listed
        // suffixes, selected_id is returned as both selected_id and fullId with isLoginSuccess
        // true, and an empty id becomes RESULT_CANCELED. Any other caller gets the bare result
        // code.
        if(this.shouldHandleResult && resultCode == RESULT_OK){
            try {
                // getCallingActivity is null when this activity was not started for a result, and
                // data may be null. Either one throws here, and the catch below falls back to
                // passing the plain result code.
                String callingClaz = ((Activity)mContext).getCallingActivity().getClassName();
                
    			if((!TextUtils.isEmpty(callingClaz) && callingClaz.endsWith(".OAuthLoginAddSimpleIdActivity"))
    					|| (!TextUtils.isEmpty(callingClaz) && callingClaz.endsWith(".OAuthLoginSelectSimpleIdActivity"))
    					|| (!TextUtils.isEmpty(callingClaz) && callingClaz.endsWith(".SelectSimpleSignInAccountActivity" ) )
    					) {
    				
    				String account = data.getStringExtra("selected_id");   
    				
    				if(!TextUtils.isEmpty(account)) {
    					Intent intent = new Intent();
    					intent.putExtra("selected_id", account);
    					intent.putExtra("isLoginSuccess", true);
    					intent.putExtra("fullId", account);
    	                setResult(RESULT_OK, intent);
    					
    				}else {
    					setResult(RESULT_CANCELED);
    				}

    			}else {
    				setResult(resultCode);

    			}
            } catch (Exception e) {
            	// 호출한 Activity 정보를 알 수 없으면 결과 코드만 넘긴다.
                setResult(resultCode);
            }
            // After the result is set, a ready pending action runs instead of finishing. Without
            // one, finish delivers the result to the caller.
            if(NLoginGlobalStatus.pendingAction != null && NLoginGlobalStatus.pendingAction.getReadyStatus()){
                NLoginGlobalStatus.pendingAction.run(mContext);

            }else{
            finish();

            }

        }else{            
            if(LoginDefine.DEBUG){
                new StringBuilder("requestCode:").append(requestCode).append(",resultCode:").append(resultCode);
            }
            // Outside the RESULT_OK path, only requestCode 2 is handled. Result 720 finishes the
            // activity, result 500 shows the returned error, and every other combination is
            // ignored.
            if(2==requestCode){
                if(720==resultCode){
                    finish();

                }else if(500==resultCode){
                    // For result 500, data must be non-null; these reads are outside any try, so a
                    // null intent would throw from here.
                    String loginResCode = data.getStringExtra("RESULT_CODE");
                    String errorTitle = data.getStringExtra("RESULT_TITLE");
                    String errorText = data.getStringExtra("RESULT_TEXT");
                    if(LoginDefine.DEBUG){
                        new StringBuilder("loginResCode:").append(loginResCode).append(", resultText:").append(errorText);
                    }

                    showSignInError(errorTitle, errorText);
                }
            }
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the callback is built and before any helper reads it; the dialog and toast
        // methods all resolve strings and windows through it.
        mContext = this;

        // Subclasses pass this shared callback to the sign-in methods so that progress, result
        // handling and errors behave the same on every screen.
        connectionCallBack = new NaverLoginConnectionDefaultCallBack(this){
            @Override
            public final void onLoginStart(LoginType loginType, String afterUsecase ) {

                super.onLoginStart(loginType, afterUsecase);

                // GET_TOKEN_NOCOOKIE shows the adding-token text and every other type the
                // signing-in text. The null cancel handler selects the default listener that
                // cancels running requests.
                NLoginGlobalDefaultActivity.this.showProgressDlg(NLoginGlobalDefaultActivity.this.mContext, 
                        (LoginType.GET_TOKEN_NOCOOKIE.equals(loginType) ? R.string.nloginglobal_adding_token : R.string.nloginglobal_signin_signing_in), null);
            }

            @Override
            public final void onLoginResult(LoginType loginType, String afterUsecase, LoginResult loginResult ) {
                // A result without a full ID is handled as XID for both super and
                // handleLoginResult. Example: a successful GET_TOKEN_NOCOOKIE result with a null
                // full ID becomes XID, so the token-added toast below is skipped.
                if( null== loginResult.mAccountInfo.mNaverFullId ){
                    // 네이버 아이디가 없으면 XID 로그인으로 처리한다.
                    loginType = LoginType.XID;
                }
                super.onLoginResult(loginType, afterUsecase, loginResult);

                NLoginGlobalDefaultActivity.this.hideProgressDlg();

                if(LoginType.GET_TOKEN_NOCOOKIE.equals(loginType) && loginResult.isLoginSuccess()){
                    
                    // 토큰이 추가된 경우에만 처리
                    Toast.makeText(NLoginGlobalDefaultActivity.this.mContext, R.string.nloginglobal_token_added, Toast.LENGTH_SHORT).show();
                }
                
                // Passes true as isLocalAuth, so handleLoginResult always processes results
                // arriving through this callback.
                NLoginGlobalDefaultActivity.this.handleLoginResult(true, loginType, afterUsecase, loginResult);
            }

            @Override
            public final void onRequestException(Exception ex) {
                super.onRequestException(ex);
                // An exception only hides the spinner; no error message is shown from here.
                NLoginGlobalDefaultActivity.this.hideProgressDlg();
            }


        };
    }



    @Override
    protected void onPause() {

        // Dismissing on pause keeps the dialog from staying attached while the activity is in the
        // background. A later hideProgressDlg from the callback then finds null and returns false.
        hideProgressDlg();

        super.onPause();

    }

    /**
     * Resolves the message through the given context, not mContext, then delegates to showProgress
     * and returns its result.
     */
    public boolean showProgressDlg(Context mContext, int resId, DialogInterface.OnCancelListener cancelHandler) {
        return showProgress(mContext, mContext.getString(resId), cancelHandler);
    }


}
