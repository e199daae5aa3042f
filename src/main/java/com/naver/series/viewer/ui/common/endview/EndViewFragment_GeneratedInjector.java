/*
 * Declares the Hilt entry point, installed in the fragment component, that Hilt_EndViewFragment
 * casts its component to in order to inject an EndViewFragment's fields.
 */
package com.naver.series.viewer.ui.common.endview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EndViewFragment.class
)
public interface EndViewFragment_GeneratedInjector {
  void injectEndViewFragment(EndViewFragment endViewFragment);
}
