/*
 * Entry point in the fragment component. Hilt_ComicViewerSettingsFragment casts its component to
 * this interface and calls the inject method once per fragment during attach.
 */
package com.naver.series.feature.viewer.comic.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicViewerSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComicViewerSettingsFragment_GeneratedInjector {
  void injectComicViewerSettingsFragment(ComicViewerSettingsFragment comicViewerSettingsFragment);
}
