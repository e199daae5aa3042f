/*
 * Entry point installed in the activity component; its single method injects the members of the
 * PreviewsActivity passed to it.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = PreviewsActivity.class
)
public interface PreviewsActivity_GeneratedInjector {
    void injectPreviewsActivity(PreviewsActivity previewsActivity);
}
