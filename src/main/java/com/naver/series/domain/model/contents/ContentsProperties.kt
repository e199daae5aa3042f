/*
 * Requires each implementer, Contents among them, to expose a read-only isAppointedRestriction
 * flag.
 */
package com.naver.series.domain.model.contents

interface ContentsProperties {
    val isAppointedRestriction: Boolean
}
