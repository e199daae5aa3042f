/*
 * Builds WriteCommentViewModel objects from five graph dependencies, with no argument from the
 * caller. create stores the providers through the private constructor, get resolves each one at
 * call time, and newInstance passes the values to the view-model constructor in a fixed order:
 * saved state handle, library event emitter, clean-bot dialog controller, comment action
 * repository, then my-user use case.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction;

import androidx.lifecycle.SavedStateHandle;

import com.naver.webtoon.comment.domain.repository.CommentActionRepository;
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase;
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WriteCommentViewModel_Factory implements Factory<WriteCommentViewModel> {
  /**
   * Providers are stored unresolved, so each get call requests every dependency again and yields a
   * separate view model.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<LibraryEventEmitter> libraryEventEmitterProvider;

  private Provider<WriteCleanBotDialogController> writeCleanBotDialogControllerProvider;

  private Provider<CommentActionRepository> commentActionRepositoryProvider;

  private Provider<GetMyUserUseCase> getMyUserUseCaseProvider;

  /**
   * The constructor is private, so create is the only way code outside this class can obtain a
   * factory.
   */
  private WriteCommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LibraryEventEmitter> libraryEventEmitterProvider,
      Provider<WriteCleanBotDialogController> writeCleanBotDialogControllerProvider,
      Provider<CommentActionRepository> commentActionRepositoryProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.libraryEventEmitterProvider = libraryEventEmitterProvider;
    this.writeCleanBotDialogControllerProvider = writeCleanBotDialogControllerProvider;
    this.commentActionRepositoryProvider = commentActionRepositoryProvider;
    this.getMyUserUseCaseProvider = getMyUserUseCaseProvider;
  }

  /**
   * Only stores the five providers and resolves nothing until get runs.
   */
  public static WriteCommentViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LibraryEventEmitter> libraryEventEmitterProvider,
      Provider<WriteCleanBotDialogController> writeCleanBotDialogControllerProvider,
      Provider<CommentActionRepository> commentActionRepositoryProvider,
      Provider<GetMyUserUseCase> getMyUserUseCaseProvider) {
    return new WriteCommentViewModel_Factory(savedStateHandleProvider, libraryEventEmitterProvider, writeCleanBotDialogControllerProvider, commentActionRepositoryProvider, getMyUserUseCaseProvider);
  }

  /**
   * Providers are resolved left to right in constructor order. An exception from any of them
   * propagates before the view model is built.
   */
  @Override
  public WriteCommentViewModel get() {
    return newInstance(savedStateHandleProvider.get(), libraryEventEmitterProvider.get(), writeCleanBotDialogControllerProvider.get(), commentActionRepositoryProvider.get(), getMyUserUseCaseProvider.get());
  }

  /**
   * Builds the view model straight from resolved values, so it does not touch any provider.
   */
  public static WriteCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      LibraryEventEmitter libraryEventEmitter,
      WriteCleanBotDialogController writeCleanBotDialogController,
      CommentActionRepository commentActionRepository, GetMyUserUseCase getMyUserUseCase) {
    return new WriteCommentViewModel(savedStateHandle, libraryEventEmitter, writeCleanBotDialogController, commentActionRepository, getMyUserUseCase);
  }
}
