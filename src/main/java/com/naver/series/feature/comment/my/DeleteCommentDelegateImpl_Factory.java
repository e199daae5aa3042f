/*
 * Dagger factory that builds DeleteCommentDelegateImpl objects. create stores a provider of
 * DeleteCommentUseCase, and each call to get takes a use case from that provider and passes it to
 * newInstance, which calls the delegate's constructor.
 */
package com.naver.series.feature.comment.my;

import com.naver.series.domain.comment.DeleteCommentUseCase;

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
    "KotlinInternalInJava"
})
public final class DeleteCommentDelegateImpl_Factory implements Factory<DeleteCommentDelegateImpl> {
  private Provider<DeleteCommentUseCase> useCaseProvider;

  private DeleteCommentDelegateImpl_Factory(Provider<DeleteCommentUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static DeleteCommentDelegateImpl_Factory create(
      Provider<DeleteCommentUseCase> useCaseProvider) {
    return new DeleteCommentDelegateImpl_Factory(useCaseProvider);
  }

  @Override
  public DeleteCommentDelegateImpl get() {
    // The provider is asked on every call. The empty ScopeMetadata leaves this binding unscoped,
    // so each get returns a new delegate.
    return newInstance(useCaseProvider.get());
  }

  public static DeleteCommentDelegateImpl newInstance(DeleteCommentUseCase useCase) {
    return new DeleteCommentDelegateImpl(useCase);
  }
}
