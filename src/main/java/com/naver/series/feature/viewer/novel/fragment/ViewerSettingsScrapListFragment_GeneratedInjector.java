/*
 * Declares the fragment-component entry point that Hilt_ViewerSettingsScrapListFragment.inject()
 * casts its component to, so it can inject the fragment.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ViewerSettingsScrapListFragment.class)
@GeneratedEntryPoint
public interface ViewerSettingsScrapListFragment_GeneratedInjector {
    void injectViewerSettingsScrapListFragment(ViewerSettingsScrapListFragment viewerSettingsScrapListFragment);
}
