/*
 * Entry point in the fragment component; Hilt_OnBoardingFragment casts its generated component to
 * this type and calls injectOnBoardingFragment once per instance.
 */
package com.naver.series.entrance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnBoardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnBoardingFragment_GeneratedInjector {
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);
}
