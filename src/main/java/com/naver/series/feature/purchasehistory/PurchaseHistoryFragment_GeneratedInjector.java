/*
 * Declares the Hilt entry point, installed in the fragment component, that lets the component
 * inject a PurchaseHistoryFragment's fields through injectPurchaseHistoryFragment.
 */
package com.naver.series.feature.purchasehistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchaseHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchaseHistoryFragment_GeneratedInjector {
  void injectPurchaseHistoryFragment(PurchaseHistoryFragment purchaseHistoryFragment);
}
