/*
 * Requests storage permission and reports back through a two-method callback: onGranted alone
 * after a grant, or onComplete alone after any refusal, so each path calls exactly one of them. A
 * refusal that RuntimePermissions.isDenied accepts shows a dialog whose OK button opens the app
 * settings. Any other refusal shows a toast.
 */
package old.com.nhn.android.nbooks.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.naver.epub.R;
import com.naver.series.extension.android.ContextExtensionKt;
import com.nhn.android.system.RuntimePermissions;

public class RuntimePermissionUtils {

    public interface PermissionCallback {
        void onComplete();

        void onGranted();
    }

    public static void requestPermission(final FragmentActivity activity, final PermissionCallback permissionCallback) {
        RuntimePermissions.requestStoragePermission(activity, (result, granted, permissions) -> {
            // Only result 4 together with granted counts as success; every other outcome ends in
            // onComplete.
            if (result == 4 && granted) {
                permissionCallback.onGranted();
                return;
            }
            if (RuntimePermissions.isDenied(result)) {
                SimpleDialogFragment fragment = SimpleDialogFragment.newInstanceWithTitleRes(activity, R.string.permission_deny_alert, activity.getString(R.string.permission_deny_dont_ask_again_guide, activity.getString(R.string.storage)));
                fragment.setOkButtonRes(R.string.turn_on);
                fragment.setListener(new SimpleDialogFragment.SimpleOnClickDialogListener() {
                    @Override
                    public void onOkClick() {
                        RuntimePermissions.openAppSettings(activity, null);
                    }
                });
                // Adding a fragment after the state is saved would throw, and the tag lookup keeps
                // a second copy from stacking; onComplete runs either way.
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // The same "SimpleDialogFragment" tag is used for the findFragmentByTag lookup and for the add,
                // so both strings must stay equal.
                if (!supportFragmentManager.isStateSaved() && supportFragmentManager.findFragmentByTag("SimpleDialogFragment") == null) {
                    supportFragmentManager.beginTransaction().add(fragment, "SimpleDialogFragment").commit();
                }
                permissionCallback.onComplete();
                return;
            }
            ContextExtensionKt.showToastRes(activity, R.string.permission_deny_alert, 0);
            permissionCallback.onComplete();
        });
    }
}
