/*
 * Builds a nested scroll connection that lets a scrollable child hand vertical drags to a parent
 * `ScrollState`. In the pre-scroll phase, it can launch a scroll on the parent through the given
 * coroutine scope and take the whole delta, so the child gets none. In the post-scroll phase, it
 * keeps drag leftovers from reaching outer handlers once the parent is scrolled to its end. Both
 * phases read the parent state's live values on each event.
 */
package com.naver.series.feature.contents.home.single.ui.nestedscroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.naver.series.extension.kotlin.epsilon
import com.naver.series.extension.kotlin.epsilonRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun rememberContentsNestedScrollConnection(
    parentScrollScope: CoroutineScope,
    parentScrollState: ScrollState,
): NestedScrollConnection {
    return object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // A purely vertical upward scroll goes to the parent first while it can still scroll.
            return if (Float.epsilonRange.contains(available.x) &&
                !Float.epsilonRange.contains(available.y)
            ) {
                // For example, an available delta of (0, -30) with room left starts a parent
                // scroll of +30 and returns the full delta, so the child moves nothing. The
                // parent's scroll runs later in the launched coroutine, not before this return.
                if (available.y < -(Float.epsilon) && parentScrollState.canScrollForward) {
                    parentScrollScope.launch {
                        parentScrollState.scrollBy(-available.y)
                    }
                    available
                } else {
                    Offset.Zero
                }
            } else Offset.Zero
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            // Swallows the leftover downward drag once the parent is scrolled to its end.
            return if (source == NestedScrollSource.Drag &&
                parentScrollState.value == parentScrollState.maxValue &&
                available.y > Float.epsilon
            ) {
                // Only drags are held back, so fling leftovers still pass on. Returning the delta
                // marks it consumed for every outer connection.
                available
            } else {
                Offset.Zero
            }
        }
    }
}
