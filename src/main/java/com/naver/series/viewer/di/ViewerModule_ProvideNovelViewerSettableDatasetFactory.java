package com.naver.series.viewer.di;

import com.naver.series.core.viewer.novel.setting.NovelViewerSettableDataset;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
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
public final class ViewerModule_ProvideNovelViewerSettableDatasetFactory implements Factory<NovelViewerSettableDataset> {
  private final ViewerModule module;

  public ViewerModule_ProvideNovelViewerSettableDatasetFactory(ViewerModule module) {
    this.module = module;
  }

  @Override
  public NovelViewerSettableDataset get() {
    return provideNovelViewerSettableDataset(module);
  }

  public static ViewerModule_ProvideNovelViewerSettableDatasetFactory create(ViewerModule module) {
    return new ViewerModule_ProvideNovelViewerSettableDatasetFactory(module);
  }

  public static NovelViewerSettableDataset provideNovelViewerSettableDataset(
      ViewerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNovelViewerSettableDataset());
  }
}
