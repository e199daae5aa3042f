package com.naver.series.viewer.di;

import android.content.Context;
import com.naver.series.core.preference.viewer.ImageExtractPreference;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ViewerModule_ProvideImageExtractPreferenceFactory implements Factory<ImageExtractPreference> {
  private final ViewerModule module;

  private final Provider<Context> contextProvider;

  public ViewerModule_ProvideImageExtractPreferenceFactory(ViewerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageExtractPreference get() {
    return provideImageExtractPreference(module, contextProvider.get());
  }

  public static ViewerModule_ProvideImageExtractPreferenceFactory create(ViewerModule module,
      Provider<Context> contextProvider) {
    return new ViewerModule_ProvideImageExtractPreferenceFactory(module, contextProvider);
  }

  public static ImageExtractPreference provideImageExtractPreference(ViewerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageExtractPreference(context));
  }
}
