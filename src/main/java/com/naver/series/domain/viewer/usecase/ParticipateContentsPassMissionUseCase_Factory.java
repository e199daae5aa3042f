/*
 * Supplies ParticipateContentsPassMissionUseCase instances backed by a
 * ContentsDownloadMissionRepository. The factory stores only the repository provider. get()
 * resolves the repository when it is called and hands it to newInstance, which always constructs a
 * new use case.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ContentsDownloadMissionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParticipateContentsPassMissionUseCase_Factory implements Factory<ParticipateContentsPassMissionUseCase> {
  private final Provider<ContentsDownloadMissionRepository> repositoryProvider;

  public ParticipateContentsPassMissionUseCase_Factory(
      Provider<ContentsDownloadMissionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParticipateContentsPassMissionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static helper that builds the use case straight from a repository, skipping the provider;
   * get() routes through it as well.
   */
  public static ParticipateContentsPassMissionUseCase newInstance(
      ContentsDownloadMissionRepository repository) {
    return new ParticipateContentsPassMissionUseCase(repository);
  }
}
