/*
 * Registers NovelViewerSettingsInReadModeFragment_GeneratedInjector as an entry point of Hilt's
 * FragmentComponent; the empty class only carries this annotation, which Hilt reads when
 * assembling its components.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.series.feature.viewer.novel.fragment.NovelViewerSettingsInReadModeFragment_GeneratedInjector"
)
public class _com_naver_series_feature_viewer_novel_fragment_NovelViewerSettingsInReadModeFragment_GeneratedInjector {
}
