/*
 * An entry point installed in the fragment component. Hilt_PurchaseHistoryVolumesFragment.inject
 * casts the component to it and calls it to fill the fragment's fields.
 */
package com.naver.series.feature.purchasehistory.volumes;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PurchaseHistoryVolumesFragment.class
)
public interface PurchaseHistoryVolumesFragment_GeneratedInjector {
  void injectPurchaseHistoryVolumesFragment(PurchaseHistoryVolumesFragment purchaseHistoryVolumesFragment);
}
