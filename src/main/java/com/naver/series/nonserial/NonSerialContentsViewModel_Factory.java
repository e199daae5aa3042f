/*
 * Creates NonSerialContentsViewModel with a GetSingleContentsListUseCase. get pulls the use case
 * from its provider on each call and passes it to newInstance, so each get returns a new view
 * model, and keeping or reusing that view model is left to whoever calls get.
 */
package com.naver.series.nonserial;

import com.naver.series.nonserial.usecase.GetSingleContentsListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NonSerialContentsViewModel_Factory implements Factory<NonSerialContentsViewModel> {
  // The only dependency the view model receives through this factory.
  private final Provider<GetSingleContentsListUseCase> useCaseProvider;

  public NonSerialContentsViewModel_Factory(
      Provider<GetSingleContentsListUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public NonSerialContentsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static NonSerialContentsViewModel_Factory create(
      Provider<GetSingleContentsListUseCase> useCaseProvider) {
    return new NonSerialContentsViewModel_Factory(useCaseProvider);
  }

  public static NonSerialContentsViewModel newInstance(GetSingleContentsListUseCase useCase) {
    return new NonSerialContentsViewModel(useCase);
  }
}
