/*
 * Holds the ViewModel's fully qualified class name, the string form of the lazy class key behind
 * BindsModule's map entry.
 */
package com.naver.series.common.ui.viewer.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ViewerEndPromotionBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.naver.series.common.ui.viewer.banner.ViewerEndPromotionBannerViewModel";
}
