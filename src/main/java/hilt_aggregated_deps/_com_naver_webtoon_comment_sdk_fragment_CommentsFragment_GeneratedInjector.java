/*
 * Marker telling Hilt to have FragmentComponent implement the comments fragment's injector
 * interface, through which that fragment gets its fields injected.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
  components = {
      "dagger.hilt.android.components.FragmentComponent"
  },
  entryPoints = "com.naver.webtoon.comment.sdk.fragment.CommentsFragment_GeneratedInjector"
)
public class _com_naver_webtoon_comment_sdk_fragment_CommentsFragment_GeneratedInjector {
}
