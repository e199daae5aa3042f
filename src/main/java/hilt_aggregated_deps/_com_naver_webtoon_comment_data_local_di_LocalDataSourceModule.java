/*
 * Installs LocalDataSourceModule into SingletonComponent for Hilt's aggregation; the empty class
 * serves only to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.webtoon.comment.data.local.di.LocalDataSourceModule"
)
public class _com_naver_webtoon_comment_data_local_di_LocalDataSourceModule {
}
