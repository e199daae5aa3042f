/*
 * Forwards a no-argument click callback to the fragment's no-service-volumes handler.
 */
package com.naver.series.end

class NoServiceVolumesClickHandler(private val fragment: NormalContentsEndFragment) : () -> Unit {
    override fun invoke() {
        fragment.onClickNoServiceVolumes()
    }
}
