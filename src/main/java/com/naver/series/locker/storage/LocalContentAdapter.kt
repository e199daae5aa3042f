/*
 * Shows downloaded contents as a paged list, binding each row's entity through data binding and
 * opening that content's file storage screen when the row is tapped. The paging adapter uses
 * DiffCallback to work out changes when a new page list arrives: rows are matched by contents
 * number and redrawn only when their entities are unequal.
 */
package com.naver.series.locker.storage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.naver.series.core.ui.recyclerview.viewholder.BindingViewHolder
import com.naver.series.data.model.database.download.DownloadContentsEntity
import com.naver.series.databinding.ContentsItemLockerDownloadBinding
import com.naver.series.locker.storage.volume.ContentFileStorageActivity

class LocalContentAdapter : PagedListAdapter<DownloadContentsEntity, BindingViewHolder>(DiffCallback()) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
		val dataBinding = ContentsItemLockerDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return LocalContentViewHolder(dataBinding)
	}

	/**
	 * If the holder's binding is some other type, the row is left unbound. getItem can return null
	 * for a placeholder, which leaves downloadEntity null so a tap does nothing.
	 */
	override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
		(holder.binding as? ContentsItemLockerDownloadBinding)?.let { binding ->
			binding.downloadEntity = getItem(position)

			// The entity is read from the binding when the row is clicked, not when it is bound,
			// so a recycled row opens whatever it currently shows.
			binding.root.setOnClickListener { view ->
				openContentFile(binding, view)
			}
		}
	}

	// Opens the file storage screen of the bound content, if any
	private fun openContentFile(binding: ContentsItemLockerDownloadBinding, view: View) {
		binding.downloadEntity?.run {
			view.context.startActivity(
				ContentFileStorageActivity.createIntent(
					view.context,
					contentsNo,
					title
				)
			)
		}
	}

	class DiffCallback : DiffUtil.ItemCallback<DownloadContentsEntity>() {
		override fun areItemsTheSame(
			oldItem: DownloadContentsEntity,
			newItem: DownloadContentsEntity,
		): Boolean {
			// Identity is the contents number alone, so an entity whose other fields changed is
			// treated as the same row updated in place.
			return oldItem.contentsNo == newItem.contentsNo
		}

		override fun areContentsTheSame(
			oldItem: DownloadContentsEntity,
			newItem: DownloadContentsEntity,
		): Boolean {
			// Relies on the entity's equals, and any inequality makes the row rebind.
			return oldItem == newItem
		}
	}
}
