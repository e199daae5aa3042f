/*
 * Produces ReceiveRewardCookiePieceResultMapper objects for Dagger, giving each one the
 * InAppMessageContentMapper that a provider returns when get is called.
 */
package com.naver.series.data.mapper.reward;

import com.naver.series.data.mapper.message.InAppMessageContentMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ReceiveRewardCookiePieceResultMapper_Factory implements Factory<ReceiveRewardCookiePieceResultMapper> {
  private Provider<InAppMessageContentMapper> inAppMessageContentMapperProvider;

  @Override
  public ReceiveRewardCookiePieceResultMapper get() {
    // The provider is queried on every call, so each mapper gets whatever instance that provider
    // returns at that moment.
    return newInstance(inAppMessageContentMapperProvider.get());
  }

  public static ReceiveRewardCookiePieceResultMapper newInstance(
      InAppMessageContentMapper inAppMessageContentMapper) {
    return new ReceiveRewardCookiePieceResultMapper(inAppMessageContentMapper);
  }
}
