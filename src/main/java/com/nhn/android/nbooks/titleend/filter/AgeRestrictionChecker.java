/*
 * Decides whether an age-rated title must be withheld from the current user. It combines the login
 * state with the stored user age and, outside the library, with the stored self-authentication
 * flag. Only a rating of 19 can ever give a restriction; any other value returns false.
 */
package com.nhn.android.nbooks.titleend.filter;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;

public class AgeRestrictionChecker {

    private int ageRestrictionType;
    /**
     * When true, the self-authentication flag is not checked and only the user's age is compared
     * with the rating.
     */
    private boolean isFromMyLibrary;

    public AgeRestrictionChecker(int ageRestrictionType, boolean isFromMyLibrary) {
        this.ageRestrictionType = ageRestrictionType;
        this.isFromMyLibrary = isFromMyLibrary;
    }

    public AgeRestrictionChecker(int ageRestrictionType) {
        this(ageRestrictionType, false);
    }

    public boolean isAgeRestriction() {

        return isAgeRestriction(LogInHelper.getInstance().isLoggedIn());
    }

    public boolean isAgeRestriction(boolean isLogin) {
        boolean isAgeRestriction = false;

        // With rating 19, a logged-out user is always restricted. A logged-in user aged 20 passes
        // in the library path but is restricted elsewhere if the self-auth preference is false.
        if ((!isLogin && ageRestrictionType == 19) || (isFromMyLibrary ? ((isLogin && ageRestrictionType == 19) && MyInfoHelperDelegator.getInstance().getUserAge() < ageRestrictionType) : (isLogin && ageRestrictionType == 19
                    && (MyInfoHelperDelegator.getInstance().getSelfAuthYnFromPreference() == false || MyInfoHelperDelegator.getInstance().getUserAge() < ageRestrictionType)))) {
            isAgeRestriction = true;
        }

        return isAgeRestriction;
    }

}
