/*
 * Holds the inflated row binding so the adapter can set its variables and listener.
 */
package com.naver.series.locker.storage.volume

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.LockerStorageDownloadVolumeBinding

class DownloadVolumeViewHolder(val binding: LockerStorageDownloadVolumeBinding) :
    RecyclerView.ViewHolder(binding.root)
