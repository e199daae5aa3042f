/*
 * Installs HiltWrapper_RemoteDataSourceProvider into SingletonComponent for Hilt's aggregation;
 * the empty class serves only to carry the annotation metadata.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.webtoon.comment.data.remote.di.HiltWrapper_RemoteDataSourceProvider"
)
public class _com_naver_webtoon_comment_data_remote_di_HiltWrapper_RemoteDataSourceProvider {
}
