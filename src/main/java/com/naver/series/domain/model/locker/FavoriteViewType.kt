/*
 * CONTENTS is the sole value, so an exhaustive when needs one branch.
 */
package com.naver.series.domain.model.locker

enum class FavoriteViewType {
    CONTENTS

}
