/*
 * Marker telling Hilt to make SingletonComponent implement the comments entry point, so code
 * outside injection can pull bindings from it.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.components.SingletonComponent"
  },
  entryPoints = "com.naver.webtoon.comment.sdk.composable.HiltWrapper_CommentsEntryPoint"
)
public class _com_naver_webtoon_comment_sdk_composable_HiltWrapper_CommentsEntryPoint {
}
