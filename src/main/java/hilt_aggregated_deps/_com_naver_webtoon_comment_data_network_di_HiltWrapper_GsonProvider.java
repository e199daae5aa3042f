/*
 * Installs HiltWrapper_GsonProvider into SingletonComponent for Hilt's aggregation; the empty
 * class serves only to carry the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  modules = "com.naver.webtoon.comment.data.network.di.HiltWrapper_GsonProvider"
)
public class _com_naver_webtoon_comment_data_network_di_HiltWrapper_GsonProvider {
}
