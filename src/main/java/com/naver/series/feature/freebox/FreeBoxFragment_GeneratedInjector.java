/*
 * Hilt entry point installed in the fragment component; calling injectFreeBoxFragment fills the
 * injected fields of a FreeBoxFragment.
 */
package com.naver.series.feature.freebox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FreeBoxFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreeBoxFragment_GeneratedInjector {
  void injectFreeBoxFragment(FreeBoxFragment freeBoxFragment);
}
