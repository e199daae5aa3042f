/*
 * Hilt entry point installed in the fragment component. Hilt_FrontBannerDialogFragment casts its
 * generated component to this interface and calls the inject method to fill its own fields.
 */
package com.naver.series.feature.home.recommend.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FrontBannerDialogFragment.class)
@GeneratedEntryPoint
public interface FrontBannerDialogFragment_GeneratedInjector {
  void injectFrontBannerDialogFragment(FrontBannerDialogFragment frontBannerDialogFragment);
}
