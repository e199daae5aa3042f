/*
 * Exposes an activity's BaseActivityDelegator to callers that hold only this interface.
 */
package com.naver.android.books.v2.main;

import com.naver.android.books.v2.BaseActivityDelegator;

public interface BaseActivityDelegatorGettable {
    public BaseActivityDelegator getBaseActivityDelegator();
}
