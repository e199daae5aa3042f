/*
 * Opens the inherited edit screen in delete mode, reads a service type from the launch intent,
 * streams the view model's paging data into the inherited adapter and closes once a delete result
 * arrives.
 */
package com.naver.series.locker.rental

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.domain.model.ServiceType
import com.naver.series.extension.isEmptyFlow
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RightContentsTrashActivity :
    RightContentsEditActivity(RightContentsEditActivity.ActionType.DELETE) {

    private var serviceType: ServiceType = ServiceType.ALL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null) {
            // The extra may be a ServiceType, as createIntent puts it, or a String. Any other
            // value is cast to null before fromValue gets it. With no intent, serviceType keeps
            // ALL.
            val serviceTypeExtra = intent.getSerializableExtra("serviceType")
            serviceType = serviceTypeExtra as? ServiceType
                ?: ServiceType.fromValue(serviceTypeExtra as? String)
        }

        adapter.isEmptyFlow()
            .flowWithLifecycle(lifecycle)
            .onEach { isEmpty ->
                if (!isEmpty) {
                    // Runs only when the adapter reports it is not empty, and passes the adapter's
                    // current item count.
                    checkedSelection.o(adapter.itemCount)
                }
            }.launchIn(lifecycleScope)

        viewModel.pagingDataFlow
            .flowWithLifecycle(lifecycle)
            .onEach {
                adapter.submitData(it)
            }.launchIn(lifecycleScope)

        // Any non-null delete result closes the screen. A null value leaves it open.
        viewModel.deleteResult.observe(this) {
            if (it != null) {
                finish()
            }
        }

        // The inherited header is hidden and the content padding is cleared, so the list fills the
        // layout.
        binding.headerLayout.root.visibility = View.GONE
        binding.contentLayout.setPadding(0, 0, 0, 0)
    }

    companion object {

        /**
         * Puts the ServiceType under the same "serviceType" key that onCreate reads.
         */
        fun createIntent(context: Context, serviceType: ServiceType): Intent =
            Intent(context, RightContentsTrashActivity::class.java).apply {
                putExtra("serviceType", serviceType)
            }
    }
}
