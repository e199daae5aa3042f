/*
 * Gates access to content by age rating and reports the outcome both as a return value and through
 * a pass or ban callback. Ratings other than 19 pass at once. For 19, the login and age check goes
 * to a helper that also receives the optional self-authentication receiver, and its answer picks
 * the callback.
 */
package com.nhn.android.nbooks.titleend.filter;

import android.app.Activity;

import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.controller.SelfAuthIntentReceiverListener;
import com.nhn.android.nbooks.utils.DebugLogger;

public class SelfAuthFilter {
    private static final String TAG = "SelfAuthFilter";

    /**
     * When a listener is supplied, exactly one of these two methods is invoked per isAccessible
     * call.
     */
    public interface CallbackListener {
        void onPass();

        void onBan();
    }

    private Activity activity;
    private int ageRestrictionType;

    public SelfAuthFilter(Activity activity, int ageRestrictionType) {
        this.activity = activity;
        this.ageRestrictionType = ageRestrictionType;
    }

    public boolean isAccessible(CallbackListener listener) {
        return this.isAccessible(listener, null);
    }

    /**
     * Returns false only in the ban branch. A null listener gets the same return value but no
     * callback.
     */
    public boolean isAccessible(CallbackListener listener, SelfAuthIntentReceiverListener selfAuthIntentReceiverListener) {

        boolean isAccessible = true;

        if (ageRestrictionType != 19) {
            if (listener != null) {
                DebugLogger.d(TAG, "onPass!");
                listener.onPass();
            }
        } else {

            // The activity, rating and receiver all go to the helper; the receiver is null when
            // the one-argument overload was used.
            if(MyInfoHelperDelegator.isValidLoginStateAndRestrictAge(activity, ageRestrictionType, selfAuthIntentReceiverListener))  {
                if (listener != null) {
                    listener.onPass();
                }
                DebugLogger.d(TAG, "onPass!");
            } else {
                if (listener != null) {
                    DebugLogger.d(TAG, "onBan!");
                    listener.onBan();
                }
                isAccessible = false;
            }
        }

        return isAccessible;
    }

}
