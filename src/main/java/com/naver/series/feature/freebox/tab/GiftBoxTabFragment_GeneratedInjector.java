/*
 * Declares the entry point, installed in FragmentComponent, through which Hilt injects a
 * GiftBoxTabFragment's members when given the fragment.
 */
package com.naver.series.feature.freebox.tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftBoxTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftBoxTabFragment_GeneratedInjector {
  void injectGiftBoxTabFragment(GiftBoxTabFragment giftBoxTabFragment);
}
