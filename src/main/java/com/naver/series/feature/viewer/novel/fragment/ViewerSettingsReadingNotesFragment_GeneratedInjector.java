/*
 * Declares an entry point installed in the fragment-scoped component; its method asks the
 * component to inject a ViewerSettingsReadingNotesFragment.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ViewerSettingsReadingNotesFragment.class)
@GeneratedEntryPoint
public interface ViewerSettingsReadingNotesFragment_GeneratedInjector {
    void injectViewerSettingsReadingNotesFragment(ViewerSettingsReadingNotesFragment viewerSettingsReadingNotesFragment);
}
