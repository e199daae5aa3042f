/*
 * Supplies GetNextVolumeUseCase instances for Dagger from a ViewerInfoRepository provider and a
 * SingleStateRepository provider. Each get() call resolves both, in that order, and forwards them
 * to newInstance.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetNextVolumeUseCase_Factory implements Factory<GetNextVolumeUseCase> {
  private final Provider<ViewerInfoRepository> viewerInfoRepositoryProvider;

  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  public GetNextVolumeUseCase_Factory(Provider<ViewerInfoRepository> viewerInfoRepositoryProvider,
      Provider<SingleStateRepository> singleStateRepositoryProvider) {
    this.viewerInfoRepositoryProvider = viewerInfoRepositoryProvider;
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
  }

  @Override
  public GetNextVolumeUseCase get() {
    // Two provider calls per get(). Neither provider is touched before the first call, because the
    // constructor only assigns fields.
    return newInstance(viewerInfoRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  public static GetNextVolumeUseCase newInstance(ViewerInfoRepository viewerInfoRepository,
      SingleStateRepository singleStateRepository) {
    return new GetNextVolumeUseCase(viewerInfoRepository, singleStateRepository);
  }
}
