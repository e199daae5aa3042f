/*
 * Supplies the viewer's DCF manager, untyped, by calling createDcfManager on the
 * DalriNexDRMSequences instance each time getManager runs.
 */
package com.naver.series.drm

import com.naver.series.core.viewer.drm.DCFManagerProvider
import javax.inject.Inject
import javax.inject.Singleton
import old.com.nhn.android.nbooks.drm.DalriNexDRMSequences

@Singleton
class DalrinexDCFManagerProvider @Inject constructor() : DCFManagerProvider {
    override fun getManager(): Any = DalriNexDRMSequences.getInstance().createDcfManager()
}
