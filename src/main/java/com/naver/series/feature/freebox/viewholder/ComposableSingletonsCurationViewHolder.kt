/*
 * Defines a reusable composable lambda that draws only an empty 18 dp square spacer.
 */
package com.naver.series.feature.freebox.viewholder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val curationLambda = @Composable {
    Spacer(Modifier.size(18.dp))
}
