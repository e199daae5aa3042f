/*
 * Abstract base for the app's screens that hands lifecycle, key, dialog, SNS and back handling to
 * a BaseActivityDelegator built in onCreate. The forwarding methods need onCreate to have run
 * first, since the delegator field is null before then. Each setContentView overload turns on
 * edge-to-edge unless a subclass opts out. Back presses go through a registered callback into the
 * overridable handleBackPress. Login state comes from the LogInHelper singleton, whose results
 * return to this screen's ILoginListener methods.
 */
package old.com.nhn.android.nbooks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.naver.series.edgetoedge.EdgeToEdgeExtensionKtKt;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.listener.ILoginListener;
import old.com.nhn.android.nbooks.model.handler.HandlerLifeCycleManager;
import old.com.nhn.android.nbooks.sns.data.SNSData;
import old.com.nhn.android.nbooks.utils.NetworkStater;

public abstract class BaseActivity extends AppCompatActivity implements ILoginListener {
    protected BaseActivityDelegator delegator;
    /**
     * Enabled from the start and registered in onCreate with this activity as lifecycle owner, so
     * each back press reaches handleBackPress.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            BaseActivity.this.handleBackPress();
        }
    };


    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // All three overloads apply edge-to-edge only after the content view is installed, so the
        // setting covers the layout just set.
        applyEdgeToEdge();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        applyEdgeToEdge();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        applyEdgeToEdge();
    }

    private void applyEdgeToEdge() {
        if (shouldApplyEdgeToEdge()) {
            EdgeToEdgeExtensionKtKt.enableEdgeToEdgeDefault(this);
        }
    }

    public boolean checkSDCard(String path) {
        return delegator.checkSDCard(path);
    }

    protected DialogInterface.OnClickListener getDialogClickListener() {
        return delegator.getDialogClickListener();
    }

    protected void handleBackPress() {
        // A call that arrives while the callback is disabled, such as during the re-dispatch
        // below, does nothing.
        if (!backPressedCallback.isEnabled()) {
            return;
        }

        // Disabling the callback first makes the dispatcher skip it and fall through to the next
        // enabled callback or the default back action; without that, dispatching would call
        // handleBackPress again and recurse. The finally block re-enables it even if dispatch
        // throws.
        backPressedCallback.setEnabled(false);
        try {
            getOnBackPressedDispatcher().onBackPressed();
        } finally {
            backPressedCallback.setEnabled(true);
        }
    }

    /**
     * Reports the delegator's paused flag, which is true between handlePause and handleResume.
     */
    protected boolean isBackPressedExit() {
        return delegator.isPaused();
    }

    protected boolean isBackgrounded() {
        return delegator.isBackgrounded();
    }

    /**
     * Writes the delegator's backgrounded flag, which every handlePause resets to false.
     */
    protected void setBackPressedExit(boolean setValue) {
        delegator.setBackgrounded(setValue);
    }

    /**
     * Subclasses return false to keep the default window layout.
     */
    protected boolean shouldApplyEdgeToEdge() {
        return true;
    }

    /**
     * The shown data changed (login, logout, list updates); screens that show such data override
     * it.
     */
    protected void notifyUpdate() {
    }

    /**
     * The server answered "200" (login needed): asks for a login. True only when a login request
     * was issued; when logged in already, onLoginSuccess runs at once and false is returned, and
     * offline or while a login is running nothing happens.
     */
    protected boolean doLoginForServerError200() {
        LogInHelper logInHelper = LogInHelper.getInstance();
        if (logInHelper.isLoggedIn()) {
            onLoginSuccess();
            return false;
        }
        // A request is made only on a mobile connection and when no login is already running;
        // requestLogin's result is returned.
        if (NetworkStater.getInstance().isMobileConnected2() && !logInHelper.isLogining()) {
            // The login helper takes the com/nhn listener: this screen hears the same three calls.
            return logInHelper.requestLogin(this, new com.nhn.android.nbooks.listener.ILoginListener() {
                @Override
                public void onLoginSuccess() {
                    BaseActivity.this.onLoginSuccess();
                }

                @Override
                public void onLoginFailed() {
                    BaseActivity.this.onLoginFailed();
                }

                @Override
                public void onLogout() {
                    BaseActivity.this.onLogout();
                }
            });
        }
        return false;
    }

    public void showAlertDialog(int dialogId) {
        delegator.showAlertDialog2(dialogId);
    }

    public void showSnsPostPopupProcess(SNSData data) {
        delegator.showSnsPostPopupProcess2(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered before the delegator exists; creating the delegator then
        // pushes this activity onto ActivityStack.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        HandlerLifeCycleManager.appStarted();
        delegator = new BaseActivityDelegator(this);
        delegator.handleOnCreate(savedInstanceState);
    }

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        // The delegator builds dialogs for the ids it knows; any other id gets null and falls back
        // to the framework.
        Dialog dialog = delegator.createDialog(dialogId);
        if (dialog != null) {
            return dialog;
        }
        return super.onCreateDialog(dialogId);
    }

    @Override
    protected void onDestroy() {
        // Delegator cleanup, which removes this activity from ActivityStack, runs before the
        // framework's destroy.
        delegator.handleDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delegator consumes the search key; every other key goes to the framework.
        return delegator.handleKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return delegator.handleKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        delegator.handleNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Pause bookkeeping runs before the framework's onPause, while resume bookkeeping runs
        // after super.onResume.
        delegator.handlePause();
        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int dialogId, Dialog dialog) {
        // True means the delegator already set the dialog's message, so the framework step is
        // skipped.
        if (delegator.prepareDialog(dialogId, dialog)) {
            return;
        }
        super.onPrepareDialog(dialogId, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegator.handleResume();
    }

    @Override
    public boolean onSearchRequested() {
        // The delegator returns false, so no search is started.
        return delegator.handleSearchRequested();
    }
}
