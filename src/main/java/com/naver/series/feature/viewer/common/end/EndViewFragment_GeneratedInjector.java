/*
 * Entry point installed in the fragment component; Hilt_EndViewFragment casts its component to
 * this type and calls injectEndViewFragment to fill the fragment's fields.
 */
package com.naver.series.feature.viewer.common.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EndViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EndViewFragment_GeneratedInjector {
  void injectEndViewFragment(EndViewFragment endViewFragment);
}
