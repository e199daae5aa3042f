/*
 * Wraps the download item binding in the shared binding-based view holder and adds nothing of its
 * own.
 */
package com.naver.series.locker.storage

import com.naver.series.core.ui.recyclerview.viewholder.BindingViewHolder
import com.naver.series.databinding.ContentsItemLockerDownloadBinding

class LocalContentViewHolder(private val dataBinding: ContentsItemLockerDownloadBinding) :
	BindingViewHolder(dataBinding)
