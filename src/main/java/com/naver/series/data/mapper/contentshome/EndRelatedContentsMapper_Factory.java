/*
 * Builds EndRelatedContentsMapper objects, each wrapping an EndRelatedContentsItemMapper taken
 * from a provider. The private constructor means callers go through create, and every get call
 * constructs a new mapper.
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
public final class EndRelatedContentsMapper_Factory implements Factory<EndRelatedContentsMapper> {
  /**
   * The item mapper is resolved lazily, on each get call.
   */
  private Provider<EndRelatedContentsItemMapper> endRelatedContentsItemMapperProvider;

  /**
   * Private, so the only external entry point is the static create method.
   */
  private EndRelatedContentsMapper_Factory(
      Provider<EndRelatedContentsItemMapper> endRelatedContentsItemMapperProvider) {
    this.endRelatedContentsItemMapperProvider = endRelatedContentsItemMapperProvider;
  }

  public static EndRelatedContentsMapper_Factory create(
      Provider<EndRelatedContentsItemMapper> endRelatedContentsItemMapperProvider) {
    return new EndRelatedContentsMapper_Factory(endRelatedContentsItemMapperProvider);
  }

  @Override
  public EndRelatedContentsMapper get() {
    // Asks the provider for the item mapper each time. Whether successive mappers share one item
    // mapper is therefore decided by the provider, not by this factory.
    return newInstance(endRelatedContentsItemMapperProvider.get());
  }

  public static EndRelatedContentsMapper newInstance(
      EndRelatedContentsItemMapper endRelatedContentsItemMapper) {
    return new EndRelatedContentsMapper(endRelatedContentsItemMapper);
  }
}
