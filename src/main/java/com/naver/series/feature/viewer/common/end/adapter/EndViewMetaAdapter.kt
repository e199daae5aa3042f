/*
 * Supplies the single view holder for the viewer end screen's meta section and turns each of its
 * UI callbacks into a call on a handler passed to the constructor. All callbacks except the
 * network reload one read the adapter's current `item` when they fire, not when the holder is
 * created. A holder built once therefore always acts on the section bound most recently. If no
 * section is held at click or impression time, the event is dropped. Binding only forwards the
 * section to the holder.
 */
package com.naver.series.feature.viewer.common.end.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.MetaVolume
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import com.naver.series.feature.viewer.common.databinding.LayoutViewerEndViewMetaBinding
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.end.viewholder.EndViewMetaVH

internal class EndViewMetaAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickStarScore: (contentsNo: Int?, volumeNo: Int, List<IntegrationLog>) -> Unit,
    private val onClickComment: (contentsNo: Int?, volumeNo: Int?, serviceType: ServiceType?, displayVolumeName: String?, volumeSubTitle: String?, List<IntegrationLog>, IntegrationLogElementName) -> Unit,
    private val onClickNextVolume: (MetaVolume, List<IntegrationLog>) -> Unit,
    private val onClickConcern: (contentsNo: Int?, value: Boolean, List<IntegrationLog>) -> Unit,
    private val onClickRelatedInfo: (deeplink: String?, type: String, List<IntegrationLog>) -> Unit,
    private val onClickReloadNetwork: () -> Unit,
    private val onClickAuthor: (contentsNo: Int?, List<IntegrationLog>) -> Unit,
    private val onClickTitle: (contentsNo: Int?, lastVolumeYn: Boolean) -> Unit,
    private val onImpressionNextVolume: (List<IntegrationLog>) -> Unit,
    private val onImpressionRelatedInfo: (type: String, List<IntegrationLog>) -> Unit,
    private val volumeUnitName: String?
) : RecyclerViewSingleItemAdapter<EndViewSectionUiState.MetaSection, EndViewMetaVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndViewMetaVH {
        // The binding is inflated against the parent without attaching it, so the RecyclerView can
        // add the root view itself.
        val binding = LayoutViewerEndViewMetaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Each lambda below pulls contentsNo, volume data and the section's integration logs from
        // `item`, so handlers get fresh values. A missing log list is sent as an empty list rather
        // than null.
        return EndViewMetaVH(
            binding = binding,
            lifecycleScope = lifecycleScope,
            volumeUnitName = volumeUnitName,
            onClickStarScore = {
                item?.let { section ->
                    section.curVolume?.let { volume ->
                        onClickStarScore(
                            section.contentsNo,
                            volume.volumeNo,
                            section.integrationLogList.orEmpty()
                        )
                    }
                }
            },
            onClickComment = { elementName: IntegrationLogElementName ->
                item?.let {
                    // Unlike the star-score callback, which is skipped when curVolume is null, the
                    // comment handler still fires, with null volume number, name and subtitle.
                    onClickComment(
                        it.contentsNo,
                        it.curVolume?.volumeNo,
                        it.serviceType,
                        it.curVolume?.displayVolumeName,
                        it.curVolume?.subtitle,
                        it.integrationLogList.orEmpty(),
                        elementName
                    )
                }
            },
            onClickNextVolume = { view: View, showToast: Boolean ->
                item?.let {
                    // The next volume is read once into a local, so the null check and the later
                    // use see the same value.
                    val nextVolume = it.nextVolume
                    if (nextVolume != null) {
                        // The section's next-volume model is converted to a MetaVolume before it
                        // is handed over.
                        onClickNextVolume(nextVolume.toMetaVolume(), it.integrationLogList.orEmpty())
                    } else if (showToast) {
                        // With no next volume, a network error toast appears only when the holder
                        // asks for one; otherwise the click does nothing.
                        view.context.showNetworkErrorToast()
                    }
                }
            },
            onClickConcern = {
                item?.let {
                    // The negation of the current flag is sent as the requested new state: a
                    // section with isConcern true yields false.
                    onClickConcern(
                        it.contentsNo,
                        !it.isConcern,
                        it.integrationLogList.orEmpty()
                    )
                }
            },
            onClickRelatedInfo = {
                item?.relatedInfo?.let {
                    // A missing related-info type is sent as "EVENT", while the impression
                    // callback skips the event in that case. The logs come from relatedInfo, not
                    // from the section.
                    onClickRelatedInfo(
                        it.deeplink,
                        it.type?.name ?: "EVENT",
                        it.integrationLogList.orEmpty()
                    )
                }
            },
            onClickReloadNetwork = onClickReloadNetwork,
            onClickAuthor = {
                item?.let {
                    onClickAuthor(it.contentsNo, it.integrationLogList.orEmpty())
                }
            },
            onClickTitle = {
                item?.let {
                    // The title handler gets no logs, only the content number and whether this is
                    // the last volume.
                    onClickTitle(it.contentsNo, it.isLastVolume)
                }
            },
            onImpressionRelatedInfo = {
                item?.relatedInfo?.let { info ->
                    info.type?.let { type ->
                        onImpressionRelatedInfo(type.name, info.integrationLogList.orEmpty())
                    }
                }
            },
            onImpressionNextVolume = {
                item?.let {
                    // Next-volume impressions carry the section's logs even when nextVolume is
                    // null.
                    onImpressionNextVolume(it.integrationLogList.orEmpty())
                }
            }
        )
    }

    override fun onBindItemViewHolder(holder: EndViewMetaVH, item: EndViewSectionUiState.MetaSection) {
        holder.bind(item)
    }

    /**
     * Visibility comes from the adapter's stored item, not from the argument: any held section
     * makes the row visible.
     */
    override fun isVisible(item: EndViewSectionUiState.MetaSection): Boolean = this.item != null
}
