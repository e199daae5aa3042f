/*
 * Supplies FortunePopupResultMapper objects to Dagger: get() asks the stored provider for a
 * MoshiBrazeEventMapper and passes it through newInstance to the constructor, so each call builds
 * a new mapper while the dependency's lifetime is left to its provider.
 */
package com.naver.series.viewer.event;

import com.naver.series.data.mapper.braze.MoshiBrazeEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FortunePopupResultMapper_Factory implements Factory<FortunePopupResultMapper> {
  /**
   * Read on every get() call and never cached in this factory.
   */
  private final Provider<MoshiBrazeEventMapper> mapperProvider;

  public FortunePopupResultMapper_Factory(Provider<MoshiBrazeEventMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FortunePopupResultMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static FortunePopupResultMapper_Factory create(
      Provider<MoshiBrazeEventMapper> mapperProvider) {
    return new FortunePopupResultMapper_Factory(mapperProvider);
  }

  public static FortunePopupResultMapper newInstance(MoshiBrazeEventMapper mapper) {
    return new FortunePopupResultMapper(mapper);
  }
}
