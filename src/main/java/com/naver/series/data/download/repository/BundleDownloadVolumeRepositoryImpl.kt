/*
 * Turns three kinds of volume lists into BundleDownloadVolume lists and parks each list in
 * BundleDownloadVolumeStore under a fresh id. Each element is wrapped in the matching mapper
 * Source variant. The id is returned so the caller can take the list back later with
 * getBundleDownloadVolumeList. That read removes the entry, so each id yields its list only once.
 */
package com.naver.series.data.download.repository

import com.naver.series.data.mapper.download.BundleDownloadVolumeMapper
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.download.BundleDownloadVolume
import com.naver.series.domain.repository.download.BundleDownloadVolumeRepository
import javax.inject.Inject

class BundleDownloadVolumeRepositoryImpl @Inject constructor(
    private val bundleDownloadVolumeStore: BundleDownloadVolumeStore,
    private val bundleDownloadVolumeMapper: BundleDownloadVolumeMapper
) : BundleDownloadVolumeRepository {

    /**
     * The read removes the entry. A second call with the same id returns null, and so does an id
     * that was never issued.
     */
    override fun getBundleDownloadVolumeList(id: Long): List<BundleDownloadVolume>? {
        return bundleDownloadVolumeStore.removeBundle(id)
    }

    override fun insertBundleDownloadVolumes(volumeList: List<MultiPurchaseVolume>): Long {
        val bundle = volumeList.map {
            bundleDownloadVolumeMapper.map(BundleDownloadVolumeMapper.Source.MultiPurchaseVolumeDomain(it))
        }
        return saveBundle(bundle)
    }

    override fun insertBundleVolumesForContents(
        contentsNo: Int,
        volumeList: List<PackageContentsVolume>
    ): Long {
        val bundle = volumeList.map {
            // The same contentsNo is paired with every volume in the list.
            bundleDownloadVolumeMapper.map(BundleDownloadVolumeMapper.Source.PackageContentsVolumeDomain(contentsNo, it))
        }
        return saveBundle(bundle)
    }

    /**
     * Like the insert methods, this stores a new bundle under a new id and leaves earlier bundles
     * untouched.
     */
    override fun updateBundleDownloadVolumes(volumeList: List<Volume>): Long {
        val bundle = volumeList.map {
            bundleDownloadVolumeMapper.map(BundleDownloadVolumeMapper.Source.ContentsHomeVolumeDomain(it))
        }
        return saveBundle(bundle)
    }

    /**
     * An empty input list is still stored and still gets its own id.
     */
    fun saveBundle(bundle: List<BundleDownloadVolume>): Long {
        return bundleDownloadVolumeStore.addBundle(bundle)
    }
}
