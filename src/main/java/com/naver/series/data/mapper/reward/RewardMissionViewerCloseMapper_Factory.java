/*
 * Produces RewardMissionViewerCloseMapper objects for Dagger, each built around the
 * InAppMessageContentMapper obtained from a provider when get is called.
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
public final class RewardMissionViewerCloseMapper_Factory implements Factory<RewardMissionViewerCloseMapper> {
  private Provider<InAppMessageContentMapper> inAppMessageContentMapperProvider;

  @Override
  public RewardMissionViewerCloseMapper get() {
    return newInstance(inAppMessageContentMapperProvider.get());
  }

  /**
   * Makes the same constructor call as get without the provider lookup, so it can be used where
   * the content mapper is already built.
   */
  public static RewardMissionViewerCloseMapper newInstance(
      InAppMessageContentMapper inAppMessageContentMapper) {
    return new RewardMissionViewerCloseMapper(inAppMessageContentMapper);
  }
}
