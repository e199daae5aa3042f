/*
 * Entry point that the activity component implements; Hilt_SchemeProxyActivity casts its component
 * to this type to inject SchemeProxyActivity's fields.
 */
package com.naver.series.scheme;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SchemeProxyActivity.class)
public interface SchemeProxyActivity_GeneratedInjector {
    void injectSchemeProxyActivity(SchemeProxyActivity schemeProxyActivity);
}
