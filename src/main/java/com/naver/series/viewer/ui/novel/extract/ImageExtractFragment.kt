/*
 * Renders extracted novel text onto a chosen background or a user-picked image, and lets the user
 * save or share the result as a PNG. Startup reads the extract data from the host activity's
 * intent and builds an ImageEditor. It then wires the views and starts collectors on the view
 * model's settings flow. Each user choice calls viewModel.updateSettings, and the collectors
 * re-render the preview, refresh selection highlights and scroll the list. Picking an image goes
 * through the photo picker, then an external crop activity if one exists, then applyUserImage.
 * Saving uses MediaStore on Q and later or the public Pictures directory before that, and all
 * bitmap writes are serialized by saveMutex.
 */
package com.naver.series.viewer.ui.novel.extract

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.feature.viewer.novel.databinding.FragmentImageExtractBinding
import com.naver.series.extension.bindingDelegate
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.extension.showSafely
import com.naver.series.extension.toast
import com.naver.series.extension.withIO
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView
import com.nhn.android.nbooks.R
import ek.isPermissionDenied
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog
import com.naver.series.logging.Logger
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import p10.BackgroundAdapter
import r10.ExtractSettings
import com.naver.series.logging.Analytics

class ImageExtractFragment : ExtractBaseFragment(R.layout.fragment_image_extract) {
    /**
     * Assigned in onViewCreated before any view code runs; the delegate holds it for the view's
     * lifetime.
     */
    internal var binding: FragmentImageExtractBinding by bindingDelegate()
    
    /**
     * Scoped to the host activity, so the settings flow is shared with anything else in that
     * activity and outlives this fragment's view.
     */
    internal val viewModel: ImageExtractViewModel by activityViewModels()
    
    /**
     * Save and share each launch their own coroutine, so this lock keeps two compress-and-write
     * passes over editor.bitmap from running at the same time.
     */
    internal val saveMutex = Mutex()
    
    /**
     * Set only by loadExtractDataInternal; onViewCreated checks isInitialized and skips all setup
     * when the extract data was missing.
     */
    internal lateinit var editor: ImageEditor
    
    /**
     * Lazy because requireContext needs an attached fragment. It is shown before each settings
     * change or image pick, and dismissed by the render collector or by the pick and crop failure
     * paths; its lambda finishes the host activity.
     */
    internal val popupDialog by lazy {
        LoadingDialog(requireContext(), R.style.Theme_Series_ImageExtract_PopupDialog) {
            requireActivity().finish()
        }
    }
    
    /**
     * First segment of the list; a click opens the photo picker limited to images, and the picker
     * result arrives in onImagePicked.
     */
    private val importAdapter = ImportImageAdapter {
        Analytics.sendEvent("importImage")
        popupDialog.show()
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
    
    /**
     * Second segment, holding the imported image thumbnail; selecting it re-applies that uri, and
     * getState reports whether the user image is the current background.
     */
    private val userImageAdapter = UserImageAdapter(
        onEventSelected = {
            Analytics.sendEvent("selectImportedImage")
            popupDialog.show()
            applyUserImage(it)
        },
        getState = { viewModel.isUserImageSelected() }
    )
    
    /**
     * Backgrounds are zero-based but the analytics names are one-based, so index 0 sends
     * "background1". Choosing a background turns useUserImage off, and an item is highlighted only
     * when no user image is selected.
     */
    private val backgroundAdapter = BackgroundAdapter(
        onEventSelected = { index ->
            Analytics.sendEvent("background${index + 1}")
            popupDialog.show()
            val state = viewModel.settings.value.copy(useUserImage = false, backgroundIndex = index)
            viewModel.updateSettings(state)
        },
        isSelectedItem = { !viewModel.isUserImageSelected() && viewModel.isBackgroundSelected(it) }
    )
    
    /**
     * Adapter order fixes list positions: import first, user image next, backgrounds after;
     * scrollToSelected, observeState and notifySelectionChanged all compute positions from this
     * order.
     */
    private val concatAdapter = ConcatAdapter(importAdapter, userImageAdapter, backgroundAdapter)
    
    /**
     * All launchers are registered as property initializers, because registerForActivityResult
     * must be called before the fragment reaches STARTED.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onImagePicked)
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCropResult)
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onShareResult)
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onStoragePermissionResult)
    /**
     * Returning from the system settings screen yields no permission result, so onPermissionResult
     * checks the permission again itself.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPermissionResult)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding = FragmentImageExtractBinding.bind(view)
        
        // Covers the load; the first render in observeState dismisses it.
        popupDialog.show()
        
        viewLifecycleOwner.lifecycleScope.launch {
            loadExtractDataInternal()
            // When the extract data is missing, loadExtractDataInternal finishes the activity and
            // leaves editor unset, so no view is wired.
            if (!::editor.isInitialized) return@launch
            setupViews()
            // Runs before bindListeners, so setting the initial radio button and level does not
            // fire the change listeners or send analytics.
            applySettingsToViews(viewModel.settings.value)
            bindListeners()
            observeState()
        }
    }
    
    private fun setupViews() = with(binding) {
        binding.setContentVisibility(View.INVISIBLE)
        
        binding.layoutBackgroundList.recyclerView.apply {
            adapter = concatAdapter
            // With no item animator, the notifyItemChanged calls made on selection changes redraw
            // without the default change animation.
            itemAnimator = null
        }
        
        binding.layoutFontSettings.apply {
            // Typeface indexes 0 to 3 must match the radio order, because onFontChanged stores the
            // checked button's position as fontIndex.
            radioNotoSans.typeface = editor.typefaces[0]
            radioNanumGothic.typeface = editor.typefaces[1]
            radioNanumMyeongjo.typeface = editor.typefaces[2]
            radioMaruBuri.typeface = editor.typefaces[3]
        }
        
        binding.buttonSave.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) {
            // Below Q the file goes straight into the public Pictures directory, which needs
            // WRITE_EXTERNAL_STORAGE; from Q on, MediaStore insertion is used without it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                requireContext().isPermissionDenied(WRITE_EXTERNAL_STORAGE)
            ) {
                permissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
            } else {
                saveImage()
            }
        }
        binding.buttonShare.setOnThrottleClickListener(viewLifecycleOwner.lifecycleScope) {
            shareImage()
        }
    }
    
    private fun applySettingsToViews(settings: ExtractSettings) {
        with(binding) {
            (layoutFontSettings.radioGroupFont.getChildAt(settings.fontIndex) as? RadioButton)?.isChecked = true
            levelViewFontSize.setCurrentLevel(settings.levelIndex)
        }
    }
    
    private fun bindListeners() {
        binding.layoutFontSettings.radioGroupFont.setOnCheckedChangeListener(::onFontChanged)
        binding.levelViewFontSize.setOnCurrentLevelChangeListener(::onLevelChanged)
        binding.levelViewFontSize.setOnButtonClickListener(::onSizeButtonClicked)
    }
    
    private fun onFontChanged(group: RadioGroup, checkedId: Int) {
        // indexOfFirst gives -1 when no child has checkedId, which sends the bare event
        // "settingFont" and stores fontIndex -1.
        val fontIndex = group.children.indexOfFirst { it.id == checkedId }
        
        val scaleName = when (fontIndex) {
            0 -> "NotoSans"
            1 -> "NanumGothic"
            2 -> "NanumMyeongjo"
            3 -> "MaruBuri"
            else -> ""
        }
        // For example, the third button (index 2) sends "settingFontNanumMyeongjo".
        Analytics.sendEvent("settingFont$scaleName")
        
        val state = viewModel.settings.value.copy(fontIndex = fontIndex)
        viewModel.updateSettings(state)
    }
    
    private fun onLevelChanged(level: Int) {
        // Size changes go to settings here; analytics for size comes only from the button callback
        // below.
        val settings = viewModel.settings.value.copy(levelIndex = level)
        viewModel.updateSettings(settings)
    }
    
    private fun onSizeButtonClicked(it: NovelViewerSettingsLevelView.Direction) {
        // Every direction other than UP is logged as "Down".
        val upOrDown = if (it == NovelViewerSettingsLevelView.Direction.UP) "Up" else "Down"
        Analytics.sendEvent("settingFontSize$upOrDown")
    }
    
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A one-time snapshot used to restore the list; later changes are handled by the
            // collectors below.
            val state = viewModel.settings.value
            
            state.userImageUri?.let(userImageAdapter::submitImage)
            
            // Suspends until the view model emits a non-empty background list, then uses only that
            // first list.
            val backgroundList = viewModel.backgrounds.filter { it.isNotEmpty() }.first()
            backgroundAdapter.submitList(backgroundList)
            
            // For example, one import item, one user image item and backgroundIndex 3 give 1 + 1 +
            // 3 = 5.
            val index = if (viewModel.isUserImageSelected()) 0
            else importAdapter.itemCount + userImageAdapter.itemCount + state.backgroundIndex
            binding.layoutBackgroundList.recyclerView.y1(index)
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Each emission re-renders the whole bitmap and shows it; dismissing here closes
                // the popup shown before a settings change.
                viewModel.settings.collect { settings ->
                    editor.render(settings)
                    binding.imagePreview.setImageBitmap(editor.bitmap)
                    popupDialog.dismiss()
                }
            }
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            // Kept outside repeatOnLifecycle so the previous selection survives restarts of the
            // block; starting at null makes the first emission refresh the current item.
            var oldUseUserImage: Boolean? = null
            var oldBackgroundIndex: Int? = null
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.settings.collect { settings ->
                    notifySelectionChanged(
                        settings.useUserImage,
                        oldUseUserImage,
                        settings.backgroundIndex,
                        oldBackgroundIndex,
                    )
                    oldUseUserImage = settings.useUserImage
                    oldBackgroundIndex = settings.backgroundIndex
                }
            }
        }
        
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while the view is at least STARTED, so scrolling happens only while the
            // list can be seen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.settings.collect { settings ->
                    scrollToSelected(
                        binding.layoutBackgroundList.recyclerView,
                        settings.useUserImage,
                        settings.backgroundIndex,
                    )
                }
            }
        }
    }
    
    private fun notifySelectionChanged(
        useUserImage: Boolean,
        oldUseUserImage: Boolean?,
        backgroundIndex: Int,
        oldBackgroundIndex: Int?,
    ) {
        // Switching between user image and background changes the highlight of both concat
        // position 1 and the current background. For example, true to false with index 2 refreshes
        // position 1 and background 2.
        if (useUserImage != oldUseUserImage) {
            concatAdapter.notifyItemChanged(1)
            backgroundAdapter.notifyItemChanged(backgroundIndex)
        } else if (oldBackgroundIndex == null || backgroundIndex != oldBackgroundIndex) {
            if (oldBackgroundIndex != null) {
                backgroundAdapter.notifyItemChanged(oldBackgroundIndex)
            }
            backgroundAdapter.notifyItemChanged(backgroundIndex)
        }
    }
    
    internal fun scrollToSelected(recyclerView: RecyclerView, useUserImage: Boolean, backgroundIndex: Int) {
        // The user image sits right after the import item; backgrounds follow both adapters
        val position = if (useUserImage) 1
        else importAdapter.itemCount + userImageAdapter.itemCount + backgroundIndex
        
        // When the lookup yields no view, for instance because the item is not laid out, the
        // method returns without scrolling.
        val view = recyclerView.layoutManager?.I(position) ?: return
        recyclerView.requestChildFocus(view, view)
    }
    
    private fun launchCrop(uri: Uri) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The crop aspect follows the chosen ratio; a ratio of 3 by 4 becomes aspectX 3 and
            // aspectY 4.
            val ratio = viewModel.settings.value.imageRatio
            
            val intent = Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", true)
                .putExtra("return-data", false)
                .putExtra("aspectX", ratio.widthRatio)
                .putExtra("aspectY", ratio.heightRatio)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            
            val resInfoList = requireContext().packageManager
                .queryIntentActivities(intent, 0)
            
            // With no activity able to crop, the picked image is used uncropped.
            if (resInfoList.isEmpty()) {
                applyUserImage(uri)
                
                return@launch
            }
            
            // The output name is the current local time read as UTC epoch seconds; two picks
            // within one second get the same name, and createNewFile then leaves the existing file
            // in place.
            val epochSecond = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)
            val fileName = "$epochSecond.jpg"
            
            val shareFileUri = createShareFileUriInternal(fileName)
            
            // Every matching crop activity gets read and write access to the output uri, since
            // which one the user picks is not known beforehand.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                requireContext().grantUriPermission(
                    /* toPackage = */ packageName, /* uri = */ shareFileUri,
                    /* modeFlags = */ Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            
            intent.putExtra(MediaStore.EXTRA_OUTPUT, shareFileUri)
            cropLauncher.launch(intent)
        }
    }
    
    private fun onImagePicked(uri: Uri?) {
        // A null uri means the picker closed without a choice.
        if (uri == null) {
            popupDialog.dismiss()
            return
        }
        
        launchCrop(uri)
    }
    
    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            popupDialog.dismiss()
            
            return
        }
        
        // The cropped image is taken from the result intent's data, not from the EXTRA_OUTPUT
        // file.
        val croppedUri = result.data?.data
        if (croppedUri == null) {
            popupDialog.dismiss()
            toast(R.string.image_extract_fail_to_load_user_image)
            return
        }
        
        toast(R.string.image_extract_user_image_warning)
        
        applyUserImage(croppedUri)
    }
    
    private fun applyUserImage(contentUri: Uri) {
        val state = viewModel.settings.value
            .copy(useUserImage = true, userImageUri = contentUri)
        
        viewModel.updateSettings(state)
        
        // The first import adds a new item to the list, so the list is brought back to its start.
        val isNeedScrollToFirst = userImageAdapter.itemCount == 0
        userImageAdapter.submitImage(contentUri)
        
        if (isNeedScrollToFirst) {
            binding.layoutBackgroundList.recyclerView.y1(0)
        }
    }
    
    private fun onPermissionResult(it: ActivityResult) {
        // The result code is ignored; only the permission's current state decides whether to save.
        if (requireContext().isPermissionDenied(WRITE_EXTERNAL_STORAGE)) {
            return
        }
        
        saveImage()
    }
    
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            saveImage()
            return
        }
        
        // When a rationale is due, nothing more happens. Otherwise further requests would not show
        // a prompt, so the user is offered the app's settings page.
        if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
            return
        }
        
        showPermissionSettingsDialog(
            R.string.image_extract_storage_write_permission_dialog_message,
            settingsLauncher,
        )
    }
    
    private fun showPermissionSettingsDialog(
        messageResId: Int,
        settingsActivityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // The negative button only cancels the dialog. The positive button opens this package's
        // details page through the given launcher, and its result goes to onPermissionResult.
        AlertDialog.Builder(requireContext())
            .h(messageResId)
            .j(R.string.image_extract_storage_permission_dialog_negative_button) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(R.string.image_extract_storage_permission_dialog_positive_button) { dialog, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
                settingsActivityResultLauncher.launch(intent)
                dialog.dismiss()
            }
            .showSafely()
    }
    
    private fun shareImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Settings are saved before the image is written, as in saveImage.
            viewModel.saveSettings()
            Analytics.sendEvent("share")
            
            // Any failure while writing or building the intent is only logged; no message is
            // shown.
            runCatching {
                val fileName = editor.extractData.getImageShareFileName()
                // The image goes to a cache file exposed through FileProvider, and the grant flags
                // let the receiving app read the content uri.
                val shareFileUri = createShareFileUriInternal(fileName)
                
                writeBitmapToUri(shareFileUri)
                
                val context = requireContext()
                val intent = ShareCompat.IntentBuilder(context)
                    .g(context.contentResolver.getType(shareFileUri))
                    .e(shareFileUri)
                    .c()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                
                shareLauncher.launch(intent)
            }.onFailure {
                Logger.AppLogRoot.d("Failed to share image: $it")
            }
        }
    }
    
    private fun onShareResult(it: ActivityResult) {
        // Only RESULT_OK shows the success toast; canceled or failed shares stay silent.
        if (it.resultCode != Activity.RESULT_OK) return
        
        toast(R.string.novel_viewer_image_extract_success_to_share_image)
    }
    
    private fun saveImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.saveSettings()
            Analytics.sendEvent("save")
            
            val result = runCatching {
                val fileName = editor.extractData.getImageShareFileName()
                
                // The file name is the same one used for sharing; the Q check picks MediaStore or
                // the direct file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) saveToMediaStore(fileName)
                else saveToPicturesInternal(fileName)
            }
            
            result.onFailure {
                Logger.AppLogRoot.d("Failed to save image: $it")
            }
            
            val isSuccess = result.isSuccess
            // Failures only reach the log; the user sees a toast only on success.
            if (isSuccess) toast(R.string.novel_viewer_image_extract_success_to_save_image)
        }
    }
    
    /**
     * The mkdirs and createNewFile results are ignored, so an existing directory or file is
     * reused. The authority string must match a FileProvider declared for this app, or
     * getUriForFile throws.
     */
    private suspend fun createShareFileUriInternal(fileName: String): Uri = withIO {
        val cacheDirectory = File(
            requireContext().cacheDir,
            "image_extract",
        ).apply(File::mkdirs)
        
        val shareFile = File(cacheDirectory, fileName).apply(File::createNewFile)
        
        FileProvider.getUriForFile(
            requireContext(),
            "com.nhn.android.nbooks.FileProviderAuthority",
            shareFile,
        ) ?: throw IllegalStateException("Failed to get URI for file using authority: com.nhn.android.nbooks.FileProviderAuthority")
    }
    
    private suspend fun saveToMediaStore(filename: String) {
        // Entries go into the primary external volume's image collection.
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            ?: throw IllegalStateException("Failed to get content collection uri")
        
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // IS_PENDING 1 hides the new entry from other apps until the write completes and the
            // flag is set back to 0.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        
        val insertedFileUri = context
            ?.contentResolver
            ?.insert(collection, contentValues)
            ?: throw IllegalStateException("Failed to insert new MediaStore content")
        
        writeBitmapToUri(insertedFileUri)
        
        // Clearing first means the update changes only IS_PENDING.
        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        context?.contentResolver
            ?.update(insertedFileUri, contentValues, null, null)
    }
    
    /**
     * Path used before Q: writes a real file under the public Pictures directory, so it needs the
     * storage permission.
     */
    private suspend fun saveToPicturesInternal(filename: String) {
        val directory = File(
            Environment.getExternalStorageDirectory(),
            Environment.DIRECTORY_PICTURES,
        ).apply(File::mkdirs)
        
        val file = File(directory, filename).apply(File::createNewFile)
        val fileUri = Uri.fromFile(file)
        
        writeBitmapToUri(fileUri)
        
        // The broadcast asks the media scanner to index the new file so gallery apps can find it.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(fileUri)
        context?.sendBroadcast(intent)
    }
    
    private suspend fun writeBitmapToUri(uri: Uri) {
        withIO {
            // Runs inside withIO under saveMutex, so two writes of the bitmap never overlap.
            saveMutex.withLock {
                val resolver = context?.contentResolver
                val outputStream = resolver?.openOutputStream(uri)
                    ?: throw IllegalStateException("Failed to open output stream: $uri")
                
                // use closes the stream even if compress throws. PNG is lossless, so the quality
                // value of 100 has no effect on the output.
                val result = outputStream.use {
                    val format = Bitmap.CompressFormat.PNG
                    editor.bitmap.compress(format, 100, it)
                }
                
                // compress returns false when encoding fails, and that case is raised as an
                // exception for the callers' runCatching.
                if (!result) throw IllegalStateException("Failed to compress bitmap into png: $uri")
            }
        }
    }
    
    private suspend fun loadExtractDataInternal() {
        val intent = requireActivity().intent
        // From API 33 the typed overload is used; older versions use the deprecated call with a
        // safe cast.
        val extractData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("KEY_EXTRACT_DATA", NovelViewerExtractData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("KEY_EXTRACT_DATA") as? NovelViewerExtractData
        }
        
        // Finishing without setting editor is what makes the isInitialized check in onViewCreated
        // skip setup.
        if (extractData == null) {
            Logger.AppLogRoot.d("Extract Data should not be null!!")
            requireActivity().finish()
            return
        }
        
        val context = requireContext()
        // Suspends until userImageEnabledFlow emits its first value.
        editor = ImageEditor(context, extractData, isUserImageEnabled = viewModel.userImageEnabledFlow.first())
    }
    
    companion object
}
