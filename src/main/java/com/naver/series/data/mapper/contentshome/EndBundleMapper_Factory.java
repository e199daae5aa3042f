/*
 * Builds EndBundleMapper objects from a single BundleTypeMapper dependency. Callers obtain the
 * factory through create because the constructor is private, then call get for each mapper.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EndBundleMapper_Factory implements Factory<EndBundleMapper> {
  /**
   * Kept as a provider so the BundleTypeMapper is looked up on each get call rather than when the
   * factory is built.
   */
  private Provider<BundleTypeMapper> bundleTypeMapperProvider;

  private EndBundleMapper_Factory(Provider<BundleTypeMapper> bundleTypeMapperProvider) {
    this.bundleTypeMapperProvider = bundleTypeMapperProvider;
  }

  public static EndBundleMapper_Factory create(
      Provider<BundleTypeMapper> bundleTypeMapperProvider) {
    return new EndBundleMapper_Factory(bundleTypeMapperProvider);
  }

  @Override
  public EndBundleMapper get() {
    // Each call resolves the provider once and constructs a new EndBundleMapper around the result.
    return newInstance(bundleTypeMapperProvider.get());
  }

  public static EndBundleMapper newInstance(BundleTypeMapper bundleTypeMapper) {
    return new EndBundleMapper(bundleTypeMapper);
  }
}
