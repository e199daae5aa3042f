package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.core.architecture.SeriesBuildConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageExtractFragment_MembersInjector implements MembersInjector<ImageExtractFragment> {
    /**
     * Writes the field directly from this package, so the field must stay non-private.
     */
    public static void injectBuildConfig(ImageExtractFragment imageExtractFragment, SeriesBuildConfig seriesBuildConfig) {
        imageExtractFragment.buildConfig = seriesBuildConfig;
    }
}
