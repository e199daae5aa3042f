/*
 * Entry point installed in the activity component; Hilt_ViewerSchemeProxyActivity casts its
 * component to this type and calls the one method to inject the activity.
 */
package com.naver.series.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ViewerSchemeProxyActivity.class)
public interface ViewerSchemeProxyActivity_GeneratedInjector {
    void injectViewerSchemeProxyActivity(ViewerSchemeProxyActivity viewerSchemeProxyActivity);
}
