/*
 * Hilt entry point installed in the fragment component; calling injectFreeBoxTabFragment fills the
 * injected fields of a FreeBoxTabFragment.
 */
package com.naver.series.feature.freebox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FreeBoxTabFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreeBoxTabFragment_GeneratedInjector {
  void injectFreeBoxTabFragment(FreeBoxTabFragment freeBoxTabFragment);
}
