/*
 * Builds CommentSdkViewModel objects by combining one value passed in at call time, the
 * CommentStateProvider, with three dependencies pulled from stored providers. get resolves each
 * provider afresh and hands everything to newInstance, which calls the constructor with its
 * arguments in a fixed order.
 */
package com.naver.webtoon.comment.presenter.ui;

import com.naver.webtoon.comment.domain.repository.UserRepository;
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase;
import com.naver.webtoon.comment.state.CommentStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentSdkViewModel_Factory {
  /**
   * The fields keep providers, not resolved values, so each get call asks them again and every
   * view model gets its own lookups.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  private Provider<CommentConfigLoader> commentConfigLoaderProvider;

  public CommentSdkViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider,
      Provider<CommentConfigLoader> commentConfigLoaderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.getMyUserUseCaseProvider = getMyUserUseCaseProvider;
    this.commentConfigLoaderProvider = commentConfigLoaderProvider;
  }

  /**
   * The state provider comes from the caller and not from the graph. The other three dependencies
   * are fetched here in constructor order: user repository, my-user use case, then config loader.
   */
  public CommentSdkViewModel get(CommentStateProvider stateProvider) {
    return newInstance(stateProvider, userRepositoryProvider.get(), getMyUserUseCaseProvider.get(), commentConfigLoaderProvider.get());
  }

  public static CommentSdkViewModel newInstance(CommentStateProvider stateProvider,
      UserRepository userRepository, GetMyUserUseCase getMyUserUseCase,
      CommentConfigLoader commentConfigLoader) {
    return new CommentSdkViewModel(stateProvider, userRepository, getMyUserUseCase, commentConfigLoader);
  }
}
