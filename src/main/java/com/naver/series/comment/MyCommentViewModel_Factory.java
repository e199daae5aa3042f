/*
 * Builds MyCommentViewModel from a list use case and a delete delegate, each drawn from its own
 * Provider. get pulls both providers on every call, so whether instances are shared depends on the
 * providers' scoping. create only stores the providers, while newInstance calls the constructor
 * directly with ready values.
 */
package com.naver.series.comment;

import com.naver.series.comment.usecase.MyCommentGetListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCommentViewModel_Factory implements Factory<MyCommentViewModel> {
  private final Provider<MyCommentGetListUseCase> getListUseCaseProvider;

  private final Provider<DeleteCommentDelegateImpl> deleteDelegateProvider;

  public MyCommentViewModel_Factory(Provider<MyCommentGetListUseCase> getListUseCaseProvider,
      Provider<DeleteCommentDelegateImpl> deleteDelegateProvider) {
    this.getListUseCaseProvider = getListUseCaseProvider;
    this.deleteDelegateProvider = deleteDelegateProvider;
  }

  @Override
  public MyCommentViewModel get() {
    // Arguments are taken in constructor order: list use case first, then delete delegate.
    return newInstance(getListUseCaseProvider.get(), deleteDelegateProvider.get());
  }

  public static MyCommentViewModel_Factory create(
      Provider<MyCommentGetListUseCase> getListUseCaseProvider,
      Provider<DeleteCommentDelegateImpl> deleteDelegateProvider) {
    return new MyCommentViewModel_Factory(getListUseCaseProvider, deleteDelegateProvider);
  }

  public static MyCommentViewModel newInstance(MyCommentGetListUseCase getListUseCase,
      DeleteCommentDelegateImpl deleteDelegate) {
    return new MyCommentViewModel(getListUseCase, deleteDelegate);
  }
}
