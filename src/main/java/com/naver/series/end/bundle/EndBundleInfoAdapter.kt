/*
 * Supplies a single bundle-info row to a RecyclerView. The row's data-binding layout gets the
 * lifecycle owner, the EndViewModel and the title click delegate once per holder, so its content
 * comes from view-model bindings. Binding a position only delegates to the holder's bind().
 */
package com.naver.series.end.bundle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.EndContentsBundleInfoBinding
import com.naver.series.end.EndViewModel
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate

class EndBundleInfoAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val viewType: Int,
        private val viewModel: EndViewModel,
        private val bundleInfoTitleClickDelegateImpl: ContentsInfoTitleClickDelegate,
        private val onClickQuickView: () -> Unit,
) : RecyclerView.Adapter<BundleInfoViewHolder>() {
    /**
     * Every position reports the view type the caller passed in, because there is only one row.
     */
    override fun getItemViewType(position: Int) = viewType
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BundleInfoViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleInfoViewHolder {
        val infoBinding = EndContentsBundleInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // With a lifecycle owner set, LiveData expressions in the layout update the row while the
        // owner is active, without a rebind from this adapter.
        infoBinding.lifecycleOwner = lifecycleOwner
        infoBinding.viewModel = viewModel
        infoBinding.presenter = bundleInfoTitleClickDelegateImpl
        return BundleInfoViewHolder(
                infoBinding,
                onClickQuickView)
    }
}
