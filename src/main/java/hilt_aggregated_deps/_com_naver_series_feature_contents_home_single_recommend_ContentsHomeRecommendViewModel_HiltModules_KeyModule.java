/*
 * Marks ContentsHomeRecommendViewModel_HiltModules.KeyModule for Hilt to install into
 * ActivityRetainedComponent, unlike its BindsModule counterpart, which goes into
 * ViewModelComponent; the class has no members and only carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.ActivityRetainedComponent"
  },
  modules = "com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel_HiltModules.KeyModule"
)
public class _com_naver_series_feature_contents_home_single_recommend_ContentsHomeRecommendViewModel_HiltModules_KeyModule {
}
