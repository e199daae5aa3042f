/*
 * Shows special cookie packages as a nested list. The outer holder owns an inner adapter whose
 * rows are one banner header followed by one row per pass item. setBind gives the adapter a
 * non-null result and presenter, then refreshes it. Tapping a buy button reports an app event
 * through the view model and passes the product id and the total count to the callback given at
 * construction. The binding must be a CookieChargeSpecialListBinding, since both init and setBind
 * cast it.
 */
package com.naver.series.cookie.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.common.widget.DrawableBottomDividerItemDecorator
import com.naver.series.cookie.charge.CookieChargeViewModel
import com.naver.series.cookie.charge.CookieChargeViewPresenter
import com.naver.series.cookie.model.CookieChargeData
import com.naver.series.cookie.model.CookieChargeSpecialResult
import com.naver.series.databinding.CookieChargeSpecialItemBinding
import com.naver.series.databinding.CookieChargeSpecialItemHeaderBinding
import com.naver.series.databinding.CookieChargeSpecialListBinding
import com.naver.series.extension.setOnSingleClickListener

class SpecialCookiePackageViewHolder(
    val binding: ViewDataBinding,
    val viewModel: CookieChargeViewModel,
    onClickCookieCharge: (String, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The constructor callback is wrapped and handed to the inner adapter, which is the only place
     * it is invoked.
     */
    private var adapter: SpecialCookiePackageAdapter = SpecialCookiePackageAdapter(viewModel,
        onClickCookieCharge = { productId, issueCount ->
            onClickCookieCharge(productId, issueCount)
        })

    init {
        with(binding as CookieChargeSpecialListBinding) {
            recyclerviewEventPackage.adapter = adapter
            // Adds a bottom divider between inner rows. It sits in init, which runs once per
            // holder, so rebinding does not stack decorations.
            recyclerviewEventPackage.addItemDecoration(
                DrawableBottomDividerItemDecorator(
                    ContextCompat.getDrawable(
                        root.context,
                        R.drawable.divider_cookie_charge_special
                    )
                )
            )
        }
    }


    /**
     * A null result does nothing, so a section bound earlier keeps its old rows and visibility.
     */
    fun setBind(result: CookieChargeSpecialResult?, presenter: CookieChargeViewPresenter) {
        result?.let {
            with(binding as CookieChargeSpecialListBinding) {
                passValidPeriod = it.passValidPeriod
                with(layoutEventPackage) {
                    visibility = View.VISIBLE
                    // setData only stores references, and notifyDataSetChanged is what makes the
                    // inner list redraw with them.
                    adapter.setData(it, presenter)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    class SpecialCookiePackageAdapter(
        val viewModel: CookieChargeViewModel,
        private val onClickCookieCharge: (String, Int) -> Unit
    ) :
        RecyclerView.Adapter<BindingViewHolder>() {
        /**
         * Stays null until setData is first called, so getItemCount reports 0 rows and not even
         * the header appears.
         */
        private var itemList: List<CookieChargeData>? = null
        private var banner: String? = null
        private var presenter: CookieChargeViewPresenter? = null

        fun setData(
            result: CookieChargeSpecialResult,
            presenter: CookieChargeViewPresenter
        ) {
            itemList = result.passItemList
            banner = result.banner
            this.presenter = presenter
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

            return if (viewType == HEADER_VIEW_TYPE) {
                val binding =
                    CookieChargeSpecialItemHeaderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.cookie_charge_special_item_header,
                            parent, false
                        )
                    )
                BindingViewHolder(binding)
            } else {
                val binding =
                    CookieChargeSpecialItemBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.cookie_charge_special_item,
                            parent, false
                        )
                    )
                BindingViewHolder(binding)
            }
        }

        // One header row precedes the package items.
        override fun getItemCount(): Int {
            return itemList?.let {
                it.size + 1
            } ?: 0
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            if (getItemViewType(position) == HEADER_VIEW_TYPE) {
                (holder.binding as CookieChargeSpecialItemHeaderBinding).banner = banner
                holder.binding.executePendingBindings()

            } else {
                with(holder.binding as CookieChargeSpecialItemBinding) {
                    // Positions are shifted by one for the header: position 1 shows itemList[0]
                    // and position 3 shows itemList[2].
                    item = itemList?.get(position - 1)
                    // The click re-reads the list, so it uses whatever list setData stored last,
                    // at the position captured at bind time.
                    textviewBuyCookie.setOnSingleClickListener {
                        viewModel.sendNdsAppEvent("paySpecial")
                        itemList?.get(position - 1)?.let {
                            // The count sent is base plus bonus: issueCount 10 and bonusIssueCount
                            // 2 send 12.
                            onClickCookieCharge.invoke(
                                it.productId,
                                it.issueCount + it.bonusIssueCount
                            )
                        }
                    }
                    holder.binding.executePendingBindings()

                }
            }
        }

        /**
         * Only position 0 is the header, and onCreateViewHolder and onBindViewHolder both branch
         * on this type.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                HEADER_VIEW_TYPE
            } else {
                ITEM_VIEW_TYPE
            }
        }
    }

    companion object {
        private const val HEADER_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
    }
}
