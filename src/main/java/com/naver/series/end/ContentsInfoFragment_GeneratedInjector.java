/*
 * Declares the method a Hilt fragment component implements to inject a ContentsInfoFragment, using
 * bindings installed in FragmentComponent.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContentsInfoFragment.class
)
public interface ContentsInfoFragment_GeneratedInjector {
  void injectContentsInfoFragment(ContentsInfoFragment contentsInfoFragment);
}
