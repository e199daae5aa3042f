/*
 * Supplies DestinyMapper objects to Dagger's graph from a StyledTextSpanMapper and an
 * IntegrationLogMapper. get() resolves the span mapper first and the log mapper second, and
 * newInstance hands both to the constructor in that order.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.common.StyledTextSpanMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DestinyMapper_Factory implements Factory<DestinyMapper> {
  private final Provider<StyledTextSpanMapper> styledTextSpanMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public DestinyMapper_Factory(Provider<StyledTextSpanMapper> styledTextSpanMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.styledTextSpanMapperProvider = styledTextSpanMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public DestinyMapper get() {
    // Each call builds a new DestinyMapper. The singleton marker above is metadata only, and this
    // method holds no cached result.
    return newInstance(styledTextSpanMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static DestinyMapper newInstance(StyledTextSpanMapper styledTextSpanMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new DestinyMapper(styledTextSpanMapper, integrationLogMapper);
  }
}
