/*
 * A volume-list consumer that ignores its argument and has no side effects.
 */
package com.naver.series.end.repository

import com.naver.series.end.model.VolumeModel

object FetchApiNoOp : (List<VolumeModel>) -> Unit {
    override fun invoke(list: List<VolumeModel>) {}
}
