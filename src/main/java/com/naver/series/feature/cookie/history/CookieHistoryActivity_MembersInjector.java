/*
 * Fills CookieHistoryActivity's injected fields, the purchase-recovery delegator and the
 * navigator, through one static method each. injectMembers is empty, so the fields are set only by
 * calls to these methods.
 */
package com.naver.series.feature.cookie.history;

import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CookieHistoryActivity_MembersInjector implements MembersInjector<CookieHistoryActivity> {
  @Override
  public void injectMembers(CookieHistoryActivity instance) {
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible from this package.
   */
  public static void injectCookiePurchaseRecoveryDelegator(CookieHistoryActivity instance, CookiePurchaseRecoveryDelegator cookiePurchaseRecoveryDelegator) {
    instance.cookiePurchaseRecoveryDelegator = cookiePurchaseRecoveryDelegator;
  }

  public static void injectNavigator(CookieHistoryActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
