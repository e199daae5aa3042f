/*
 * Same class-name string as the binds key, here backing KeyModule's key-set entry so both maps
 * share the key.
 */
package com.naver.series.common.ui.viewer.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ViewerEndRecommendBannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.naver.series.common.ui.viewer.banner.ViewerEndRecommendBannerViewModel";
}
