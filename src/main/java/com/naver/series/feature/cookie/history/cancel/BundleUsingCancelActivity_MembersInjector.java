/*
 * Fills BundleUsingCancelActivity's two injected fields, the view-model factory and the client
 * logger, with one static method each. injectMembers is empty, so only these methods set them.
 */
package com.naver.series.feature.cookie.history.cancel;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.feature.cookie.history.cancel.viewmodel.BundleUsingCancelViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BundleUsingCancelActivity_MembersInjector implements MembersInjector<BundleUsingCancelActivity> {
  @Override
  public void injectMembers(BundleUsingCancelActivity instance) {
  }

  /**
   * Stores the factory on the activity exactly as given, with no null check.
   */
  public static void injectViewModelFactory(BundleUsingCancelActivity instance, BundleUsingCancelViewModel.BundleUsingCancelViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectClientLogger(BundleUsingCancelActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
