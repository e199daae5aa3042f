/*
 * Dagger factory that builds MyCommentViewModel from five dependencies: the comment paging use
 * case, the comment count use case, the delete-comment delegate, a ServiceClock and the
 * SavedStateHandle. create and the constructor store one provider for each dependency. get asks
 * every provider for a value and passes the values to newInstance, which calls the view model
 * constructor with them in the same order.
 */
package com.naver.series.feature.comment.my;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.comment.GetMyCommentCountUseCase;
import com.naver.series.domain.comment.GetMyCommentsPagingUseCase;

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
public final class MyCommentViewModel_Factory implements Factory<MyCommentViewModel> {
  // The five provider fields are set only by the constructor. get reads each of them once per view
  // model it builds.
  private Provider<GetMyCommentsPagingUseCase> pagingUseCaseProvider;

  private Provider<GetMyCommentCountUseCase> countUseCaseProvider;

  private Provider<com.naver.series.feature.comment.my.DeleteCommentDelegateImpl> deleteDelegateProvider;

  private Provider<ServiceClock> clockProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  public MyCommentViewModel_Factory(Provider<GetMyCommentsPagingUseCase> pagingUseCaseProvider,
      Provider<GetMyCommentCountUseCase> countUseCaseProvider,
      Provider<com.naver.series.feature.comment.my.DeleteCommentDelegateImpl> deleteDelegateProvider,
      Provider<ServiceClock> clockProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.pagingUseCaseProvider = pagingUseCaseProvider;
    this.countUseCaseProvider = countUseCaseProvider;
    this.deleteDelegateProvider = deleteDelegateProvider;
    this.clockProvider = clockProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static MyCommentViewModel_Factory create(
      Provider<GetMyCommentsPagingUseCase> pagingUseCaseProvider,
      Provider<GetMyCommentCountUseCase> countUseCaseProvider,
      Provider<com.naver.series.feature.comment.my.DeleteCommentDelegateImpl> deleteDelegateProvider,
      Provider<ServiceClock> clockProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MyCommentViewModel_Factory(pagingUseCaseProvider, countUseCaseProvider, deleteDelegateProvider, clockProvider, savedStateHandleProvider);
  }

  @Override
  public MyCommentViewModel get() {
    // Every provider is queried again on each call, in parameter order, so each view model
    // receives whatever instance each provider hands out at that moment.
    return newInstance(pagingUseCaseProvider.get(), countUseCaseProvider.get(), deleteDelegateProvider.get(), clockProvider.get(), savedStateHandleProvider.get());
  }

  public static MyCommentViewModel newInstance(GetMyCommentsPagingUseCase pagingUseCase,
      GetMyCommentCountUseCase countUseCase,
      com.naver.series.feature.comment.my.DeleteCommentDelegateImpl deleteDelegate,
      ServiceClock clock, SavedStateHandle savedStateHandle) {
    return new MyCommentViewModel(pagingUseCase, countUseCase, deleteDelegate, clock, savedStateHandle);
  }
}
