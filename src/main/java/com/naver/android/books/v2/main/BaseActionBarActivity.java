/*
 * Abstract base activity that hands most lifecycle, menu, key, login, network and dialog callbacks
 * to a BaseActivityDelegator built in onCreate, so that field is null before then. Download events
 * pass through a MyLibraryDownloadListeningDelegator whose provider looks up the first visible
 * MyLibraryBaseFragment and falls back to a shared listener when none is visible. For certain
 * dialog ids, dialog creation is offered first to that visible fragment, then to the delegator,
 * then to the framework. Back presses are decided by comparing the top back-stack entry name with
 * FragmentTag constants, and subclasses must supply moveHomeMainFragment from FragmentMover.
 */
package com.naver.android.books.v2.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.naver.android.books.v2.BaseActivityDelegator;
import com.naver.android.books.v2.mylibrary.MyLibraryBaseFragment;
import com.naver.android.books.v2.mylibrary.MyLibraryChangeListener;
import com.naver.android.books.v2.mylibrary.MyLibraryDataChanger;
import com.naver.android.books.v2.mylibrary.MyLibraryDownloadListeningDelegator;
import com.naver.android.books.v2.widget.MyLibraryWidgetUtility;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CouponWebView;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IIntentReceiverListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.downloader.DownloadListenerProvider;
import com.nhn.android.nbooks.model.downloader.DummyDownloadListener;
import com.nhn.android.nbooks.model.handler.HandlerLifeCycleManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;

public abstract class BaseActionBarActivity extends AppCompatActivity
        implements FragmentMover, ILoginListener, IContentDownloadListener, IIntentReceiverListener, NetworkStater.INetworkConnectedListener, MyLibraryChangeListener {
    private static final String TAG = "BaseActionBarActivity";
    /**
     * Static fallback listener, shared by every instance; it is used before onCreate and whenever
     * no library fragment is visible.
     */
    private static final IContentDownloadListener dontCareDownloadListener = new DummyDownloadListener();
    protected BaseActivityDelegator baseActivityDelegator;
    /**
     * Starts as the fallback so that download callbacks arriving before onCreate still have a
     * non-null target; onCreate replaces it.
     */
    private IContentDownloadListener downloadListener = dontCareDownloadListener;
    /**
     * True after a menu key down that the delegator did not consume, and reset on the matching key
     * up; protected so subclasses can read it.
     */
    protected boolean isClickedMenuKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HandlerLifeCycleManager.appStarted();
        baseActivityDelegator = new BaseActivityDelegator(this);

        // The provider runs getVisibleMyLibraryBaseFragment each time it is asked, so it resolves
        // whichever library fragment is visible at that moment, not the one visible at creation.
        downloadListener = new MyLibraryDownloadListeningDelegator(new DownloadListenerProvider() {
            @Override
            public IContentDownloadListener listener() {
                IContentDownloadListener listener = getVisibleMyLibraryBaseFragment();
                if (listener == null) {
                    listener = dontCareDownloadListener;
                }

                return listener;
            }
        });

        // Runs last, after downloadListener has been replaced.
        baseActivityDelegator.onCreate(savedInstanceState);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // For these ids the dialog comes from the visible library fragment. When none is visible,
        // break leads on to the delegator and then super, so id 146 with no visible fragment gets
        // whatever the delegator returns, or the framework's result if that is null.
        switch (id) {
            case 102:
            case 123:
                MyLibraryBaseFragment fragment = getVisibleMyLibraryBaseFragment();
                if (fragment != null) {
                    return fragment.getContentDownloadCancelDialog();
                }
                break;
            case 125:
            case 126:
            case 127:
                fragment = getVisibleMyLibraryBaseFragment();
                if (fragment != null) {
                    return fragment.getCancelContentDownloadDialog(id);
                }
                break;
            case 146:
                fragment = getVisibleMyLibraryBaseFragment();
                if (fragment != null) {
                    return fragment.getLibraryDownloadStatusDialog();
                }
                break;
            case 169:
                fragment = getVisibleMyLibraryBaseFragment();
                if (fragment != null) {
                    return fragment.getUserDownloadStatusConfirmDialog();
                }
                break;
            case 702:
                fragment = getVisibleMyLibraryBaseFragment();
                if (fragment != null) {
                    return fragment.getDownloadAllDialog();
                }
                break;
            case 703:
                fragment = getVisibleMyLibraryBaseFragment();
                if (fragment != null) {
                    return fragment.getDownloadAllLimitedDialog();
                }
                break;
        }

        // Every other id goes to the delegator first; a null result means it was not handled, so
        // the framework default is used.
        Dialog dialog = baseActivityDelegator.onCreateDialog(id);
        if (dialog == null) {
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    /**
     * Walks the fragment list in order and returns the first non-null, visible
     * MyLibraryBaseFragment. Returns null when the manager or its list is null or when nothing
     * matches.
     */
    private MyLibraryBaseFragment getVisibleMyLibraryBaseFragment() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fm : getSupportFragmentManager().getFragments()) {
                if (fm != null && fm.isVisible() && fm instanceof MyLibraryBaseFragment) {
                    return (MyLibraryBaseFragment) fm;
                }
            }
        }
        return null;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // For id 302 the message is set and processing continues, so the delegator and super still
        // run. For id 702 the method returns early, so they never see that dialog, even when no
        // library fragment is visible.
        if (id == 302) {
            DialogHelper.setDialogMessage(dialog, getResources().getString(R.string.favorite_alert_delete_all));
        } else if (id == 702) {
            MyLibraryBaseFragment fragment = getVisibleMyLibraryBaseFragment();
            if (fragment != null) {
                fragment.changeDialogMessageOnDownloadAll(dialog);
            }

            return;
        }

        if (!baseActivityDelegator.onPrepareDialog(id, dialog)) {
            // The framework default runs only when the delegator reports false, meaning it did not
            // prepare the dialog.
            super.onPrepareDialog(id, dialog);
        }
    }

    @Override
    protected void onPause() {
        // In pause, resume and destroy, the delegator is called before the superclass.
        baseActivityDelegator.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        baseActivityDelegator.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        baseActivityDelegator.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DebugLogger.d(TAG, "onBackPressed()..");
        DebugLogger.d(TAG, "fragment count=" + getSupportFragmentManager().getFragments().size());
        DebugLogger.d(TAG, "getSupportFragmentManager().getBackStackEntryCount()=" + getSupportFragmentManager().getBackStackEntryCount());

        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        // With an empty back stack, the delegator closes all activities instead of the default
        // back handling.
        if (stackCount == 0) {
            baseActivityDelegator.exitAllActivitis();
        } else {
            // The top entry is the last index, count minus one; this is only reached when count is
            // at least one.
            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
            DebugLogger.d(TAG, "backStackEntry.getName()=" + backStackEntry.getName());
            if (FragmentTag.MYLIBRARY_EDIT.equals(backStackEntry.getName())
                    || FragmentTag.MYLIBRARY_SEARCH.equals(backStackEntry.getName())) {
                // Records the edit or search entry name in the static previousFragmentTag before
                // any navigation, so library fragments can see which screen the user is leaving.
                MyLibraryBaseFragment.previousFragmentTag = backStackEntry.getName();
            }

            // On the home entry, the first press sets the delegator's exit flag and shows a toast.
            // A later press while the flag is still set exits all activities.
            if (backStackEntry.getName().equals(FragmentTag.BOOKS_HOME)) {
                if (baseActivityDelegator.getBackPressedExitYn()) {
                    baseActivityDelegator.exitAllActivitis();
                } else {
                    baseActivityDelegator.setBackPressedExitYn(true);
                    baseActivityDelegator.showProgramExitToast();
                }
            } else if (backStackEntry.getName().equals(FragmentTag.MYLIBRARY_MAIN) ||
                    backStackEntry.getName().equals(FragmentTag.NOVEL_HOME) ||
                    backStackEntry.getName().equals(FragmentTag.COMIC_HOME) ||
                    backStackEntry.getName().equals(FragmentTag.EBOOK_HOME) ||
                    backStackEntry.getName().equals(FragmentTag.NOVEL_SERIES) ||
                    backStackEntry.getName().equals(FragmentTag.COMIC_SERIES)) {
                // Top-level section screens go back to home through the subclass's
                // moveHomeMainFragment instead of popping one entry; every other entry uses the
                // default pop.
                moveHomeMainFragment();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLogger.d(TAG, "onActivityResult is called.. requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Codes 1021 and 1022 refresh login state through onLoginSuccess or onLogout, then
        // continue to the routing below. Code 1029 opens the coupon web view only when logged in,
        // updates navigation and returns, so it skips that routing.
        switch (requestCode) {
            case 1022:
            case 1021:
                DebugLogger.d(TAG, "onActivityResult is called.. updateNavigation is called..");
                if (LogInHelper.getInstance().isLoggedIn()) {
                    onLoginSuccess();
                } else {
                    onLogout();
                }
                break;
            case 1029:
                if (LogInHelper.getInstance().isLoggedIn()) {
                    Intent callCouponWebView = new Intent(this, CouponWebView.class);
                    callCouponWebView.putExtra("title", getResources().getString(R.string.coupon_box));
                    callCouponWebView.putExtra("url", MyInfoHelperDelegator.getInstance().getCouponUrl());
                    startActivity(callCouponWebView);
                }
                LogInHelper.getInstance().updateNavigation();
                return;
        }

        // The result goes only to a visible MYLIBRARY_MAIN fragment. Otherwise it goes to the
        // delegator's Facebook callback manager, whose return value is only logged.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FragmentTag.MYLIBRARY_MAIN);
        if (fragment != null && fragment.isVisible()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            boolean isCalledFacebookCallback = baseActivityDelegator.getFacebookCallbackManager().onActivityResult(requestCode, resultCode, data);
            DebugLogger.d("facebookLogin", "callbackManager.onActivityResult()=" + isCalledFacebookCallback);
        }
    }

    @Override
    public void downloadStarted(int contentId, int volume) {
        // Each download callback is forwarded unchanged to downloadListener, which resolves the
        // current target through the provider set in onCreate.
        downloadListener.downloadStarted(contentId, volume);
    }

    @Override
    public void downloadProgress(int contentId, int volume, int percentage) {
        downloadListener.downloadProgress(contentId, volume, percentage);
    }

    @Override
    public void downloadCompleted(int contentId, int volume) {
        // The widget download status is refreshed before the completion is forwarded.
        MyLibraryWidgetUtility.updateContentDownloadStatus(getApplicationContext());
        downloadListener.downloadCompleted(contentId, volume);
    }

    @Override
    public void downloadFailed(int contentId, int volume, int failedResult, String errorMsg) {
        downloadListener.downloadFailed(contentId, volume, failedResult, errorMsg);
    }

    @Override
    public void downloadListLoaded() {
        downloadListener.downloadListLoaded();
    }

    @Override
    public void onMediaUnmounted() {
        baseActivityDelegator.onMediaUnmounted();
    }

    @Override
    public void onNetworkConnected() {
        baseActivityDelegator.onNetworkConnected();
    }

    @Override
    public void onLoginSuccess() {
        baseActivityDelegator.onLoginSuccess();
    }

    @Override
    public void onLoginFailed() {
        baseActivityDelegator.onLoginFailed();
    }

    @Override
    public void onLogout() {
        baseActivityDelegator.onLogout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return baseActivityDelegator.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return baseActivityDelegator.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DebugLogger.d(TAG, "onKeyDown:" + keyCode);
        // A true result from the delegator consumes the key, so menu-key tracking and super are
        // skipped.
        if (baseActivityDelegator.onKeydown(keyCode, event)) {
            DebugLogger.d(TAG, "onKeyDown() !!");
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            isClickedMenuKey = true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        DebugLogger.d(TAG, "onKeyUp:" + keyCode);
        // As in onKeyDown, the flag is cleared only when the delegator did not consume the key up.
        if (baseActivityDelegator.onKeyUp(keyCode, event)) {
            DebugLogger.d(TAG, "onKeyUp() !!");
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            isClickedMenuKey = false;
        }

        return super.onKeyUp(keyCode, event);
    }

    public BaseActivityDelegator getDelegator() {
        return baseActivityDelegator;
    }

    @Override
    public void changedMyLibrary(MyLibraryDataChanger changer) {
        // Notifies every fragment that implements MyLibraryDataChanger, except the one that
        // reported the change (compared by identity), so the source is not told about its own
        // edit. The widget is refreshed afterwards.
        for (Fragment fm : getSupportFragmentManager().getFragments()) {
            if (fm != null && fm instanceof MyLibraryDataChanger && fm != changer) {
                ((MyLibraryDataChanger)fm).notifyDataChange();
            }
        }

        MyLibraryWidgetUtility.updateContentDownloadStatus(getApplicationContext());
    }
}
