/*
 * Fills ImageExtractFragment's buildConfig field. The constructor or create() keeps the provider,
 * and each injectMembers call pulls one value from it and hands that value to the static setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.core.architecture.SeriesBuildConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImageExtractFragment_MembersInjector implements MembersInjector<ImageExtractFragment> {
  private final Provider<SeriesBuildConfig> seriesBuildConfigProvider;

  public ImageExtractFragment_MembersInjector(
      Provider<SeriesBuildConfig> seriesBuildConfigProvider) {
    this.seriesBuildConfigProvider = seriesBuildConfigProvider;
  }

  public static MembersInjector<ImageExtractFragment> create(
      Provider<SeriesBuildConfig> seriesBuildConfigProvider) {
    return new ImageExtractFragment_MembersInjector(seriesBuildConfigProvider);
  }

  @Override
  public void injectMembers(ImageExtractFragment instance) {
    // A fresh get() runs on every injection, so whether fragments share one SeriesBuildConfig
    // depends on the provider's binding.
    injectBuildConfig(instance, seriesBuildConfigProvider.get());
  }

    /**
     * Being static, this setter can be called without an injector instance. It writes the field
     * directly, so the field must stay reachable from this package.
     */
    public static void injectBuildConfig(ImageExtractFragment imageExtractFragment, SeriesBuildConfig seriesBuildConfig) {
        imageExtractFragment.buildConfig = seriesBuildConfig;
    }
}
