/*
 * Entry point installed in the activity component; Hilt_InAppBrowserActivity.inject casts its
 * component to this interface to fill the activity's injected fields.
 */
package com.naver.series.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = InAppBrowserActivity.class)
public interface InAppBrowserActivity_GeneratedInjector {
    void injectInAppBrowserActivity(InAppBrowserActivity inAppBrowserActivity);
}
