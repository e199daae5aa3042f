/*
 * Combines a caller-supplied contentsNo with an injected ListenContentsHomeUseCase to build
 * ContentsIntroductionViewModel. It does not implement Factory because part of its input arrives
 * only at call time.
 */
package com.naver.series.contentsintro;

import com.naver.series.domain.contents.home.ListenContentsHomeUseCase;

import dagger.internal.DaggerGenerated;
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
public final class ContentsIntroductionViewModel_Factory {
  private Provider<ListenContentsHomeUseCase> listenContentsHomeUseCaseProvider;

  public ContentsIntroductionViewModel get(int contentsNo) {
    // The use case is fetched from its provider on every call; contentsNo is passed through
    // unchecked, so zero or negative values reach the constructor unchanged.
    return newInstance(contentsNo, listenContentsHomeUseCaseProvider.get());
  }

  public static ContentsIntroductionViewModel newInstance(int contentsNo,
      ListenContentsHomeUseCase useCase) {
    return new ContentsIntroductionViewModel(contentsNo, useCase);
  }
}
