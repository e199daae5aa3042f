/*
 * Supplies GetBundleVolumePagedListUseCase instances backed by a BundleVolumeListRepository taken
 * from the injected provider.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.BundleVolumeListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBundleVolumePagedListUseCase_Factory implements Factory<GetBundleVolumePagedListUseCase> {
  private final Provider<BundleVolumeListRepository> repositoryProvider;

  public GetBundleVolumePagedListUseCase_Factory(
      Provider<BundleVolumeListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBundleVolumePagedListUseCase get() {
    // A new use case is constructed on each call. Whether the repository it receives is the same
    // object every time is decided by the provider, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetBundleVolumePagedListUseCase newInstance(BundleVolumeListRepository repository) {
    return new GetBundleVolumePagedListUseCase(repository);
  }
}
