/*
 * Creates InduceRatingRepositoryImpl objects from a shared-preference wrapper, a ServiceClock and
 * ApplicationInfo. get() takes one value from each provider and hands them to newInstance, which
 * calls the constructor with the same argument order.
 */
package com.naver.series.data.inducerating.repository;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other factories here, the scope metadata is empty, so no scope annotation is recorded
 * for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InduceRatingRepositoryImpl_Factory implements Factory<InduceRatingRepositoryImpl> {
  private Provider<DefaultSharedPreference> preferenceProvider;

  private Provider<ServiceClock> clockProvider;

  private Provider<ApplicationInfo> applicationInfoProvider;

  @Override
  public InduceRatingRepositoryImpl get() {
    return newInstance(preferenceProvider.get(), clockProvider.get(), applicationInfoProvider.get());
  }

  public static InduceRatingRepositoryImpl newInstance(DefaultSharedPreference preference,
      ServiceClock clock, ApplicationInfo applicationInfo) {
    return new InduceRatingRepositoryImpl(preference, clock, applicationInfo);
  }
}
