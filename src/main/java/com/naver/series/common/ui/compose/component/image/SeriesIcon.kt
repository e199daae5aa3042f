/*
 * Shows a drawable resource as a Material 3 icon inside an IconButton, which handles the click and
 * supplies the touch target.
 */
package com.naver.series.common.ui.compose.component.image

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun SeriesIcon(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            painter = painterResource(id = resId),
            contentDescription = contentDescription
        )
    }
}

/**
 * SeriesIcon does not read this value, so the button's size comes from IconButton itself.
 */
val IconSize = 40.dp
