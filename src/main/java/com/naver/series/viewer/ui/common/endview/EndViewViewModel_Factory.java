/*
 * Builds EndViewViewModel instances from three use cases held as providers: a best-comment use
 * case, a concern use case and one that sends viewer impression logs. get() pulls one value from
 * each provider and passes them to newInstance, which calls the constructor directly; create()
 * only stores the providers. Each get() builds a new view model, so reuse depends on whoever holds
 * the result.
 */
package com.naver.series.viewer.ui.common.endview;

import com.naver.series.comment.usecase.BestCommentUseCase;
import com.naver.series.domain.logging.airs.SendViewerImpressionAirsLogUseCase;
import com.naver.series.freebox.hourlyfree.ConcernUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EndViewViewModel_Factory implements Factory<EndViewViewModel> {
  private final Provider<BestCommentUseCase> bestCommentUseCaseProvider;

  private final Provider<ConcernUseCase> concernUseCaseProvider;

  private final Provider<SendViewerImpressionAirsLogUseCase> sendViewerImpressionAirsLogUseCaseProvider;

  public EndViewViewModel_Factory(Provider<BestCommentUseCase> bestCommentUseCaseProvider,
      Provider<ConcernUseCase> concernUseCaseProvider,
      Provider<SendViewerImpressionAirsLogUseCase> sendViewerImpressionAirsLogUseCaseProvider) {
    this.bestCommentUseCaseProvider = bestCommentUseCaseProvider;
    this.concernUseCaseProvider = concernUseCaseProvider;
    this.sendViewerImpressionAirsLogUseCaseProvider = sendViewerImpressionAirsLogUseCaseProvider;
  }

  @Override
  public EndViewViewModel get() {
    // The argument order must match the EndViewViewModel constructor: best comment, then concern,
    // then impression log.
    return newInstance(bestCommentUseCaseProvider.get(), concernUseCaseProvider.get(), sendViewerImpressionAirsLogUseCaseProvider.get());
  }

  public static EndViewViewModel_Factory create(
      Provider<BestCommentUseCase> bestCommentUseCaseProvider,
      Provider<ConcernUseCase> concernUseCaseProvider,
      Provider<SendViewerImpressionAirsLogUseCase> sendViewerImpressionAirsLogUseCaseProvider) {
    return new EndViewViewModel_Factory(bestCommentUseCaseProvider, concernUseCaseProvider, sendViewerImpressionAirsLogUseCaseProvider);
  }

  /**
   * This can be used without providers when the three use cases are already in hand; it does no
   * checks of its own.
   */
  public static EndViewViewModel newInstance(BestCommentUseCase bestCommentUseCase,
      ConcernUseCase concernUseCase,
      SendViewerImpressionAirsLogUseCase sendViewerImpressionAirsLogUseCase) {
    return new EndViewViewModel(bestCommentUseCase, concernUseCase, sendViewerImpressionAirsLogUseCase);
  }
}
