/*
 * Replaces the content of R.id.container with the given fragment in one transaction and adds it to
 * the back stack under the same name as its tag, so back handling can match the top entry's name
 * against FragmentTag. Below Jelly Bean no transition is set; from Jelly Bean on a fade is used.
 */
package com.naver.android.books.v2.main;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.DebugLogger;

public class FragmentReplacer {
    private static final String TAG = "FragmentReplacer";

    public static void replaceTo(FragmentManager fragmentManager, Fragment fragment, String fragmentTag) {
        DebugLogger.d(TAG, "replaceTo fragmentTag=" + fragmentTag + ", fragment=" + fragment);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // commitAllowingStateLoss does not throw when called after the activity state is
            // saved, but the change can be lost if the activity is later restored.
            fragmentManager.beginTransaction().replace(R.id.container, fragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().replace(R.id.container, fragment, fragmentTag)
                    .addToBackStack(fragmentTag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commitAllowingStateLoss();
        }
    }
}
