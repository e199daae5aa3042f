/*
 * Empty class whose bare companion object lets other code attach extension members to
 * PagingDefault.Companion.
 */
package com.naver.series.common.ui.paging

class PagingDefault {
    companion object
}
