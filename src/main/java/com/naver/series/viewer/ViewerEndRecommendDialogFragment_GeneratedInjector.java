/*
 * Entry point in the fragment component that Hilt_ViewerEndRecommendDialogFragment.inject() casts
 * its component to, in order to inject a ViewerEndRecommendDialogFragment.
 */
package com.naver.series.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewerEndRecommendDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ViewerEndRecommendDialogFragment_GeneratedInjector {
  void injectViewerEndRecommendDialogFragment(
      ViewerEndRecommendDialogFragment viewerEndRecommendDialogFragment);
}
