/*
 * Declares the fragment-component entry point that Hilt_GnbFragment's inject() casts its component
 * to, so it can pass the fragment in to have its fields set.
 */
package com.naver.series.common.ui.toolbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GnbFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GnbFragment_GeneratedInjector {
  void injectGnbFragment(GnbFragment gnbFragment);
}
