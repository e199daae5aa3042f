/*
 * Sets the single injected field of ContentsIntroductionActivity, the
 * ContentsIntroductionViewModelFactory, through a static assignment method.
 */
package com.naver.series.contentsintro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentsIntroductionActivity_MembersInjector implements MembersInjector<ContentsIntroductionActivity> {
  @Override
  public void injectMembers(ContentsIntroductionActivity instance) {
    // Fields are set through the static inject method.
  }

  // Assigns the package-visible field directly, with no null check, so a null factory is stored as
  // given.
  public static void injectViewModelFactory(ContentsIntroductionActivity instance,
      ContentsIntroductionViewModel.ContentsIntroductionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
