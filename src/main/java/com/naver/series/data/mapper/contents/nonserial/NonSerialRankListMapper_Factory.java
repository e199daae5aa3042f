/*
 * Builds NonSerialRankListMapper objects for Dagger, passing each one a RankedContentsMapper taken
 * from the stored provider. Unlike the no-dependency factories, create returns a new factory per
 * call instead of a shared one. newInstance lets callers build the mapper straight from a
 * RankedContentsMapper they already hold.
 */
package com.naver.series.data.mapper.contents.nonserial;

import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NonSerialRankListMapper_Factory implements Factory<NonSerialRankListMapper> {
  // The provider is asked again on every get call. Whether the mappers end up sharing one
  // RankedContentsMapper therefore depends on how that provider is bound.
  private final Provider<RankedContentsMapper> rankedContentsMapperProvider;

  public NonSerialRankListMapper_Factory(
      Provider<RankedContentsMapper> rankedContentsMapperProvider) {
    this.rankedContentsMapperProvider = rankedContentsMapperProvider;
  }

  @Override
  public NonSerialRankListMapper get() {
    return newInstance(rankedContentsMapperProvider.get());
  }

  public static NonSerialRankListMapper_Factory create(
      Provider<RankedContentsMapper> rankedContentsMapperProvider) {
    return new NonSerialRankListMapper_Factory(rankedContentsMapperProvider);
  }

  public static NonSerialRankListMapper newInstance(RankedContentsMapper rankedContentsMapper) {
    return new NonSerialRankListMapper(rankedContentsMapper);
  }
}
