/*
 * Holds composable lambdas that are each built once with composableLambdaInstance and reused on
 * every recomposition instead of being reallocated. One public lambda draws a 50dp spacer as a
 * lazy list item. Three private ones call button preview helpers. Each lambda has a fixed integer
 * key and its tracked flag set to false.
 */
package com.naver.series.feature.home.storytab.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsStoryTabScreenKt {
    // Bottom spacer item for the story tab list
    val lambda: (LazyItemScope, Composer, Int) -> Any? =
        composableLambdaInstance(
            -113660361,
            false,
            @Composable fun LazyItemScope.() { Spacer(Modifier.height(50.dp)) },
        )

    /**
     * Shows the action button preview with false. lambda3 passes true, so the pair covers both
     * values of that flag.
     */
    private val lambda2: (Composer, Int) -> Any? =
        composableLambdaInstance(
            1163863450,
            false,
        ) @Composable { actionButtonPreview(false) }

    private val lambda3: (Composer, Int) -> Any? =
        composableLambdaInstance(
            -1963306926,
            false,
        ) @Composable { actionButtonPreview(true) }

    /**
     * Passes both strings unchanged to floatingButtonPreview.
     */
    private val lambda4: (Composer, Int) -> Any? =
        composableLambdaInstance(
            1269546343,
            false,
        ) @Composable { floatingButtonPreview("00DC64", "000000") }
}
