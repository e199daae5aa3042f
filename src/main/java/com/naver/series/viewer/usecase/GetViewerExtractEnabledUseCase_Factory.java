/*
 * Supplies GetViewerExtractEnabledUseCase to Dagger. get pulls a ViewerExtractRepository from the
 * provider on each call and gives it to newInstance, which constructs the use case.
 */
package com.naver.series.viewer.usecase;

import com.naver.series.data.repository.viewer.ViewerExtractRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetViewerExtractEnabledUseCase_Factory implements Factory<GetViewerExtractEnabledUseCase> {
  private final Provider<ViewerExtractRepository> repositoryProvider;

  public GetViewerExtractEnabledUseCase_Factory(
      Provider<ViewerExtractRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetViewerExtractEnabledUseCase get() {
    // Builds a fresh use case on each call; the factory itself holds only the provider and no use
    // case instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetViewerExtractEnabledUseCase_Factory create(
      Provider<ViewerExtractRepository> repositoryProvider) {
    return new GetViewerExtractEnabledUseCase_Factory(repositoryProvider);
  }

  // Entry point that needs no provider, for building the use case from an existing repository.
  public static GetViewerExtractEnabledUseCase newInstance(
      ViewerExtractRepository viewerExtractRepository) {
    return new GetViewerExtractEnabledUseCase(viewerExtractRepository);
  }
}
