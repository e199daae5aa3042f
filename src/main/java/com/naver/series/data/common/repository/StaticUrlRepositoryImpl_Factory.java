/*
 * Supplies StaticUrlRepositoryImpl to Dagger from two providers, a DefaultSharedPreference and an
 * ApplicationInfo. get() resolves them in that order and passes both to newInstance, which calls
 * the repository constructor.
 */
package com.naver.series.data.common.repository;

import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StaticUrlRepositoryImpl_Factory implements Factory<StaticUrlRepositoryImpl> {
  private Provider<DefaultSharedPreference> preferenceProvider;

  private Provider<ApplicationInfo> applicationInfoProvider;

  /**
   * Keeps the providers unresolved, so the preference store and application info are not fetched
   * until the first get() call.
   */
  public StaticUrlRepositoryImpl_Factory(Provider<DefaultSharedPreference> preferenceProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.preferenceProvider = preferenceProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public StaticUrlRepositoryImpl get() {
    return newInstance(preferenceProvider.get(), applicationInfoProvider.get());
  }

  public static StaticUrlRepositoryImpl newInstance(DefaultSharedPreference preference,
      ApplicationInfo applicationInfo) {
    return new StaticUrlRepositoryImpl(preference, applicationInfo);
  }
}
