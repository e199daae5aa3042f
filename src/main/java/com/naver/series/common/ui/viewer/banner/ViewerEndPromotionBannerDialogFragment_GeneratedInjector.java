/*
 * Entry point on the fragment component. The base class casts its component to this type and calls
 * the single method to fill in the promotion dialog's injected members.
 */
package com.naver.series.common.ui.viewer.banner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ViewerEndPromotionBannerDialogFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ViewerEndPromotionBannerDialogFragment_GeneratedInjector {
    void injectViewerEndPromotionBannerDialogFragment(ViewerEndPromotionBannerDialogFragment viewerEndPromotionBannerDialogFragment);
}
