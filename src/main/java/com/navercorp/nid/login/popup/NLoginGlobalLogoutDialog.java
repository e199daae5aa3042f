/*
 * Shows a logout confirmation dialog with two optional checkboxes, one to delete the current id
 * and one to delete all ids, and reports the user's choice through a callback. setPopupListener
 * must be called before the OK button is pressed, because it creates the handler that delivers the
 * result; without it nothing is reported. When OK is pressed, onClick checks connectivity, sends a
 * message to that handler and dismisses the dialog. The handler then rereads both checkboxes and
 * calls onLogoutDialogClicked with the login id or null, plus the all-id flag.
 */
package com.navercorp.nid.login.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.widget.NLoginGlobalCheckBoxView;
import com.navercorp.nid.utils.NetworkState;

/**
 * 로그아웃 확인 팝업 클래스.
 */
public class NLoginGlobalLogoutDialog extends Dialog implements View.OnClickListener {
    public static final int LOGOUT_ONLY = 100;
    public static final int DELETE_TOKEN = 200;
    public static final int DELETE_ALL_TOKEN = 300;

    public Activity activity;
    public Dialog dialog;
    public Button yes;
    public Button no;

    NLoginGlobalCheckBoxView checkBoxId;
    NLoginGlobalCheckBoxView checkBoxAll;

    public TextView mTvDescMsgWithId;
    private Handler listenerHandler;
    private Context context;

    public NLoginGlobalLogoutDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void sendLogoutMessage() {
        // id, all-id check 에 따라 삭제 처리
        boolean isIdChecked = checkBoxId.isChecked();
        // checkBoxAll is assigned only in onCreate, so it counts as unchecked until then. The
        // all-id box takes priority over the id box: both checked gives DELETE_ALL_TOKEN (300),
        // only the id box gives DELETE_TOKEN (200), and neither gives LOGOUT_ONLY (100).
        boolean isAllIdChecked = checkBoxAll == null ? false : checkBoxAll.isChecked();
        // With no handler registered, the choice is silently dropped.
        if (listenerHandler != null) {
            listenerHandler.sendEmptyMessage(
                    isAllIdChecked ? DELETE_ALL_TOKEN : (isIdChecked ? DELETE_TOKEN : LOGOUT_ONLY));
        }
    }

    @Override
    public void onClick(View v) {
        int nResourceId = v.getId();

        if (nResourceId == R.id.nloginglobal_dialog_logout_ok) {
            // If checkConnectivity returns true, the message is sent at once. Otherwise sending is
            // left to the listener, which sends only when its result asks for a retry.
            if (NetworkState.checkConnectivity(context, true, new NetworkState.RetryListener() {
                @Override
                public void onResult(boolean retry) {
                    if (!retry) {
                        return;
                    }
                    sendLogoutMessage();
                }
            })) {
                sendLogoutMessage();
            }
            // The dialog is dismissed whether or not the message has been sent yet.
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.nloginresource_dialog_logout);
        setCanceledOnTouchOutside(false);

        mTvDescMsgWithId = (TextView)findViewById(R.id.nloginresource_logoutpopup_tv_msg_with_id);
        // The detail message is a format string filled with the effective id and rendered as HTML,
        // so the resource string may contain markup.
        mTvDescMsgWithId.setText(Html.fromHtml(String.format(
                context.getString(R.string.nloginresource_logoutpopup_confirm_msg_detail_id),
                NLoginManager.getEffectiveId())));

        yes = (Button)findViewById(R.id.nloginglobal_dialog_logout_ok);
        yes.setOnClickListener(this);

        // id 별 체크박스
        checkBoxId = (NLoginGlobalCheckBoxView) findViewById(R.id.nloginglobal_dialog_logout_check_remove_id);
        checkBoxId.setText(Html.fromHtml(String.format(
                context.getString(R.string.nloginglobal_logoutpopup_check_delete_id), NLoginManager.getEffectiveId())));

        // 전체 id 체크 박스
        checkBoxAll = (NLoginGlobalCheckBoxView) findViewById(R.id.nloginglobal_dialog_logout_check_remove_all_id);
        checkBoxAll.setText(getContext().getResources().getString(R.string.nloginglobal_logoutpopup_check_delete_all_id));
        checkBoxAll.setAllId(true);

        /*
         * simple id 로 로그인한 경우에만 id 체크박스 보임.
         */
        boolean isSharedId = NidAccountManager.isSharedLoginId(NLoginManager.getEffectiveId());
        // The per-id checkbox is shown only when the effective id is a shared login id.
        if (isSharedId) {
            checkBoxId.setVisibility(View.VISIBLE);
        } else {
            checkBoxId.setVisibility(View.GONE);
        }

        /*
         * simple id 로 로그인했고 등록된 id 가 1개 이하인 경우 전체 id 삭제 항목은 보이지 않음
         */
        try {
            // Not shared: the all-id box is shown. Shared with two or more accounts: shown. Shared
            // with one or zero accounts: hidden. If reading the account count throws, the box is
            // hidden as well.
            if (NidAccountManager.getAccountCount() > 1 || !isSharedId) {
                checkBoxAll.setVisibility(View.VISIBLE);
            } else {
                checkBoxAll.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            checkBoxAll.setVisibility(View.GONE);
        }

        // Accessibility text is set last, after each box's text and visibility are final.
        checkBoxAll.setAccessibilityText();
        checkBoxId.setAccessibilityText();
    }

    /**
     * Poping 된 처리에 대한 이벤트 처리에 대한 리스너 등록
     *
     * @param context
     * @param loginId
     * @param callback
     */
    public void setPopupListener(Context context, String loginId, LogoutEventCallback callback) {

        // Each call replaces the previous handler. A Handler built with no arguments binds to the
        // calling thread's Looper, so this must be called on a thread that has one, normally the
        // UI thread.
        listenerHandler = new NLoginGlobalLogoutDialog.LogoutHandler(loginId, callback, context);
    }

    private class LogoutHandler extends Handler {
        private LogoutEventCallback callback;
        private String loginId;
        private Context context;

        public LogoutHandler(String loginId, LogoutEventCallback callback, Context context) {
            this.context = context;
            this.loginId = loginId;
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.what is not read. The decision comes from the checkbox state at the moment the
            // message is handled.
            boolean isIdChecked = checkBoxId.isChecked();
            boolean isAllIdChecked = checkBoxAll == null ? false : checkBoxAll.isChecked();

            if (callback != null) {
                // 전체 id 지우기가 아닐 경우 아이디 삭제 여부 callback 처리
                callback.onLogoutDialogClicked(isAllIdChecked ? loginId : isIdChecked ? loginId : null, isAllIdChecked);
            }
        }
    }
}
