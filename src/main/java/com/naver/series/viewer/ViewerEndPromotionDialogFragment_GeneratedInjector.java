/*
 * Entry point in the fragment component that Hilt_ViewerEndPromotionDialogFragment.inject() casts
 * its component to, in order to inject a ViewerEndPromotionDialogFragment.
 */
package com.naver.series.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewerEndPromotionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ViewerEndPromotionDialogFragment_GeneratedInjector {
  void injectViewerEndPromotionDialogFragment(
      ViewerEndPromotionDialogFragment viewerEndPromotionDialogFragment);
}
