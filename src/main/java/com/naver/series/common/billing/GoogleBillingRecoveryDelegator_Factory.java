/*
 * Builds a GoogleBillingRecoveryDelegator around a GoogleBillingLifecycle: get() takes the
 * lifecycle from its provider, and newInstance passes it to the constructor.
 */
package com.naver.series.common.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GoogleBillingRecoveryDelegator_Factory implements Factory<GoogleBillingRecoveryDelegator> {
  private Provider<GoogleBillingLifecycle> lifecycleProvider;

  /**
   * Asks the lifecycle provider on every call; newInstance alone accepts a lifecycle directly.
   */
  @Override
  public GoogleBillingRecoveryDelegator get() {
    return newInstance(lifecycleProvider.get());
  }

  public static GoogleBillingRecoveryDelegator newInstance(
      GoogleBillingLifecycle lifecycle) {
    return new GoogleBillingRecoveryDelegator(lifecycle);
  }
}
