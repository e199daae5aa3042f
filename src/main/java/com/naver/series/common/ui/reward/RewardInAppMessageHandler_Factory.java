/*
 * Builds RewardInAppMessageHandler instances for Dagger from three use-case providers. The
 * constructor and create only store the providers. Each get() call takes one value from every
 * provider, in the order the constructor declares them, and passes them to newInstance, which
 * calls the handler's constructor directly.
 */
package com.naver.series.common.ui.reward;

import com.naver.series.domain.reward.ConsumeRewardMissionViewerCloseUseCase;
import com.naver.series.domain.reward.ListenRewardMissionViewerCloseUseCase;
import com.naver.series.domain.reward.PostRewardMissionViewerCloseShownUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RewardInAppMessageHandler_Factory implements Factory<RewardInAppMessageHandler> {
  // The providers are read only inside get(), so nothing is resolved when the factory itself is
  // built.
  private Provider<ListenRewardMissionViewerCloseUseCase> listenRewardMissionViewerCloseUseCaseProvider;

  private Provider<ConsumeRewardMissionViewerCloseUseCase> consumeRewardMissionViewerCloseUseCaseProvider;

  private Provider<PostRewardMissionViewerCloseShownUseCase> postRewardMissionViewerCloseShownUseCaseProvider;

  public RewardInAppMessageHandler_Factory(
      Provider<ListenRewardMissionViewerCloseUseCase> listenRewardMissionViewerCloseUseCaseProvider,
      Provider<ConsumeRewardMissionViewerCloseUseCase> consumeRewardMissionViewerCloseUseCaseProvider,
      Provider<PostRewardMissionViewerCloseShownUseCase> postRewardMissionViewerCloseShownUseCaseProvider) {
    this.listenRewardMissionViewerCloseUseCaseProvider = listenRewardMissionViewerCloseUseCaseProvider;
    this.consumeRewardMissionViewerCloseUseCaseProvider = consumeRewardMissionViewerCloseUseCaseProvider;
    this.postRewardMissionViewerCloseShownUseCaseProvider = postRewardMissionViewerCloseShownUseCaseProvider;
  }

  // Static form of the constructor that takes the same three providers in the same order. It adds
  // no null checks, so a null provider only fails later, when get() dereferences it.
  public static RewardInAppMessageHandler_Factory create(
      Provider<ListenRewardMissionViewerCloseUseCase> listenRewardMissionViewerCloseUseCaseProvider,
      Provider<ConsumeRewardMissionViewerCloseUseCase> consumeRewardMissionViewerCloseUseCaseProvider,
      Provider<PostRewardMissionViewerCloseShownUseCase> postRewardMissionViewerCloseShownUseCaseProvider) {
    return new RewardInAppMessageHandler_Factory(listenRewardMissionViewerCloseUseCaseProvider, consumeRewardMissionViewerCloseUseCaseProvider, postRewardMissionViewerCloseShownUseCaseProvider);
  }

  @Override
  public RewardInAppMessageHandler get() {
    // Each call asks all three providers again. Whether handlers end up sharing use-case objects
    // therefore depends on how those providers are bound, not on this factory.
    return newInstance(listenRewardMissionViewerCloseUseCaseProvider.get(), consumeRewardMissionViewerCloseUseCaseProvider.get(), postRewardMissionViewerCloseShownUseCaseProvider.get());
  }

  // Lets a caller that already holds the three use cases build a handler without providers.
  // Because get() also goes through here, both paths construct the handler the same way.
  public static RewardInAppMessageHandler newInstance(
      ListenRewardMissionViewerCloseUseCase listenRewardMissionViewerCloseUseCase,
      ConsumeRewardMissionViewerCloseUseCase consumeRewardMissionViewerCloseUseCase,
      PostRewardMissionViewerCloseShownUseCase postRewardMissionViewerCloseShownUseCase) {
    return new RewardInAppMessageHandler(listenRewardMissionViewerCloseUseCase, consumeRewardMissionViewerCloseUseCase, postRewardMissionViewerCloseShownUseCase);
  }
}
