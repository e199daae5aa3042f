/*
 * Supplies ContentsListMapper objects to Dagger, each wrapping one ContentsMapper. The factory is
 * built only through create(), which stores a ContentsMapper provider. get() resolves that
 * provider on each call and passes the result into a new list mapper.
 */
package com.naver.series.data.mapper.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsListMapper_Factory implements Factory<ContentsListMapper> {
  private Provider<ContentsMapper> contentsMapperProvider;

  /**
   * Private, so create() is the only way to obtain this factory.
   */
  private ContentsListMapper_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  public static ContentsListMapper_Factory create(
      Provider<ContentsMapper> contentsMapperProvider) {
    return new ContentsListMapper_Factory(contentsMapperProvider);
  }

  @Override
  public ContentsListMapper get() {
    // The provider is consulted here rather than when the factory is made, so which ContentsMapper
    // is used depends on the provider at call time.
    return newInstance(contentsMapperProvider.get());
  }

  public static ContentsListMapper newInstance(ContentsMapper contentsMapper) {
    return new ContentsListMapper(contentsMapper);
  }
}
