/*
 * Entry point in the fragment component: Hilt_ViewerStarterFragment casts its component to this
 * interface and calls injectViewerStarterFragment to fill the fragment's injected fields.
 */
package com.naver.series.common.ui.viewer.starter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ViewerStarterFragment.class
)
@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public interface ViewerStarterFragment_GeneratedInjector {
  void injectViewerStarterFragment(ViewerStarterFragment viewerStarterFragment);
}
