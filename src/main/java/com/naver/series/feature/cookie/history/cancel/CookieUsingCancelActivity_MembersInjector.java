/*
 * Fills CookieUsingCancelActivity's two injected fields, the view-model factory and the client
 * logger, with one static method each. injectMembers is empty, so only these methods set them.
 */
package com.naver.series.feature.cookie.history.cancel;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.feature.cookie.history.cancel.viewmodel.CookieUsingCancelViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CookieUsingCancelActivity_MembersInjector implements MembersInjector<CookieUsingCancelActivity> {
  @Override
  public void injectMembers(CookieUsingCancelActivity instance) {
  }

  /**
   * Stores the factory on the activity exactly as given, with no null check.
   */
  public static void injectViewModelFactory(CookieUsingCancelActivity instance, CookieUsingCancelViewModel.CookieUsingCancelViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectClientLogger(CookieUsingCancelActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
