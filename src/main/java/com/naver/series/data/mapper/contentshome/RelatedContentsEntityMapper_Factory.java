/*
 * Builds RelatedContentsEntityMapper objects, each wrapping a RelatedContentsInfoEntityMapper
 * taken from a provider. The provider is stored when the factory is built and resolved again on
 * every get call.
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
public final class RelatedContentsEntityMapper_Factory implements Factory<RelatedContentsEntityMapper> {
  private Provider<RelatedContentsInfoEntityMapper> relatedContentsInfoEntityMapperProvider;

  /**
   * This constructor is public and is the only way shown to build this factory, since the class
   * has no create method.
   */
  public RelatedContentsEntityMapper_Factory(
      Provider<RelatedContentsInfoEntityMapper> relatedContentsInfoEntityMapperProvider) {
    this.relatedContentsInfoEntityMapperProvider = relatedContentsInfoEntityMapperProvider;
  }

  @Override
  public RelatedContentsEntityMapper get() {
    // Resolves the provider once per call and builds a new mapper. The factory stores no result.
    return newInstance(relatedContentsInfoEntityMapperProvider.get());
  }

  public static RelatedContentsEntityMapper newInstance(
      RelatedContentsInfoEntityMapper relatedContentsInfoEntityMapper) {
    return new RelatedContentsEntityMapper(relatedContentsInfoEntityMapper);
  }
}
