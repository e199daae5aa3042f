/*
 * Supplies PrepareDrmFileReplacementIfRecoverableUseCase instances for Dagger from a provider of
 * PrepareDrmFileReplacementUseCase and a Logger provider. Each get() call resolves both and passes
 * them to newInstance.
 */
package com.naver.series.domain.viewer;

import com.naver.series.core.architecture.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrepareDrmFileReplacementIfRecoverableUseCase_Factory implements Factory<PrepareDrmFileReplacementIfRecoverableUseCase> {
  /**
   * Any Factory<PrepareDrmFileReplacementUseCase> fits here, including
   * PrepareDrmFileReplacementUseCase_Factory. When wired to that factory, each get() here also
   * builds a new inner use case and resolves its three repositories.
   */
  private final Provider<PrepareDrmFileReplacementUseCase> prepareDrmFileReplacementUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public PrepareDrmFileReplacementIfRecoverableUseCase_Factory(
      Provider<PrepareDrmFileReplacementUseCase> prepareDrmFileReplacementUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.prepareDrmFileReplacementUseCaseProvider = prepareDrmFileReplacementUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PrepareDrmFileReplacementIfRecoverableUseCase get() {
    return newInstance(prepareDrmFileReplacementUseCaseProvider.get(), loggerProvider.get());
  }

  public static PrepareDrmFileReplacementIfRecoverableUseCase newInstance(
      PrepareDrmFileReplacementUseCase prepareDrmFileReplacementUseCase, Logger logger) {
    return new PrepareDrmFileReplacementIfRecoverableUseCase(prepareDrmFileReplacementUseCase, logger);
  }
}
