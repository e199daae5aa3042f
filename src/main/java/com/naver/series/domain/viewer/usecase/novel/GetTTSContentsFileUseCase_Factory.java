/*
 * Assembles GetTTSContentsFileUseCase from four dependencies: two SingleStateRepository instances,
 * the novel viewer download repository and the DRM file repository. The qualifier metadata lists
 * the LoginRepository and NovelViewerTTSStateRepository qualifiers, which is how the two
 * same-typed repositories are told apart. get() resolves all four providers and passes them in a
 * fixed order to newInstance.
 */
package com.naver.series.domain.viewer.usecase.novel;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DRMFileRepository;
import com.naver.series.domain.repository.download.NovelViewerDownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.LoginRepository",
    "com.naver.series.core.architecture.qualifier.NovelViewerTTSStateRepository"
})
@DaggerGenerated
public final class GetTTSContentsFileUseCase_Factory implements Factory<GetTTSContentsFileUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  // This field has the same type as the one above, so only position distinguishes them. Swapping
  // the two in get() or in newInstance would still compile but would give the use case the wrong
  // repository in each slot.
  private Provider<SingleStateRepository> secondSingleStateRepositoryProvider;

  private Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider;

  private Provider<DRMFileRepository> drmFileRepositoryProvider;

  public static GetTTSContentsFileUseCase newInstance(SingleStateRepository singleStateRepository,
      SingleStateRepository secondSingleStateRepository,
      NovelViewerDownloadRepository novelViewerDownloadRepository,
      DRMFileRepository drmFileRepository) {
    return new GetTTSContentsFileUseCase(singleStateRepository, secondSingleStateRepository, novelViewerDownloadRepository, drmFileRepository);
  }

  @Override
  public GetTTSContentsFileUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), secondSingleStateRepositoryProvider.get(), novelViewerDownloadRepositoryProvider.get(), drmFileRepositoryProvider.get());
  }
}
