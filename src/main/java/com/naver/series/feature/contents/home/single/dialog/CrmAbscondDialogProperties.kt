/*
 * Bundles a CrmAbscondParticipation with a dismiss callback into one immutable data holder.
 */
package com.naver.series.feature.contents.home.single.dialog

import com.naver.series.domain.model.contentshome.CrmAbscondParticipation

data class CrmAbscondDialogProperties(
    val crmAbscondParticipation: CrmAbscondParticipation,
    val onDismiss: () -> Unit
)
