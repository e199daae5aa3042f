/*
 * Shows the ad call events from DebugLogger as a list grouped by ad call id, lets the user pick
 * groups to export as a zip shared through a chooser, and imports such a zip to view in place of
 * the live logs. refreshAdLogs rebuilds the groups from a snapshot, folds each consumed prefetch
 * group into the group that consumed it, and sorts them. Export and import run the zip work in the
 * background through Deferrer, behind a loading dialog that the complete callback dismisses. The
 * header and buttons switch between live, export-selection and loaded-archive modes, driven by
 * DebugLogger.hasLoadedLogs.
 */
package com.naver.gfpsdk.internal.debugger.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferrer
import com.naver.gfpsdk.R
import com.naver.gfpsdk.debugger.file.GfpAdDebuggerFileProvider
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.formatter.CacheConsumptionResolver
import com.naver.gfpsdk.internal.debugger.utils.ZipUtils

/**
 * Fragment displaying ad logs, with export and import of log archives.
 */
class GfpAdDebuggerAdLogsFragment(initialEventId: String? = null) : Fragment() {

    /**
     * View references are set in onViewCreated and nulled in onDestroyView, so every use goes
     * through ?. and does nothing while no view exists.
     */
    private var listView: ListView? = null
    /**
     * Created with the fragment rather than the view, so it keeps its groups and selection across
     * view recreation.
     */
    private val adapter = GfpAdDebuggerAdLogsAdapter(initialEventId)
    private var headerTitle: TextView? = null
    private var exportButton: ImageButton? = null
    private var importButton: ImageButton? = null
    private var resetButton: ImageButton? = null
    private var confirmExportButton: ImageButton? = null
    private var cancelExportButton: ImageButton? = null

    /**
     * Set by refreshAdLogs; confirmExport reads its triggerToPrefetchMap. It is EMPTY until the
     * first refresh.
     */
    private var consumptionResult: CacheConsumptionResolver.ConsumptionResult =
        CacheConsumptionResolver.ConsumptionResult.EMPTY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.gfp__ad__debugger_ad_logs_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated so the selected event survives recreation.
        outState.putString(EXTRA_SELECTED_EVENT_ID, adapter.selectedEventId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(R.id.gfp__ad__debugger_list)
        headerTitle = view.findViewById(R.id.gfp__ad__debugger_header_title)
        exportButton = view.findViewById(R.id.gfp__ad__debugger_btn_export)
        importButton = view.findViewById(R.id.gfp__ad__debugger_btn_import)
        resetButton = view.findViewById(R.id.gfp__ad__debugger_btn_reset)
        confirmExportButton = view.findViewById(R.id.gfp__ad__debugger_btn_confirm_export)
        cancelExportButton = view.findViewById(R.id.gfp__ad__debugger_btn_cancel_export)

        exportButton?.setOnClickListener { startExportSelection() }
        importButton?.setOnClickListener { openFilePicker() }
        resetButton?.setOnClickListener { resetLogs() }
        confirmExportButton?.setOnClickListener { confirmExport() }
        cancelExportButton?.setOnClickListener { cancelExport() }
        listView?.adapter = adapter

        val savedSelectedEventId = savedInstanceState?.getString(EXTRA_SELECTED_EVENT_ID)
        adapter.selectedEventId = savedSelectedEventId

        refreshAdLogs()
        updateButtonVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        headerTitle = null
        exportButton = null
        importButton = null
        resetButton = null
        confirmExportButton = null
        cancelExportButton = null
    }

    /**
     * An empty snapshot only shows a toast. Otherwise every group starts selected, and
     * export/import are swapped for confirm/cancel.
     */
    fun startExportSelection() {
        val events = DebugLogger.getAdCallEventsSnapshot()
        if (events.isEmpty()) {
            Toast.makeText(context, R.string.gfp__ad__debugger_export_no_logs, Toast.LENGTH_SHORT).show()
            return
        }
        adapter.selectionMode = true
        adapter.selectAll()
        exportButton?.visibility = View.GONE
        importButton?.visibility = View.GONE
        confirmExportButton?.visibility = View.VISIBLE
        cancelExportButton?.visibility = View.VISIBLE
        headerTitle?.setText(R.string.gfp__ad__debugger_export_select_title)
    }

    /**
     * updateButtonVisibility restores export/import, or reset in loaded mode. The title is reset
     * only without a loaded archive, because in that mode it shows the archive's file name.
     */
    fun cancelExport() {
        adapter.selectionMode = false
        adapter.selectedKeys.clear()
        confirmExportButton?.visibility = View.GONE
        cancelExportButton?.visibility = View.GONE
        updateButtonVisibility()
        if (!DebugLogger.hasLoadedLogs()) {
            resetTitle()
        }
    }

    fun confirmExport() {
        val selectedTriggerIds = adapter.selectedKeys.toList()
        if (selectedTriggerIds.isEmpty()) {
            Toast.makeText(context, R.string.gfp__ad__debugger_export_none_selected, Toast.LENGTH_SHORT).show()
            return
        }
        // Selected keys are trigger ids, and each one's mapped cache id is appended once. Example:
        // selected [A, B] with A→C and B→A gives [A, B, C], since A is already present.
        val eventIds = selectedTriggerIds.toMutableList()
        for (triggerId in selectedTriggerIds) {
            val cacheId = consumptionResult.triggerToPrefetchMap[triggerId]
            if (cacheId != null && cacheId !in eventIds) {
                eventIds.add(cacheId)
            }
        }
        exportEvents(eventIds)
        // Selection mode ends right away, while the zip is still being built in the background.
        cancelExport()
    }

    private fun refreshAdLogs() {
        val events = DebugLogger.getAdCallEventsSnapshot()

        // Resolved from the same snapshot that is grouped below, so the maps match the groups.
        consumptionResult = CacheConsumptionResolver.resolve(events)

        // Group events by ad call id
        val adCallGroups = events
            .groupBy { it.adCallId }
            .toMutableMap()

        // Re-group if consumed: move cacheId group to primaryId group
        for ((cacheId, primaryId) in consumptionResult.consumedPrefetchMap) {
            // When no group exists for cacheId, nothing changes.
            val cacheEvents = adCallGroups.remove(cacheId) ?: continue
            // Example: {P:[p1], C:[c1]} with C→P becomes {P:[p1, c1]}. When primaryId has no
            // group, continue leaves the already removed cache events out of the list.
            adCallGroups[primaryId] = adCallGroups[primaryId]?.plus(cacheEvents) ?: continue
        }

        val items = adCallGroups.entries.map { (adCallId, groupEvents) ->
            GfpAdDebuggerAdLogsAdapter.AdCallGroup(
                primaryAdCallId = adCallId,
                events = groupEvents,
            )
        }
        adapter.groups = (
            items.sortedByDescending { group ->
                val primaryEvents = group.events.filter { it.adCallId == group.primaryAdCallId }
                // The sort key is the earliest timestamp among the group's own primary-id events,
                // falling back to the earliest of any event (groupBy never yields empty lists).
                // The group with the largest key comes first.
                primaryEvents.minOfOrNull { it.timeMillis } ?: group.events.minOf { it.timeMillis }
            }
        )
        // Keeps the selected group in view after the list changes.
        listView?.smoothScrollToPosition(adapter.indexOfSelected())
    }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/zip"
        }
        // The result arrives in onActivityResult under RC_FILE_PICKER.
        startActivityForResult(intent, RC_FILE_PICKER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled picker and a missing uri are all ignored.
        if (requestCode == RC_FILE_PICKER && resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            importArchive(uri)
        }
    }

    private fun importArchive(uri: Uri) {
        val loadingDialog = LoadingDialog(requireContext())
        loadingDialog.show()

        // The name is queried before the background work starts and is used as the header title on
        // success.
        val fileName = queryFileName(uri)

        Deferrer.callInBackground {
            ZipUtils.readReportZip(requireContext(), uri)
        }.addCompleteCallback {
            // Runs on both success and failure, so the dialog never stays up.
            loadingDialog.dismiss()
        }.addSuccessCallback { result ->
            DebugLogger.loadLogs(
                adCallEvents = result.adCallEvents,
                debuggerEvents = result.debuggerEvents,
                viewLayoutEvents = result.viewLayoutEvents,
                fileName = fileName
            )
            // In loaded mode, the title shows the file name and only the reset button is visible.
            setFileName(fileName)
            updateButtonVisibility()
            refreshAdLogs()
        }.addFailureCallback {
            NasLogger.d("GfpAdDebuggerAdLogsFragment", "Import failed: %s", it)
            // The toast is skipped if the fragment has detached by then.
            val failureContext = context ?: return@addFailureCallback
            Toast.makeText(
                failureContext,
                "Import failed: ${it.message}",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun queryFileName(uri: Uri): String {
        var name: String? = null
        try {
            // Any exception from the query is swallowed. The name then falls back to the last path
            // segment, and after that to "imported.zip".
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // getColumnIndex returns -1 when the provider lacks the column.
                    if (index >= 0) name = cursor.getString(index)
                }
            }
        } catch (e: Exception) {
            // Fall back to the URI's last path segment
        }
        return name ?: uri.lastPathSegment ?: "imported.zip"
    }

    /**
     * Returns to live mode: loaded logs are cleared, the title restored, export/import shown and
     * the list rebuilt.
     */
    private fun resetLogs() {
        DebugLogger.clearLoadedLogs()
        resetTitle()
        updateButtonVisibility()
        refreshAdLogs()
    }

    fun resetTitle() {
        headerTitle?.setText(R.string.gfp__ad__debugger_title)
    }

    /**
     * Only export, import and reset are set here. Confirm and cancel are hidden by cancelExport.
     */
    fun updateButtonVisibility() {
        val hasLoaded = DebugLogger.hasLoadedLogs()
        exportButton?.visibility = if (hasLoaded) View.GONE else View.VISIBLE
        importButton?.visibility = if (hasLoaded) View.GONE else View.VISIBLE
        resetButton?.visibility = if (hasLoaded) View.VISIBLE else View.GONE
    }

    fun setFileName(fileName: String) {
        headerTitle?.text = fileName
    }

    private fun exportEvents(eventIds: List<String>) {
        // Without a context, nothing happens and no dialog is shown.
        val ctx = context ?: return
        val loadingDialog = LoadingDialog(ctx)
        loadingDialog.show()
        Deferrer.callInBackground {
            createExportUri(eventIds)
        }.addCompleteCallback {
            loadingDialog.dismiss()
        }.addSuccessCallback { uri ->
            if (!isAdded) return@addSuccessCallback
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/zip"
                putExtra(Intent.EXTRA_STREAM, uri)
                // Lets the chosen app read the provider uri for the file.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(
                shareIntent,
                getString(R.string.gfp__ad__debugger_export_to)
            ))
        }.addFailureCallback {
            NasLogger.d("GfpAdDebuggerAdLogsFragment", "Export failed: %s", it)
            val failureContext = context ?: return@addFailureCallback
            Toast.makeText(
                failureContext,
                "Export failed: ${it.message}",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Runs on the background thread; requireContext throws if the fragment has detached.
     */
    private fun createExportUri(eventIds: List<String>): Uri {
        val reportFile = ZipUtils.createReportFile(requireContext(), eventIds)
        return GfpAdDebuggerFileProvider.getDebuggerUri(requireContext(), reportFile)
    }

    /**
     * Simple loading dialog using AlertDialog with an indeterminate progress bar.
     */
    private class LoadingDialog(context: Context) {
        /**
         * Not cancelable, with a transparent background and no dimming, so only the spinner shows
         * until dismiss.
         */
        private val dialog: AlertDialog = AlertDialog.Builder(context)
            .setView(ProgressBar(context).apply { isIndeterminate = true })
            .setCancelable(false)
            .create()
            .also { alertDialog ->
                alertDialog.window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }

        fun show() = dialog.show()
        fun dismiss() = dialog.dismiss()
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onViewCreated.
         */
        private const val EXTRA_SELECTED_EVENT_ID = "userSelectedEventId"
        /**
         * Matched in onActivityResult to pick out the zip picker's result.
         */
        private const val RC_FILE_PICKER = 10001
    }
}
