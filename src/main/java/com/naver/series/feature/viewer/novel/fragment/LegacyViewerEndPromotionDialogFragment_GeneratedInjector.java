/*
 * Declares an entry point installed in the fragment-scoped component; calling its single method
 * makes the component inject a LegacyViewerEndPromotionDialogFragment.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LegacyViewerEndPromotionDialogFragment.class)
@GeneratedEntryPoint
public interface LegacyViewerEndPromotionDialogFragment_GeneratedInjector {
    void injectLegacyViewerEndPromotionDialogFragment(LegacyViewerEndPromotionDialogFragment legacyViewerEndPromotionDialogFragment);
}
