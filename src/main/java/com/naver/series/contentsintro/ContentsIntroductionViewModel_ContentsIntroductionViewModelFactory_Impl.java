/*
 * Implements ContentsIntroductionViewModelFactory by forwarding create to
 * ContentsIntroductionViewModel_Factory.get, which pairs the runtime contentsNo with the
 * dependencies that factory supplies.
 */
package com.naver.series.contentsintro;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentsIntroductionViewModel_ContentsIntroductionViewModelFactory_Impl implements ContentsIntroductionViewModel.ContentsIntroductionViewModelFactory {
  private ContentsIntroductionViewModel_Factory delegateFactory;

  @Override
  public ContentsIntroductionViewModel create(int contentsNo) {
    return delegateFactory.get(contentsNo);
  }
}
