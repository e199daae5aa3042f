/*
 * Fragment-component entry point; Hilt_PurchaseFragment casts its component to this interface and
 * calls injectPurchaseFragment on itself.
 */
package com.naver.series.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PurchaseFragment.class
)
@GeneratedEntryPoint
public interface PurchaseFragment_GeneratedInjector {
  void injectPurchaseFragment(PurchaseFragment purchaseFragment);
}
