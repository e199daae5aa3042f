/*
 * Produces GetMaxReadVolumeOrderNoUseCase objects, each constructed with the
 * ContentsHomeRepository returned by the stored provider.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.ContentsHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMaxReadVolumeOrderNoUseCase_Factory implements Factory<GetMaxReadVolumeOrderNoUseCase> {
  private final Provider<ContentsHomeRepository> repositoryProvider;

  public GetMaxReadVolumeOrderNoUseCase_Factory(
      Provider<ContentsHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMaxReadVolumeOrderNoUseCase get() {
    // Delegates to the static newInstance, so provider-based and direct construction share one
    // code path. No instance is kept between calls.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Usable without Dagger when a repository is already at hand.
   */
  public static GetMaxReadVolumeOrderNoUseCase newInstance(ContentsHomeRepository repository) {
    return new GetMaxReadVolumeOrderNoUseCase(repository);
  }
}
