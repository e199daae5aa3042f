/*
 * Creates ReplyCommentViewModel instances for the dependency graph. The constructor stores six
 * Providers, and get() takes one value from each. newInstance passes them, in the same order, to
 * the view model constructor: saved state, the library and client event emitters, the reply
 * comment repository, then the reply paging and parent comment use cases.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments;

import androidx.lifecycle.SavedStateHandle;

import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository;
import com.naver.webtoon.comment.domain.usecase.GetReplyCommentPagingUseCase;
import com.naver.webtoon.comment.domain.usecase.GetReplyParentCommentUseCase;
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter;
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplyCommentViewModel_Factory implements Factory<ReplyCommentViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The emitters are held as Providers like every other dependency, so each view model receives
   * whatever instance their bindings supply.
   */
  private Provider<LibraryEventEmitter> libraryEventEmitterProvider;

  private Provider<ClientEventEmitter> clientEventEmitterProvider;

  private Provider<ReplyCommentRepository> replyCommentRepositoryProvider;

  private Provider<GetReplyCommentPagingUseCase> getReplyCommentPagingUseCaseProvider;

  private Provider<GetReplyParentCommentUseCase> getReplyParentCommentUseCaseProvider;

  public ReplyCommentViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LibraryEventEmitter> libraryEventEmitterProvider,
      Provider<ClientEventEmitter> clientEventEmitterProvider,
      Provider<ReplyCommentRepository> replyCommentRepositoryProvider,
      Provider<GetReplyCommentPagingUseCase> getReplyCommentPagingUseCaseProvider,
      Provider<GetReplyParentCommentUseCase> getReplyParentCommentUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.libraryEventEmitterProvider = libraryEventEmitterProvider;
    this.clientEventEmitterProvider = clientEventEmitterProvider;
    this.replyCommentRepositoryProvider = replyCommentRepositoryProvider;
    this.getReplyCommentPagingUseCaseProvider = getReplyCommentPagingUseCaseProvider;
    this.getReplyParentCommentUseCaseProvider = getReplyParentCommentUseCaseProvider;
  }

  @Override
  public ReplyCommentViewModel get() {
    // The six Provider calls run left to right in argument order. If one throws, no view model is
    // built and the later Providers are not asked. Every successful call produces a new instance.
    return newInstance(savedStateHandleProvider.get(), libraryEventEmitterProvider.get(), clientEventEmitterProvider.get(), replyCommentRepositoryProvider.get(), getReplyCommentPagingUseCaseProvider.get(), getReplyParentCommentUseCaseProvider.get());
  }

  public static ReplyCommentViewModel newInstance(SavedStateHandle savedStateHandle,
      LibraryEventEmitter libraryEventEmitter, ClientEventEmitter clientEventEmitter,
      ReplyCommentRepository replyCommentRepository,
      GetReplyCommentPagingUseCase getReplyCommentPagingUseCase,
      GetReplyParentCommentUseCase getReplyParentCommentUseCase) {
    // The parameter order here must match the ReplyCommentViewModel constructor. The two emitters
    // have distinct types, as do the two use cases, so swapping either pair fails to compile
    // rather than passing a value to the wrong parameter.
    return new ReplyCommentViewModel(savedStateHandle, libraryEventEmitter, clientEventEmitter, replyCommentRepository, getReplyCommentPagingUseCase, getReplyParentCommentUseCase);
  }
}
