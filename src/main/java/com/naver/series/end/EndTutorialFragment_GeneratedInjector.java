/*
 * Declares the method a Hilt fragment component implements to inject an EndTutorialFragment, using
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
    topLevelClass = EndTutorialFragment.class
)
public interface EndTutorialFragment_GeneratedInjector {
  void injectEndTutorialFragment(EndTutorialFragment endTutorialFragment);
}
