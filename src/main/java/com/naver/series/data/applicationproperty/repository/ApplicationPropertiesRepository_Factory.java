/*
 * Dagger Factory for ApplicationPropertiesRepository, whose one dependency is ApplicationInfo.
 * Either create or the public constructor wraps the provider. Each get() asks the provider for an
 * ApplicationInfo and builds a new repository through newInstance. newInstance can also be called
 * directly with an ApplicationInfo already in hand.
 */
package com.naver.series.data.applicationproperty.repository;

import com.naver.series.core.environment.ApplicationInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationPropertiesRepository_Factory implements Factory<ApplicationPropertiesRepository> {
  private Provider<ApplicationInfo> applicationInfoProvider;

  public ApplicationPropertiesRepository_Factory(Provider<ApplicationInfo> applicationInfoProvider) {
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public ApplicationPropertiesRepository get() {
    // The provider is queried on every get(). Whether the same ApplicationInfo comes back depends
    // on that provider's own scoping, not on this factory.
    return newInstance(applicationInfoProvider.get());
  }

  public static ApplicationPropertiesRepository_Factory create(
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new ApplicationPropertiesRepository_Factory(applicationInfoProvider);
  }

  public static ApplicationPropertiesRepository newInstance(ApplicationInfo applicationInfo) {
    return new ApplicationPropertiesRepository(applicationInfo);
  }
}
