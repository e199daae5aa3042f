/*
 * Wraps the logout confirmation dialog in a DialogFragment. init must be called before the
 * fragment is shown, because onCreateDialog hands the stored context, login id, callback and key
 * listener to the new dialog. context, callback and keyListener are static, so init's values are
 * shared by every instance until destroy clears them.
 */
package com.navercorp.nid.login.popup;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.navercorp.nid.login.callback.LogoutEventCallback;

/**
 * 로그아웃 확인 팝업
 */
public class NLoginGlobalLogoutDialogFragment extends DialogFragment {
    public static final int LOGOUT_ONLY = 100;
    public static final int DELETE_TOKEN = 200;
    public static final int DELETE_ALL_TOKEN = 300;

    private static Context context;
    private NLoginGlobalLogoutDialog logoutDialog;
    private static DialogInterface.OnKeyListener keyListener;
    private static LogoutEventCallback callback;
    private String loginId;

    public static void destroy() {
        context = null;
        callback = null;
        keyListener = null;
    }

    /**
     * Even though this goes through "this", it writes the three static fields, so the latest call
     * wins for all instances.
     */
    public void init(Context context, String id, LogoutEventCallback callBack,
            DialogInterface.OnKeyListener keyListener) {
        this.context = context;
        this.loginId = id;
        this.callback = callBack;
        this.keyListener = keyListener;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        logoutDialog = new NLoginGlobalLogoutDialog(getActivity());
        logoutDialog.setPopupListener(context, loginId, callback);
        logoutDialog.setOnKeyListener(keyListener);
        // The transparent background and the no-title request are applied to the window here,
        // before the dialog's own onCreate sets its content view.
        Window mDialogClientArea = logoutDialog.getWindow();
        mDialogClientArea.setBackgroundDrawableResource(android.R.color.transparent);
        mDialogClientArea.requestFeature(Window.FEATURE_NO_TITLE);

        return logoutDialog;
    }
}
