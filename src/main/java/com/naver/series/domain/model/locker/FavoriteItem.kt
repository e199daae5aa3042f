/*
 * Pairs a favourite with its view type.
 */
package com.naver.series.domain.model.locker

data class FavoriteItem(
        val type: FavoriteViewType?,
        val data:FavoriteContents?
){
        /**
         * Body property, so data-class equals, hashCode and copy ignore it.
         */
        var checked = false

        val isChecked : Boolean
                get() = checked
}
