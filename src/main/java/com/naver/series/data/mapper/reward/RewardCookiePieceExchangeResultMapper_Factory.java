/*
 * Builds RewardCookiePieceExchangeResultMapper instances for Dagger; their only dependency is
 * StyledTextSpanMapper. get pulls that dependency from the provider and delegates construction to
 * newInstance.
 */
package com.naver.series.data.mapper.reward;

import com.naver.series.data.mapper.common.StyledTextSpanMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardCookiePieceExchangeResultMapper_Factory implements Factory<RewardCookiePieceExchangeResultMapper> {
  private Provider<StyledTextSpanMapper> styledTextSpanMapperProvider;

  @Override
  public RewardCookiePieceExchangeResultMapper get() {
    return newInstance(styledTextSpanMapperProvider.get());
  }

  /**
   * Static route to the same constructor for code that supplies the span mapper itself, bypassing
   * any provider.
   */
  public static RewardCookiePieceExchangeResultMapper newInstance(
      StyledTextSpanMapper styledTextSpanMapper) {
    return new RewardCookiePieceExchangeResultMapper(styledTextSpanMapper);
  }
}
