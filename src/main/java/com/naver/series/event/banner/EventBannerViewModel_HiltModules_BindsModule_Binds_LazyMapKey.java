/*
 * Holds the full class name used as the lazy map key for the binds module's view model entry.
 */
package com.naver.series.event.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EventBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.naver.series.event.banner.EventBannerViewModel";
}
