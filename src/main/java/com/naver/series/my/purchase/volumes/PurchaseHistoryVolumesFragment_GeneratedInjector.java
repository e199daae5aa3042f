/*
 * Entry point installed in the fragment component. The fragment base class casts its component to
 * this type and calls the single method to fill PurchaseHistoryVolumesFragment's injected members.
 */
package com.naver.series.my.purchase.volumes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseHistoryVolumesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseHistoryVolumesFragment_GeneratedInjector {
  void injectPurchaseHistoryVolumesFragment(
      PurchaseHistoryVolumesFragment purchaseHistoryVolumesFragment);
}
