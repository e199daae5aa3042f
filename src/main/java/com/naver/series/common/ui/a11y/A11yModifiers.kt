/*
 * Builds Compose semantics so that screen readers announce an element as a button, with an
 * optional spoken label, a disabled flag and a state phrase. withA11ySemantics chooses between two
 * private setters depending on whether a label is given. hideFromAccessibility marks a node
 * invisible to accessibility services. toDescription turns an A11yState into a localized phrase
 * that callers can pass in as stateDescriptionText.
 */
package com.naver.series.common.ui.a11y

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

import com.naver.series.resource.R

fun Modifier.withA11ySemantics(
    label: String? = null,
    enabled: Boolean = true,
    stateDescriptionText: String? = null,
): Modifier {
    // With a label, clearAndSetSemantics drops every descendant's semantics, so screen readers
    // hear only the label and not the children's text. Without a label, mergeDescendants keeps the
    // child text and folds it into this node.
    return if (label != null) {
        clearAndSetSemantics {
            setLabelSemantics(label, enabled, stateDescriptionText)
        }
    } else {
        semantics(mergeDescendants = true) {
            setRoleSemantics(enabled, stateDescriptionText)
        }
    }
}

private fun SemanticsPropertyReceiver.setLabelSemantics(
    label: String,
    enabled: Boolean,
    stateDescriptionText: String?
) {
    role = Role.Button
    contentDescription = label
    // disabled() is only ever added, so enabled = true simply leaves the property absent.
    if (!enabled) disabled()
    // A null state leaves stateDescription unset rather than empty, so nothing extra is announced.
    if (stateDescriptionText != null) {
        stateDescription = stateDescriptionText
    }
}

private fun SemanticsPropertyReceiver.setRoleSemantics(
    enabled: Boolean,
    stateDescriptionText: String?
) {
    role = Role.Button
    if (!enabled) disabled()
    if (stateDescriptionText != null) {
        stateDescription = stateDescriptionText
    }
}

/**
 * mergeDescendants = false keeps this node from absorbing its children. invisibleToUser hides the
 * node from accessibility services, not from drawing.
 */
fun Modifier.hideFromAccessibility(): Modifier = semantics(mergeDescendants = false) {
    invisibleToUser()
}

/**
 * This must run inside composition because stringResource reads the current resources. The when
 * has no else, so a new A11yState value will not compile until it gets a string here.
 */
@Composable
fun A11yState.toDescription(): String =
    when (this) {
        A11yState.SELECTED -> stringResource(R.string.common_a11y_state_selected)
        A11yState.UNSELECTED -> stringResource(R.string.common_a11y_state_unselected)
        A11yState.EXPANDED -> stringResource(R.string.common_a11y_state_expanded)
        A11yState.COLLAPSED -> stringResource(R.string.common_a11y_state_collapsed)
        A11yState.ON -> stringResource(R.string.common_a11y_state_on)
        A11yState.OFF -> stringResource(R.string.common_a11y_state_off)
        A11yState.CHECKED -> stringResource(R.string.common_a11y_state_checked)
        A11yState.UNCHECKED -> stringResource(R.string.common_a11y_state_unchecked)
    }
