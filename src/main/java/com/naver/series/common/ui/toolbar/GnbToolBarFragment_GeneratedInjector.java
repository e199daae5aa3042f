/*
 * Declares the fragment-component entry point that Hilt_GnbToolBarFragment casts its component to,
 * so its inject() can hand the fragment over for field injection.
 */
package com.naver.series.common.ui.toolbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GnbToolBarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GnbToolBarFragment_GeneratedInjector {
  void injectGnbToolBarFragment(GnbToolBarFragment gnbToolBarFragment);
}
