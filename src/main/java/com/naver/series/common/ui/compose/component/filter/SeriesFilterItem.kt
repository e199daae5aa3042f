/*
 * Draws a rounded, bordered filter chip that lays out an optional leading icon, text and trailing
 * icon in one row and describes the chip to accessibility services. SeriesFilterItem builds a
 * single modifier chain for the outer Box, then places each child only when its argument is
 * non-null. For semantics it picks one of two private SemanticsPropertyReceiver helpers: with a
 * contentDescription, the children's semantics are replaced by that description; without one, the
 * descendants are merged into one node. Both helpers set the role, mark the node selected only
 * when it is also selectable, and hide it from accessibility when it is not visible.
 */
package com.naver.series.common.ui.compose.component.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.localSeriesColor

@Composable
fun SeriesFilterItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    text: String? = null,
    contentDescription: String? = null,
    visible: Boolean = true,
    selectable: Boolean = true,
    role: Role = Role.Button,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    appearance: SeriesTextAppearance = SeriesTextAppearance.BODY4,
    borderColor: Color =
        if (selected) {
            // Unselected chips default to b12, which is also the background fill, so by default
            // the border matches the fill and only the selected l09 border stands out.
            localSeriesColor.current.l09
        } else {
            localSeriesColor.current.b12
        }
) {
    val color = localSeriesColor.current
    val shapes = RoundedCornerShape(4.dp)
    // Order matters: border and clip come before the caller's modifier, so anything it adds is
    // clipped to the 4.dp rounded shape. The 10.dp by 6.dp padding comes last, so it insets only
    // the content and not the border or any click area.
    val contentModifier =
        Modifier
            .border(1.dp, borderColor, shapes)
            .clip(shapes)
            .background(color.b12)
            .then(modifier)
            .then(
                when {
                    // A non-null description replaces all child semantics, so the text is not
                    // announced separately. With no description, the child text is merged into
                    // this node instead.
                    contentDescription != null -> {
                        Modifier.clearAndSetSemantics {
                            clearAndSetItemSemantics(role, contentDescription, selected, selectable, visible)
                        }
                    }

                    else -> {
                        Modifier.semantics(mergeDescendants = true) {
                            setItemSemantics(role, selected, selectable, visible)
                        }
                    }
                }
            ).padding(horizontal = 10.dp, vertical = 6.dp)
    // The tint applies to the leading icon. It also applies to the text, but only when a leading
    // icon is present.
    val tint = if (selected) color.t01 else color.t14
    Box(
        modifier = contentModifier,
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (leadingIcon != null) {
                SeriesImage(
                    painterResource(leadingIcon),
                    modifier = Modifier.padding(end = 2.dp),
                    colorFilter = ColorFilter.tint(tint)
                )
            }

            if (text != null) {
                SeriesText(
                    text = text,
                    color = if (leadingIcon != null) tint else color.t01,
                    appearance = appearance
                )
            }

            // The trailing icon ignores the selected state: it is tinted t01 when there is no text
            // and b22 when text is present, and it gets the 2.dp gap only when text precedes it.
            if (trailingIcon != null) {
                SeriesImage(
                    painterResource(trailingIcon),
                    modifier =
                        when (text) {
                            null -> Modifier
                            else -> Modifier.padding(start = 2.dp)
                        },
                    colorFilter =
                        ColorFilter.tint(
                            when (text) {
                                null -> color.t01
                                else -> color.b22
                            }
                        )
                )
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.clearAndSetItemSemantics(
    itemRole: Role,
    description: String,
    isSelected: Boolean,
    isSelectable: Boolean,
    isVisible: Boolean
) {
    role = itemRole
    contentDescription = description
    // If isSelectable is false, the selected property is left unset rather than set to false, even
    // when the item is selected.
    if (isSelected && isSelectable) {
        selected = true
    }
    if (!isVisible) {
        invisibleToUser()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.setItemSemantics(
    itemRole: Role,
    isSelected: Boolean,
    isSelectable: Boolean,
    isVisible: Boolean
) {
    role = itemRole
    if (isSelected && isSelectable) {
        selected = true
    }
    if (!isVisible) {
        invisibleToUser()
    }
}
