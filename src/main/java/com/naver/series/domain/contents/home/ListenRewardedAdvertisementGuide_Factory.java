/*
 * Supplies ListenRewardedAdvertisementGuide objects to Dagger by resolving a
 * RewardedAdvertisementRepository provider and passing the repository to the guide's constructor
 * each time get() runs.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.RewardedAdvertisementRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenRewardedAdvertisementGuide_Factory implements Factory<ListenRewardedAdvertisementGuide> {
  /**
   * Provider for the only dependency; it is read on every get() call rather than once.
   */
  private Provider<RewardedAdvertisementRepository> rewardedAdvertisementRepositoryProvider;

  public ListenRewardedAdvertisementGuide_Factory(
      Provider<RewardedAdvertisementRepository> rewardedAdvertisementRepositoryProvider) {
    this.rewardedAdvertisementRepositoryProvider = rewardedAdvertisementRepositoryProvider;
  }

  @Override
  public ListenRewardedAdvertisementGuide get() {
    return newInstance(rewardedAdvertisementRepositoryProvider.get());
  }

  /**
   * Builds a guide directly from a repository the caller already holds, with no provider lookup.
   */
  public static ListenRewardedAdvertisementGuide newInstance(
      RewardedAdvertisementRepository rewardedAdvertisementRepository) {
    return new ListenRewardedAdvertisementGuide(rewardedAdvertisementRepository);
  }
}
