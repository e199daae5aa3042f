/*
 * Creates GetAdvertisementRewardedTokenUseCase objects and hands each one the
 * RewardedAdvertisementRepository that the stored provider returns.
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
public final class GetAdvertisementRewardedTokenUseCase_Factory implements Factory<GetAdvertisementRewardedTokenUseCase> {
  /**
   * Set once in the constructor and final, so every use case this factory builds draws its
   * repository from the same provider.
   */
  private final Provider<RewardedAdvertisementRepository> repositoryProvider;

  public GetAdvertisementRewardedTokenUseCase_Factory(
      Provider<RewardedAdvertisementRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAdvertisementRewardedTokenUseCase get() {
    // Resolution happens here rather than in the constructor, so the repository is not requested
    // until a use case is actually needed.
    return newInstance(repositoryProvider.get());
  }

  public static GetAdvertisementRewardedTokenUseCase newInstance(
      RewardedAdvertisementRepository repository) {
    return new GetAdvertisementRewardedTokenUseCase(repository);
  }
}
