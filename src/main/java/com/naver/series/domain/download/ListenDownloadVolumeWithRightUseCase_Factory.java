/*
 * Supplies ListenDownloadVolumeWithRightUseCase from a SingleStateRepository provider and a
 * LegacyDownloadVolumeRepository provider. Each get() call resolves both and builds a new use
 * case.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.contentshome.LegacyDownloadVolumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that a dependency is bound under the LoginRepository qualifier.
 * Dagger must supply that qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenDownloadVolumeWithRightUseCase_Factory implements Factory<ListenDownloadVolumeWithRightUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  /**
   * This provider yields the LegacyDownloadVolumeRepository type, from the contentshome package,
   * rather than the DownloadVolumeRepository that the other download factories use.
   */
  private final Provider<LegacyDownloadVolumeRepository> legacyDownloadVolumeRepositoryProvider;

  public ListenDownloadVolumeWithRightUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<LegacyDownloadVolumeRepository> legacyDownloadVolumeRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.legacyDownloadVolumeRepositoryProvider = legacyDownloadVolumeRepositoryProvider;
  }

  @Override
  public ListenDownloadVolumeWithRightUseCase get() {
    // Both providers are called in argument order on each request, and nothing is cached between
    // calls.
    return newInstance(singleStateRepositoryProvider.get(), legacyDownloadVolumeRepositoryProvider.get());
  }

  public static ListenDownloadVolumeWithRightUseCase newInstance(
      SingleStateRepository singleStateRepository,
      LegacyDownloadVolumeRepository legacyDownloadVolumeRepository) {
    return new ListenDownloadVolumeWithRightUseCase(singleStateRepository, legacyDownloadVolumeRepository);
  }
}
