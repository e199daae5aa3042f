/*
 * Declares the Hilt entry point in the fragment component that injects a
 * ContentsDetailInfoFragment; Hilt_ContentsDetailInfoFragment casts its component to this
 * interface and calls it.
 */
package com.naver.series.contentsintro.contentsinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentsDetailInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentsDetailInfoFragment_GeneratedInjector {
  void injectContentsDetailInfoFragment(ContentsDetailInfoFragment contentsDetailInfoFragment);
}
