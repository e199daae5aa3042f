/*
 * Supplies GetVolumeFreeUseCase instances for Dagger from a ViewerStarterRepository provider. Each
 * get() call queries the provider and then delegates to newInstance.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ViewerStarterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetVolumeFreeUseCase_Factory implements Factory<GetVolumeFreeUseCase> {
  /**
   * Stored without a null check, so a null provider fails with a NullPointerException only when
   * get() first runs, not at construction.
   */
  private final Provider<ViewerStarterRepository> viewerStarterRepositoryProvider;

  public GetVolumeFreeUseCase_Factory(
      Provider<ViewerStarterRepository> viewerStarterRepositoryProvider) {
    this.viewerStarterRepositoryProvider = viewerStarterRepositoryProvider;
  }

  @Override
  public GetVolumeFreeUseCase get() {
    return newInstance(viewerStarterRepositoryProvider.get());
  }

  public static GetVolumeFreeUseCase newInstance(
      ViewerStarterRepository viewerStarterRepository) {
    return new GetVolumeFreeUseCase(viewerStarterRepository);
  }
}
