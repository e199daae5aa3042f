/*
 * Lets Compose saved state keep the onboarding selection by flattening it to a map of nullable
 * strings and rebuilding it on restore. The service type is stored by enum name and rebuilt with
 * valueOf, which throws on an unknown name, while the genre is split into its type and
 * description.
 */
@file:JvmName("DestinyOnboardingStateKt")

package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType

// Stores the checked service and genre as plain strings so the selection can be restored.
val saver: Saver<DestinyOnboardingState, *> = mapSaver(
    save = {
        mapOf(
            "serviceType" to it.checkedServiceType?.name,
            "genreType" to it.checkedPreferGenreType?.type,
            "genreDescription" to it.checkedPreferGenreType?.description
        )
    },
    restore = { map ->
        val serviceType = (map["serviceType"] as? String)?.let { ServiceType.valueOf(it) }
        val genreType = map["genreType"] as? String
        val genreDescription = map["genreDescription"] as? String

        DestinyOnboardingState(
            checkedServiceType = serviceType,
            checkedPreferGenreType = if (genreType != null && genreDescription != null) {
                // The genre comes back only when both strings survived, so if either is missing
                // the genre stays unchecked.
                PreferGenreType(genreType, genreDescription)
            } else null
        )
    }
)
