/*
 * Declares the fragment-scoped component's entry point for ViewerSettingsScrapListFragment: the
 * component implements the single inject method, which takes an existing fragment and supplies its
 * dependencies.
 */
package com.naver.series.viewer.ui.common.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ViewerSettingsScrapListFragment.class
)
public interface ViewerSettingsScrapListFragment_GeneratedInjector {
  void injectViewerSettingsScrapListFragment(
      ViewerSettingsScrapListFragment viewerSettingsScrapListFragment);
}
