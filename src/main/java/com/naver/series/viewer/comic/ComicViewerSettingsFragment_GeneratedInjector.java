/*
 * Declares the entry point that Hilt installs in the fragment component;
 * Hilt_ComicViewerSettingsFragment casts its component to this type to inject a
 * ComicViewerSettingsFragment.
 */
package com.naver.series.viewer.comic;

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
