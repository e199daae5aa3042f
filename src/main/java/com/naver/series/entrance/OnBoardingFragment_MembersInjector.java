/*
 * Fills the three injected fields of an OnBoardingFragment. injectMembers takes one value from
 * each provider per call and passes it to a static setter that assigns the field directly, so
 * those fields must stay visible to this package.
 */
package com.naver.series.entrance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call asks for fresh objects unless
   * the binding is scoped.
   */
  private final Provider<com.naver.series.login.SeriesLoginManager> loginManagerProvider;

  private final Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider;

  private final Provider<com.naver.series.navigator.SeriesDialogCreator> dialogCreatorProvider;

  /**
   * No null checks are made; a null provider fails only when injectMembers calls get() on it.
   */
  public OnBoardingFragment_MembersInjector(Provider<com.naver.series.login.SeriesLoginManager> loginManagerProvider,
      Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider,
      Provider<com.naver.series.navigator.SeriesDialogCreator> dialogCreatorProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.fragmentCreatorProvider = fragmentCreatorProvider;
    this.dialogCreatorProvider = dialogCreatorProvider;
  }

  public static MembersInjector<OnBoardingFragment> create(Provider<com.naver.series.login.SeriesLoginManager> loginManagerProvider,
      Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider,
      Provider<com.naver.series.navigator.SeriesDialogCreator> dialogCreatorProvider) {
    return new OnBoardingFragment_MembersInjector(loginManagerProvider, fragmentCreatorProvider, dialogCreatorProvider);
  }

  @Override
  public void injectMembers(OnBoardingFragment instance) {
    // Fields are set in this order: login manager, fragment creator, dialog creator. If a provider
    // throws, the fields after it stay unset.
    injectLoginManager(instance, loginManagerProvider.get());
    injectFragmentCreator(instance, fragmentCreatorProvider.get());
    injectDialogCreator(instance, dialogCreatorProvider.get());
  }

  /**
   * The static setters let generated code set one field on its own; the annotation records which
   * field each setter targets.
   */
  @InjectedFieldSignature("com.naver.series.entrance.OnBoardingFragment.loginManager")
  public static void injectLoginManager(OnBoardingFragment instance, com.naver.series.login.SeriesLoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.naver.series.entrance.OnBoardingFragment.fragmentCreator")
  public static void injectFragmentCreator(OnBoardingFragment instance, com.naver.series.navigator.FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  @InjectedFieldSignature("com.naver.series.entrance.OnBoardingFragment.dialogCreator")
  public static void injectDialogCreator(OnBoardingFragment instance, com.naver.series.navigator.SeriesDialogCreator dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }
}
