/*
 * Names the favorite list's item view types, and only contents exists.
 */
package com.naver.series.locker.favorite

enum class FavoriteViewType {

    CONTENTS
}
