/*
 * Builds RewardMissionAdWatchResultMapper instances for Dagger from an InAppMessageMapper supplied
 * by a provider. It takes the message mapper itself, unlike the nearby reward factories that take
 * InAppMessageContentMapper.
 */
package com.naver.series.data.mapper.reward;

import com.naver.series.data.mapper.message.InAppMessageMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardMissionAdWatchResultMapper_Factory implements Factory<RewardMissionAdWatchResultMapper> {
  private Provider<InAppMessageMapper> inAppMessageMapperProvider;

  @Override
  public RewardMissionAdWatchResultMapper get() {
    return newInstance(inAppMessageMapperProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the message mapper.
   */
  public static RewardMissionAdWatchResultMapper newInstance(
      InAppMessageMapper inAppMessageMapper) {
    return new RewardMissionAdWatchResultMapper(inAppMessageMapper);
  }
}
