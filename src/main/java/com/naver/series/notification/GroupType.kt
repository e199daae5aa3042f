/*
 * Maps whether a notification is an advertisement to one of two notification groups, each with a
 * numeric container ID and a string group ID.
 */
package com.naver.series.notification

enum class GroupType(val groupContainerId: Int, val groupId: String) {
    AD(10_000, "AD_NOTIFICATION"), NORMAL(9999, "NORMAL_NOTIFICATION");

    companion object {
        /**
         * With true, AD's container ID is returned (10_000); with false, NORMAL's (9999).
         * resolveGroupId below picks between the two groups the same way.
         */
        fun resolveContainerId(isAdvertise: Boolean): Int {
            return if (isAdvertise) AD.groupContainerId else NORMAL.groupContainerId
        }

        fun resolveGroupId(isAdvertise: Boolean): String {
            return if (isAdvertise) AD.groupId else NORMAL.groupId
        }
    }
}
