package com.naver.series.home.novel.legend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SpreadGridLayoutManager
import com.naver.series.R
import com.naver.series.common.databinding.setThumbnailWithRestriction
import com.naver.series.common.widget.extension.setSpanPosition
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.thumbnail.ThumbnailType
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.databinding.ActivityLegendBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ItemClickHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 레전드 작품 목록 화면
 */
@AndroidEntryPoint
class LegendActivity: Hilt_LegendActivity() {
    companion object {
        /**
         * 이 액티비티를 실행시킬 수 있는 intent를 생성
         */
        fun createActivityIntent(context: Context, serviceType: ServiceType): Intent {
            return Intent(context, LegendActivity::class.java).apply {
                // The enum name is stored under "serviceType" and parsed back with
                // ServiceType.valueOf in init, so the key and the constant names must stay in
                // step.
                putExtra("serviceType", serviceType.name)
            }
        }
    }

    private val binding by lazy { ActivityLegendBinding.inflate(layoutInflater) }

    @Inject
    lateinit var itemClickHandler: ItemClickHandler

    private lateinit var serviceType: ServiceType
    private lateinit var adapter: LegendAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHome)

        // Must run before initView and observeDataList, which both read the lateinit serviceType
        // and would throw if it were unset.
        init(savedInstanceState)

        initView()

        observeDataList() // 서버로부터 데이터를 가져오고 화면에 적용
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate has set serviceType, so for NOVEL the site name is "novel_legend".
        NdsEventLogger.site("${serviceType.name.lowercase()}_legend")
    }
    /**
     * ServiceType이 없을 때 NOVEL로 지정
     * intent로 화면이 로딩되었을 때 serviceType이 없을 때도 NOVEL로 지정
     */
    fun init(savedInstanceState: Bundle?) {
        // A deep link (intent data present) takes the query parameter; otherwise saved state wins
        // over the extra. Both fall back to NOVEL when absent. An unknown deep link name also
        // falls back to NOVEL, but an unknown extra or saved name makes valueOf throw
        // IllegalArgumentException.
        serviceType = if (intent?.data == null) {
            (savedInstanceState?.getString("serviceType") ?: intent.getStringExtra("serviceType"))?.let { ServiceType.valueOf(it) } ?: ServiceType.NOVEL
        } else {
            intent?.data?.getQueryParameter("serviceType")?.let { ServiceType.values().firstOrNull { type -> type.name == it } } ?: ServiceType.NOVEL
        }
    }

    /**
     * toolbar 등 화면에 대한 초기 설정
     */
    private fun initView() {
        binding.toolbarTitle.setText(
            when (serviceType) {
                ServiceType.NOVEL -> R.string.legend_novels_toolbar_title
                else -> R.string.legend_comics_toolbar_title
            }
        )

        adapter = LegendAdapter({ imageView, vo ->
            imageView.setThumbnailWithRestriction(
                vo.thumbnail,
                vo.ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION,
                ThumbnailType.MEDIUM
            )
        }, itemClickHandler)
        binding.recyclerviewLegendNovels.apply {
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@LegendActivity.adapter
            itemAnimator = null
            layoutManager = SpreadGridLayoutManager(
                this@LegendActivity,
                resources.getInteger(R.integer.legend_novels_grid_span_size),
                resources.getDimensionPixelOffset(R.dimen.default_grid_outer_margin),
                resources.getDimensionPixelSize(R.dimen.default_grid_item_divider)
            ).apply {
                setSpanPosition(0)
            }
        }
    }


    /**
     * 서버로부터 데이터를 가져오고 observe하고 있는 동안 화면에 적용
     */
    private fun observeDataList() {
        val legendViewModel = ViewModelProvider(this).get(LegendViewModel::class.java).also { viewModel ->
                viewModel.serviceType.value = serviceType
            }

        legendViewModel.dataList.observe(this) { pagedList ->
            adapter.submitList(pagedList)
            // Each new paged list starts at the top, on the header row.
            binding.recyclerviewLegendNovels.scrollToPosition(0)
        }
    }
}
