/*
 * Sets the cookieOvenNavigationHandler field of a CookieChargeBaseActivity through the static
 * injectCookieOvenNavigationHandler, which writes the given handler straight into the field;
 * injectMembers has an empty body and leaves the instance untouched.
 */
package com.naver.series.cookie.charge;

import com.naver.series.feature.oven.CookieOvenNavigationHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CookieChargeBaseActivity_MembersInjector implements MembersInjector<CookieChargeBaseActivity> {
  @Override
  public void injectMembers(CookieChargeBaseActivity instance) {
  }

  public static void injectCookieOvenNavigationHandler(CookieChargeBaseActivity instance, CookieOvenNavigationHandler cookieOvenNavigationHandler) {
    instance.cookieOvenNavigationHandler = cookieOvenNavigationHandler;
  }
}
