/*
 * Registers GenreCollectionActivity_GeneratedInjector as an entry point of ActivityComponent,
 * listed under entryPoints rather than modules; the empty class only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityComponent"
  },
  entryPoints = "com.naver.series.feature.collection.genre.GenreCollectionActivity_GeneratedInjector"
)
public class _com_naver_series_feature_collection_genre_GenreCollectionActivity_GeneratedInjector {
}
