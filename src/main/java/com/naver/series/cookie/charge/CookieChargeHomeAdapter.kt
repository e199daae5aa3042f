/*
 * Builds the cookie charge screen as a RecyclerView whose rows come from a list of view-type
 * codes, rebuilt each time cookieChargeResult is assigned. Each code maps to one section: the
 * my-cookie or error header, the promotion banner, the special and general package lists, serial
 * input, the usage guide and the footer. onCreateViewHolder inflates each binding and attaches
 * click handlers that need no data. onBindViewHolder then fills rows from the result, the view
 * model and the presenter. For type 0, the choice between the header and my-cookie layouts is made
 * from cookieChargeValidateResult only when a holder is created.
 */
package com.naver.series.cookie.charge

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.cookie.model.CookieChargeError
import com.naver.series.cookie.model.CookieChargeResult
import com.naver.series.cookie.section.CookieChargeUseGuideViewHolder
import com.naver.series.cookie.section.GeneralCookiePackageViewHolder
import com.naver.series.cookie.section.HeaderViewHolder
import com.naver.series.cookie.section.MyCookieViewHolder
import com.naver.series.cookie.section.SpecialCookiePackageViewHolder
import com.naver.series.databinding.CookieChargeAutoPassBannerBinding
import com.naver.series.databinding.CookieChargeGeneralListBinding
import com.naver.series.databinding.CookieChargeHeaderBinding
import com.naver.series.feature.cookie.databinding.CookieChargeUsageGuideBinding
import com.naver.series.databinding.ItemCookieSerialInputBinding
import com.naver.series.databinding.ItemMyCookieBinding
import com.naver.series.extension.startActivityClass
import com.naver.series.extension.startUriActivity
import com.naver.series.footer.FooterViewModel
import com.naver.series.home.model.AutoPassBannerModel
import com.naver.series.home.model.TargetType
import com.naver.series.home.novel.section.FooterClickHandler
import com.naver.series.home.novel.section.FooterViewHolder
import com.naver.series.my.cookie.CookieHistoryActivity

class CookieChargeHomeAdapter(
    val activity: AppCompatActivity,
    val presenter: CookieChargeViewPresenter,
    val viewModel: CookieChargeViewModel,
    val footerViewModel: FooterViewModel,
    val onClickCookieCharge: (String, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This is the only named code, and it is listed second in row order despite its value. The
         * other codes are the literals 0 to 4 and 6.
         */
        const val VIEW_TYPE_AUTO_PASS_BANNER = 5
    }

    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Holds one code per row in display order, so row n shows the section coded viewTypes[n]. It
     * stays empty until cookieChargeResult is first assigned, so nothing is shown before then.
     */
    private val viewTypes: MutableList<Int> = mutableListOf()

    /**
     * A non-null value makes type-0 rows use the header layout and is bound into it. Null gives
     * the my-cookie layout.
     */
    var cookieChargeValidateResult: CookieChargeError? = null

    var cookieChargeResult: CookieChargeResult? = null
        set(value) {
            field = value
            // The list is rebuilt from scratch, so assigning again never duplicates rows.
            viewTypes.clear()
            // Row 0 is always present, even when the assigned value is null.
            viewTypes.add(0)
            // Optional sections are added only when present. For example, a banner and a general
            // section with no special section give [0, 5, 2, 3, 4, 6], which is six rows.
            if (field?.promotionBannerSection != null) {
                viewTypes.add(VIEW_TYPE_AUTO_PASS_BANNER)
            }
            if (field?.specialPassItemSection != null) {
                viewTypes.add(1)
            }
            if ((field?.generalPassItemSection) != null) {
                viewTypes.add(2)
            }
            // Serial input, usage guide and footer are always appended, in that order.
            viewTypes.add(3)
            viewTypes.add(4)
            viewTypes.add(6)
            // A full refresh is used because the row set can change shape completely.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {   // 내 쿠키 또는 헤더
                // This is decided at creation, so a holder made before the validate result changes
                // keeps its old layout.
                if (cookieChargeValidateResult == null) {
                    val binding = DataBindingUtil.inflate<ItemMyCookieBinding>(
                        inflater,
                        R.layout.item_my_cookie,
                        parent,
                        false
                    )
                    MyCookieViewHolder(binding).apply {
                        binding.btnMyCookie.setOnClickListener {
                            // The cookieMy event is logged before the history screen opens.
                            viewModel.sendNdsAppEvent("cookieMy")
                            it.context.startActivityClass(CookieHistoryActivity::class.java)
                        }
                    }
                } else {
                    val binding = DataBindingUtil.inflate<CookieChargeHeaderBinding>(
                        inflater,
                        R.layout.cookie_charge_header,
                        parent,
                        false
                    )
                    HeaderViewHolder(binding)
                }
            }
            1 -> { // 스페셜 판매
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.cookie_charge_special_list,
                    parent,
                    false
                )
                SpecialCookiePackageViewHolder(binding, viewModel, onClickCookieCharge)
            }
            2 -> { // CookieChargeGeneralListBinding - 일반 판매
                val binding = DataBindingUtil.inflate<CookieChargeGeneralListBinding>(
                    inflater,
                    R.layout.cookie_charge_general_list,
                    parent,
                    false
                )
                GeneralCookiePackageViewHolder(binding, viewModel, onClickCookieCharge)
            }
            3 -> { // ItemCookieSerialInputBinding - 시리얼 코드 입력
                val binding =
                    DataBindingUtil.inflate<ItemCookieSerialInputBinding>(
                        inflater,
                        R.layout.item_cookie_serial_input,
                        parent,
                        false
                    )
                CookieSerialInputViewHolder(binding).apply {
                    // The serial is read at click time. The view model comes from the binding, so
                    // a click before onBindViewHolder sets it does nothing.
                    binding.btnSubmit.setOnClickListener {
                        binding.viewModel?.submitCookieSerial(binding.editTextSerial.text.toString())
                    }
                }
            }
            4 -> { // CookieChargeUsageGuideBinding - 사용자 안내
                val binding =
                    CookieChargeUsageGuideBinding.inflate(inflater, parent, false)
                CookieChargeUseGuideViewHolder(binding)
            }
            VIEW_TYPE_AUTO_PASS_BANNER -> {
                val binding = CookieChargeAutoPassBannerBinding.inflate(inflater, parent, false)
                CookieChargeAutoPassBannerViewHolder(binding)
            }
            else -> { // 푸터
                val binding = inflater.inflate(R.layout.item_footer, parent, false)
                FooterViewHolder(
                    binding,
                    CookieChargeFooterClickHandler(),
                    footerViewModel,
                    activity
                )
            }
        }
    }

    /**
     * Dispatches on the holder's view type, not its position, and reads sections from
     * cookieChargeResult on every bind. The footer has no branch, so it binds nothing here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cookieChargeResult?.specialPassItemSection
        val cookieChargeCookieChargeGeneralSection =
            cookieChargeResult?.generalPassItemSection
        when (holder.itemViewType) {
            0 -> {
                // Type 0 can hold either holder class, so the class is checked instead of cast.
                if (holder is HeaderViewHolder) {
                    holder.binding.item = cookieChargeValidateResult
                } else if (holder is MyCookieViewHolder) {
                    // This takes a snapshot of myPassCount, which refreshes only when the row is
                    // bound again.
                    holder.binding.myPassCount = viewModel.myPassCount.value
                }
            }
            1 -> {
                // The cast matches the class that onCreateViewHolder creates for code 1.
                val viewHolder = holder as SpecialCookiePackageViewHolder
                viewHolder.setBind(item, presenter)
            }
            2 -> {
                val viewHolder = holder as GeneralCookiePackageViewHolder
                viewHolder.setBind(cookieChargeCookieChargeGeneralSection, presenter)
            }
            3 -> {
                val viewHolder = holder as CookieSerialInputViewHolder
                viewHolder.binding.viewModel = viewModel
            }
            4 -> {
                val viewHolder = holder as CookieChargeUseGuideViewHolder
                // The listener is set on every bind. It logs terms, then opens the policy screen
                // with AGREEMENT_TYPE 1.
                viewHolder.binding.layoutUseAgree.setOnClickListener {
                    viewModel.sendNdsAppEvent("terms")
                    val intent =
                        Intent(activity, CookiePolicyAgreeActivity::class.java)
                    intent.putExtra("AGREEMENT_TYPE", 1)
                    activity.startActivity(intent)
                }
            }
            VIEW_TYPE_AUTO_PASS_BANNER -> {
                val viewHolder = holder as CookieChargeAutoPassBannerViewHolder
                // Binding is skipped when the banner section is null.
                cookieChargeResult?.promotionBannerSection?.let { viewHolder.bind(it) }
            }
        }
    }

    override fun getItemCount(): Int {
        return viewTypes.size
    }

    /**
     * Codes come straight from viewTypes, so positions always match the order built in the setter.
     */
    override fun getItemViewType(position: Int): Int = viewTypes[position]

    class CookieSerialInputViewHolder(val binding: ItemCookieSerialInputBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Maps footer view ids to analytics codes and sends them through the adapter's view model. It
     * is inner so it can reach viewModel.
     */
    inner class CookieChargeFooterClickHandler : FooterClickHandler() {
        override fun getNdsCode(view: View): String? {
            // Two ids map to help and two to terms. Any other view returns null.
            return when (view.id) {
                R.id.help_cs ->
                    "help"
                R.id.help_terms_nwebtoon ->
                    "terms"
                R.id.help_terms_cookie ->
                    "terms"
                R.id.help_pay_report ->
                    "help"
                else -> null
            }
        }

        override fun sendNdsCode(ndsCode: String) {
            viewModel.sendNdsAppEvent(ndsCode)
        }
    }

    class CookieChargeAutoPassBannerViewHolder(val binding: CookieChargeAutoPassBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A click opens targetValue as a URI only when targetType equals the URISCHEME enum name.
         * The Adjust click event is sent on every click.
         */
        fun bind(model: AutoPassBannerModel) {
            binding.model = model
            // Each bind replaces the previous listener, so a click uses the latest model.
            binding.root.setOnClickListener {
                if (model.targetType == TargetType.URISCHEME.name) {
                    it.context.startUriActivity(model.targetValue)
                }
                AdjustEventHelper.slimBannerClick(model.trackingInfo)
            }
        }
    }
}
