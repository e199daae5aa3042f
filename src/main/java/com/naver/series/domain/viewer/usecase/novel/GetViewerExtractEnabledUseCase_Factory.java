/*
 * Supplies GetViewerExtractEnabledUseCase with the viewer extract repository and a Logger. get()
 * resolves both providers, repository first, and passes them to newInstance in that same order.
 */
package com.naver.series.domain.viewer.usecase.novel;

import com.naver.series.core.architecture.Logger;
import com.naver.series.domain.repository.viewer.ViewerExtractRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetViewerExtractEnabledUseCase_Factory implements Factory<GetViewerExtractEnabledUseCase> {
  private Provider<ViewerExtractRepository> viewerExtractRepositoryProvider;

  private Provider<Logger> loggerProvider;

  /**
   * Builds the use case from ready objects with no provider lookup.
   */
  public static GetViewerExtractEnabledUseCase newInstance(
      ViewerExtractRepository viewerExtractRepository, Logger logger) {
    return new GetViewerExtractEnabledUseCase(viewerExtractRepository, logger);
  }

  @Override
  public GetViewerExtractEnabledUseCase get() {
    return newInstance(viewerExtractRepositoryProvider.get(), loggerProvider.get());
  }
}
