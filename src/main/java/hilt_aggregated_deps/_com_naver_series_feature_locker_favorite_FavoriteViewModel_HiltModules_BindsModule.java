/*
 * Empty marker class whose AggregatedDeps annotation registers
 * FavoriteViewModel_HiltModules.BindsModule for installation into Hilt's ViewModelComponent; only
 * the annotation carries meaning.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ViewModelComponent"
  },
  modules = "com.naver.series.feature.locker.favorite.FavoriteViewModel_HiltModules.BindsModule"
)
public class _com_naver_series_feature_locker_favorite_FavoriteViewModel_HiltModules_BindsModule {
}
