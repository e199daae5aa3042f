package com.naver.series.entrance;

import com.naver.series.login.SeriesLoginManager;
import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.SeriesDialogCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnBoardingFragment_MembersInjector implements MembersInjector<OnBoardingFragment> {
  /**
   * These are plain field writes with no null checks. The target fields must stay visible to this
   * class for these static setters to compile.
   */
  public static void injectSeriesDialogCreator(OnBoardingFragment instance,
      SeriesDialogCreator dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }

  public static void injectFragmentCreator(OnBoardingFragment instance, FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  public static void injectSeriesLoginManager(OnBoardingFragment instance, SeriesLoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
