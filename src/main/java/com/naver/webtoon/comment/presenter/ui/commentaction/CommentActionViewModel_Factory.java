/*
 * Builds CommentActionViewModel objects from eight graph dependencies plus one
 * CommentStateProvider supplied by the caller. The constructor stores eight providers, and get
 * resolves them at call time and passes them, with the caller's state provider, to newInstance,
 * which calls the view-model constructor. The class implements no Factory interface because it
 * needs a caller argument, so CommentActionViewModel_Factory_Impl wraps it.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction;

import com.naver.webtoon.comment.domain.repository.CommentActionRepository;
import com.naver.webtoon.comment.domain.repository.UserRepository;
import com.naver.webtoon.comment.domain.usecase.GetCleanBotStateUseCase;
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase;
import com.naver.webtoon.comment.domain.usecase.GetPageUseCase;
import com.naver.webtoon.comment.domain.usecase.GetUmonReportInfoUseCase;
import com.naver.webtoon.comment.domain.usecase.SetCleanBotStateUseCase;
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter;
import com.naver.webtoon.comment.state.CommentStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentActionViewModel_Factory {
  /**
   * Providers are kept unresolved, so each get call requests every dependency again and builds a
   * separate view model.
   */
  private Provider<LibraryEventEmitter> libraryEventEmitterProvider;

  private Provider<CommentActionRepository> commentActionRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUmonReportInfoUseCase> getUmonReportInfoUseCaseProvider;

  private Provider<GetCleanBotStateUseCase> getCleanBotStateUseCaseProvider;

  private Provider<SetCleanBotStateUseCase> setCleanBotStateUseCaseProvider;

  private Provider<GetPageUseCase> getPageUseCaseProvider;

  private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  /**
   * Stores the eight providers in the same order as the view model's constructor parameters,
   * without resolving any of them.
   */
  public CommentActionViewModel_Factory(
      Provider<LibraryEventEmitter> libraryEventEmitterProvider,
      Provider<CommentActionRepository> commentActionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GetUmonReportInfoUseCase> getUmonReportInfoUseCaseProvider,
      Provider<GetCleanBotStateUseCase> getCleanBotStateUseCaseProvider,
      Provider<SetCleanBotStateUseCase> setCleanBotStateUseCaseProvider,
      Provider<GetPageUseCase> getPageUseCaseProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider) {
    this.libraryEventEmitterProvider = libraryEventEmitterProvider;
    this.commentActionRepositoryProvider = commentActionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getUmonReportInfoUseCaseProvider = getUmonReportInfoUseCaseProvider;
    this.getCleanBotStateUseCaseProvider = getCleanBotStateUseCaseProvider;
    this.setCleanBotStateUseCaseProvider = setCleanBotStateUseCaseProvider;
    this.getPageUseCaseProvider = getPageUseCaseProvider;
    this.getMyUserUseCaseProvider = getMyUserUseCaseProvider;
  }

  /**
   * Unlike the other dependencies, stateProvider comes from the caller and goes last to the
   * constructor. Arguments are evaluated left to right, so libraryEventEmitter is requested first
   * and getMyUserUseCase last. An exception from any provider stops construction before the view
   * model exists.
   */
  public CommentActionViewModel get(CommentStateProvider stateProvider) {
    return newInstance(libraryEventEmitterProvider.get(), commentActionRepositoryProvider.get(), userRepositoryProvider.get(), getUmonReportInfoUseCaseProvider.get(), getCleanBotStateUseCaseProvider.get(), setCleanBotStateUseCaseProvider.get(), getPageUseCaseProvider.get(), getMyUserUseCaseProvider.get(), stateProvider);
  }

  /**
   * The parameter order mirrors the constructor exactly, with the caller-supplied state provider
   * in ninth position. Any change to the constructor's parameters must be matched here and in get.
   */
  public static CommentActionViewModel newInstance(LibraryEventEmitter libraryEventEmitter,
      CommentActionRepository commentActionRepository, UserRepository userRepository,
      GetUmonReportInfoUseCase getUmonReportInfoUseCase,
      GetCleanBotStateUseCase getCleanBotStateUseCase,
      SetCleanBotStateUseCase setCleanBotStateUseCase, GetPageUseCase getPageUseCase,
      GetMyUserUseCase getMyUserUseCase, CommentStateProvider stateProvider) {
    return new CommentActionViewModel(libraryEventEmitter, commentActionRepository, userRepository, getUmonReportInfoUseCase, getCleanBotStateUseCase, setCleanBotStateUseCase, getPageUseCase, getMyUserUseCase, stateProvider);
  }
}
