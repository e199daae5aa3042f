/*
 * Fragment-component entry point through which Hilt_ViewerStarterFragment injects the fields of
 * ViewerStarterFragment, once, during its first onAttach.
 */
package com.naver.series.viewer.starter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewerStarterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ViewerStarterFragment_GeneratedInjector {
  void injectViewerStarterFragment(ViewerStarterFragment viewerStarterFragment);
}
