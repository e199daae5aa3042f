/*
 * Drives a screen that renders novel text onto a background image and lets the user save it to the
 * gallery or share it. The activity intent supplies the extract data, which builds an
 * ImageExtractEditor. The activity-scoped view model holds the settings and editor state, and
 * collectors push both into the views and the editor. Font, size and background choices flow back
 * as copied settings states through updateSettings. Picked images may go through an external crop
 * activity before they become the user background. Save and share both write the editor bitmap as
 * a PNG under one mutex.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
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
import com.naver.series.common.ui.extension.isPermissionNotGranted
import com.naver.series.common.ui.extension.setStatusBarVisible
import com.naver.series.core.architecture.SeriesBuildConfig
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.extension.android.isTablet
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showToast
import com.naver.series.extension.kotlin.withIO
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.adapter.BackgroundImageSettingsAdapter
import com.naver.series.feature.viewer.novel.adapter.LoadImageAdapter
import com.naver.series.feature.viewer.novel.adapter.UserImageAdapter
import com.naver.series.feature.viewer.novel.adapter.viewholder.BackgroundImageViewHolder
import com.naver.series.feature.viewer.novel.databinding.FragmentImageExtractBinding
import com.naver.series.feature.viewer.novel.extract.ImageExtractEditor
import com.naver.series.feature.viewer.novel.viewmodel.ImageExtractViewModel
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.ImageExtractSettingsUiState
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Hilt injects buildConfig before onViewCreated runs; createTempImage reads its file provider
 * authority.
 */
@AndroidEntryPoint
class ImageExtractFragment : Hilt_ImageExtractFragment(R.layout.fragment_image_extract) {
    @Inject
    lateinit var buildConfig: SeriesBuildConfig

    /**
     * autoCleared ties the binding to the view lifecycle, so it must only be touched between
     * onViewCreated and view destruction.
     */
    private var binding: FragmentImageExtractBinding by autoCleared()
    /**
     * Scoped to the activity, so settings and editor state are shared with anything else in that
     * activity.
     */
    private val viewModelLazy: ImageExtractViewModel by activityViewModels()

    /**
     * Assigned only by initEditor; it stays uninitialized when the intent lacks extract data,
     * which onViewCreated checks before using it.
     */
    internal lateinit var editor: ImageExtractEditor

    /**
     * Serialises bitmap writes, so a save and a share started close together never compress the
     * same bitmap at the same time.
     */
    internal val saveMutex = Mutex()
    /**
     * Lazy because building the manager calls requireContext, which only works once the fragment
     * is attached.
     */
    private val loadingDialogManager by lazy { createLoadingDialogManager() }

    private val loadImageAdapter = LoadImageAdapter(::onImportClick)
    private val userImageAdapter = UserImageAdapter(::onImageSelected, ::isImportEnabled)
    private val backgroundImageAdapter = BackgroundImageSettingsAdapter(::onBackgroundSelected, ::canSelectBackground)

    /**
     * Adapter order fixes the list positions: import items first, then the user image, then the
     * built-in backgrounds. Every position sum below relies on this order.
     */
    private val concatAdapter = ConcatAdapter(loadImageAdapter, userImageAdapter, backgroundImageAdapter)

    /**
     * The launchers are created as properties because registerForActivityResult must be called
     * before the fragment reaches CREATED.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onImagePicked)
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCropResult)
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onShareResult)
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSettingsResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentImageExtractBinding.bind(view)

        val baseColor = requireContext().getSettingLayerBaseColor()
        view.setBackgroundColor(baseColor)
        binding.menuContainer.setBackgroundColor(baseColor)
        binding.container.setBackgroundColor(baseColor)

        // The dialog stays up until the editor-state collector receives its first non-null state.
        loadingDialogManager.show()

        viewLifecycleOwner.lifecycleScope.launch {
            initEditor()
            // initEditor returns without assigning the editor when extract data is missing and the
            // activity is finishing; the setup below would fail without it.
            if (!::editor.isInitialized) return@launch
            setupViews()
            // Restoring the saved choices before setupListeners attaches the listeners means this
            // first pass does not log events or write settings back.
            updateSettingsUi(viewModelLazy.settingsStateFlow.value)
            setupListeners()
            collectUiState()
        }
    }

    private fun setupViews() {
        with(binding) {
            // Allows font scale levels up to 4.
            levelFontScale.setMaxLevel(4)
            with(backgroundImageLayout.backgroundImageContainer) {
                // itemAnimator is cleared so that the notifyItemChanged calls from
                // notifySelectionChanged redraw items without the default change animation.
                adapter = concatAdapter
                itemAnimator = null
            }
            with(fontFamilyLayout) {
                // Assumes getFonts returns at least four typefaces. Indexes 0 to 3 match the child
                // order that setupListeners maps to font names.
                bonGothicButton.typeface = editor.getFonts()[0]
                nanumGothicButton.typeface = editor.getFonts()[1]
                nanumMyeongjoButton.typeface = editor.getFonts()[2]
                maruBuriButton.typeface = editor.getFonts()[3]
            }
            buttonSave.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
                // Below Android 10 writing to shared storage needs the legacy permission
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    requireContext().isPermissionNotGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    // The grant result goes to onPermissionResult, which starts saveImage only if
                    // the permission is granted.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    saveImage()
                }
            }
            buttonShare.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
                shareImage()
            }
        }
    }

    private suspend fun initEditor() {
        // The extract data comes from the hosting activity's intent, not from fragment arguments.
        val intent = requireActivity().intent

        // API 33 offers the typed getParcelableExtra. Older versions use the untyped call with a
        // safe cast, so a value of the wrong type also counts as null.
        val extractData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("KEY_EXTRACT_DATA", NovelViewerExtractData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("KEY_EXTRACT_DATA") as? NovelViewerExtractData
        }

        if (extractData == null) {
            Timber.e("Extract Data should not be null!!")
            requireActivity().finish()
            return
        }

        // first() suspends until debugEnabledFlow emits, so the editor is not created before that
        // flag is known.
        editor = ImageExtractEditor(
            context = requireContext(),
            data = extractData,
            showGuideline = viewModelLazy.debugEnabledFlow.first(),
        )
    }

    private fun setupListeners() {
        with(binding) {
            // The checked index is the position of the checked child in the group. If no child
            // matches, it is -1, the font name is empty and -1 is stored as fontFamilyIndex.
            fontFamilyLayout.fontFamilyGroup.setOnCheckedChangeListener { group, checkedId ->
                val checkedIndex = group.children.indexOfFirst { it.id == checkedId }
                val fontFamily = when (checkedIndex) {
                    0 -> "NotoSans"
                    1 -> "NanumGothic"
                    2 -> "NanumMyeongjo"
                    3 -> "MaruBuri"
                    else -> ""
                }
                // For example, index 1 logs "settingFontNanumGothic".
                NdsEventLogger.eventOnCurrentScreen("settingFont$fontFamily")
                // Each change copies the current settings value, so only the touched field changes
                // and the others keep their latest values.
                val newState = viewModelLazy.settingsStateFlow.value.copy(fontFamilyIndex = checkedIndex)
                viewModelLazy.updateSettings(newState)
            }
            levelFontScale.setOnCurrentLevelChangeListener {
                val newState = viewModelLazy.settingsStateFlow.value.copy(fontScaleLevel = it)
                viewModelLazy.updateSettings(newState)
            }
            levelFontScale.setOnButtonClickListener {
                val button = if (it == NovelViewerSettingsLevelView.ButtonType.UP) {
                    "Up"
                } else {
                    "Down"
                }
                // Only the button press is logged here; the level change itself arrives through
                // the level-change listener above.
                NdsEventLogger.eventOnCurrentScreen("settingFontSize$button")
            }
        }
    }

    private fun collectUiState() {
        // Runs once, not per lifecycle restart. It restores a saved user image into its adapter,
        // waits for the first non-empty asset list and then scrolls to the saved selection.
        viewLifecycleOwner.lifecycleScope.launch {
            val settingsState = viewModelLazy.settingsStateFlow.value
            settingsState.userBackgroundUri?.let {
                userImageAdapter.setItem(it)
            }
            backgroundImageAdapter.submitList(
                viewModelLazy.assetListState.filter { it.isNotEmpty() }.first()
            )
            // Position of the selected item inside the concatenated adapter
            val backgroundOffset = if (viewModelLazy.isCustomBackgroundEnabled()) 0 else {
                // For example, if the import and user adapters hold one item each and the saved
                // index is 2, the list scrolls to position 4.
                loadImageAdapter.itemCount + userImageAdapter.itemCount + settingsState.backgroundImageIndex
            }
            binding.backgroundImageLayout.backgroundImageContainer.scrollToPosition(backgroundOffset)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A null editor state means the editor is busy, so the loading dialog is shown again.
            // Each non-null state dismisses it and is applied to the editor.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModelLazy.editorUiStateFlow.collect { editorState ->
                    if (editorState == null) {
                        loadingDialogManager.show()
                    } else {
                        loadingDialogManager.dismiss()
                        editor.update(editorState)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These are declared outside repeatOnLifecycle, so the previous selection survives
            // stop and restart. Both are null until the first emission.
            var lastCustomBackgroundEnabled: Boolean? = null
            var lastBackgroundImageIndex: Int? = null
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModelLazy.settingsStateFlow
                    .collect { settingsState ->
                        notifySelectionChanged(
                            useUserImage = settingsState.useUserImage,
                            oldUseUserImage = lastCustomBackgroundEnabled,
                            backgroundIndex = settingsState.backgroundImageIndex,
                            oldBackgroundIndex = lastBackgroundImageIndex,
                        )
                        lastCustomBackgroundEnabled = settingsState.useUserImage
                        lastBackgroundImageIndex = settingsState.backgroundImageIndex
                        // Checked and level views are refreshed on every emission, now with the
                        // listeners attached.
                        updateSettingsUi(settingsState)
                    }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // UI events are handled only while STARTED; launchIn ties the collection to the
            // repeatOnLifecycle scope, which is cancelled on stop.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelLazy.uiEventFlow.onEach {
                    when (it) {
                        is ImageExtractViewModel.UiEvent.ScrollToItem -> {
                            scrollToItem(
                                recyclerView = binding.backgroundImageLayout.backgroundImageContainer,
                                useUserImage = it.useUserImage,
                                backgroundIndex = it.backgroundImageIndex,
                            )
                        }
                    }
                }.launchIn(this)
            }
        }
    }

    private fun onImportClick() {
        NdsEventLogger.eventOnCurrentScreen(
            "importImage"
        )
        // The dialog is dismissed on picker cancel, on a failed crop, or by the editor-state
        // collector once the new image is applied.
        loadingDialogManager.show()
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun onImagePicked(uri: Uri?) {
        if (uri == null) {
            loadingDialogManager.dismiss()
        } else {
            // A picked image always goes through launchCropIntent, which falls back to using it
            // uncropped when no crop activity exists.
            launchCropIntent(uri)
        }
    }

    private fun onImageSelected(contentUri: Uri) {
        NdsEventLogger.eventOnCurrentScreen(
            "selectImportedImage"
        )
        loadingDialogManager.show()
        // The loading dialog shown above is not dismissed here; the editor-state collector
        // dismisses it on the next non-null state.
        setUserImage(contentUri)
    }

    /**
     * The user image adapter calls this to decide whether an imported image can be chosen.
     */
    private fun isImportEnabled(): Boolean {
        return viewModelLazy.isCustomBackgroundEnabled()
    }

    private fun onBackgroundSelected(holder: BackgroundImageViewHolder, position: Int) {
        NdsEventLogger.eventOnCurrentScreen(
            "background" + (position + 1).toString()
        )
        loadingDialogManager.show()
        val settings = viewModelLazy.settingsStateFlow.value.copy(
            useUserImage = false,
            backgroundImageIndex = position,
        )
        viewModelLazy.updateSettings(settings)
    }

    private fun canSelectBackground(position: Int): Boolean {
        // A background is selectable only when custom backgrounds are off and the view model
        // accepts the position through isFontScaleSelected.
        return !viewModelLazy.isCustomBackgroundEnabled() && viewModelLazy.isFontScaleSelected(position)
    }

    private fun scrollToItem(recyclerView: RecyclerView, useUserImage: Boolean, backgroundIndex: Int) {
        // The user image is taken to sit at concatenated position 1, matching the position
        // refreshed in notifySelectionChanged.
        val index = if (useUserImage) {
            1
        } else {
            loadImageAdapter.itemCount + userImageAdapter.itemCount + backgroundIndex
        }
        // findViewByPosition only finds items that are currently laid out. For any other position
        // it returns null and nothing scrolls. requestChildFocus brings the found child into view.
        recyclerView.layoutManager?.findViewByPosition(index)?.apply {
            recyclerView.requestChildFocus(this, this)
        }
    }

    private fun updateSettingsUi(settings: ImageExtractSettingsUiState) {
        with(binding) {
            (fontFamilyLayout.fontFamilyGroup.getChildAt(settings.fontFamilyIndex) as? RadioButton)?.isChecked = true
            // Setting the level can fire the level-change listener; it then writes the same level
            // back.
            levelFontScale.setCurrentLevel(settings.fontScaleLevel)
        }
    }

    private fun setUserImage(contentUri: Uri) {
        val settings = viewModelLazy.settingsStateFlow.value.copy(
            useUserImage = true,
            userBackgroundUri = contentUri,
        )
        viewModelLazy.updateSettings(settings)

        // Read before setItem, because setItem changes itemCount. The list scrolls to the start
        // only when a user image first appears.
        val shouldScroll = userImageAdapter.itemCount == 0
        userImageAdapter.setItem(contentUri)
        if (shouldScroll) {
            binding.backgroundImageLayout.backgroundImageContainer.scrollToPosition(0)
        }
    }

    private fun notifySelectionChanged(
        useUserImage: Boolean,
        oldUseUserImage: Boolean?,
        backgroundIndex: Int,
        oldBackgroundIndex: Int?,
    ) {
        // When the user-image flag flips, and on the first emission where the old value is null,
        // position 1 and the current background item are both redrawn.
        if (useUserImage != oldUseUserImage) {
            concatAdapter.notifyItemChanged(1)
            backgroundImageAdapter.notifyItemChanged(backgroundIndex)
        } else if (oldBackgroundIndex == null || backgroundIndex != oldBackgroundIndex) {
            if (oldBackgroundIndex != null) {
                backgroundImageAdapter.notifyItemChanged(oldBackgroundIndex)
            }
            backgroundImageAdapter.notifyItemChanged(backgroundIndex)
        }
    }

    private fun saveImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Called before the bitmap is read; the same order is used in shareImage.
            viewModelLazy.showSettingsEditor()
            NdsEventLogger.eventOnCurrentScreen("save")
            // Any error from building the file name or writing the image is logged, and the
            // success toast is skipped.
            runCatching {
                val fileName = editor.getExtractData().getImageShareFileName()
                // From Android 10 on, the image goes through MediaStore; older versions write a
                // file under the public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveExternalImage(fileName)
                } else {
                    legacySaveExternalImage(fileName)
                }
            }.onFailure {
                Timber.e("Failed to save image: $it")
            }.onSuccess {
                showToast(R.string.novel_viewer_image_extract_success_to_save_image)
            }
        }
    }

    private suspend fun saveBitmapAsPng(uri: Uri) {
        withIO {
            saveMutex.withLock {
                // A missing context or a null stream both end in error(). The failure then reaches
                // the caller's runCatching.
                val outputStream = context?.contentResolver?.openOutputStream(uri)
                    ?: error("Failed to open output stream: $uri")
                // compress returns false when encoding fails, and check turns that into an
                // exception. use closes the stream either way. PNG ignores the quality value of
                // 100.
                check(outputStream.use { stream ->
                    editor.getBitmap()
                        .compress(Bitmap.CompressFormat.PNG, 100, stream)
                }) {
                    "Failed to compress bitmap into png: $uri"
                }
            }
        }
    }

    private suspend fun saveExternalImage(filename: String) {
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            ?: error("Failed to get content collection uri")
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            // With IS_PENDING set to 1, other apps do not see the entry until the bytes are
            // written and the flag is cleared below.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val uri = context?.contentResolver?.insert(collection, values)
            ?: error("Failed to insert new MediaStore content")
        saveBitmapAsPng(uri)
        // The values are cleared so that the update changes only IS_PENDING and does not re-send
        // the name and MIME type.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        context?.contentResolver?.update(uri, values, null, null)
    }

    private suspend fun legacySaveExternalImage(filename: String) {
        @Suppress("DEPRECATION") val dirPath = File(
            Environment.getExternalStorageDirectory(),
            Environment.DIRECTORY_PICTURES,
        )
        dirPath.mkdirs()
        // createNewFile keeps any existing file with the same name, and the PNG write then
        // replaces its contents.
        val file = File(dirPath, filename).apply { createNewFile() }
        val uri = Uri.fromFile(file)
        saveBitmapAsPng(uri)
        // The media scanner broadcast lets the gallery index the new file.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(uri)
        context?.sendBroadcast(intent)
    }

    private fun shareImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModelLazy.showSettingsEditor()
            NdsEventLogger.eventOnCurrentScreen("share")
            runCatching {
                // The share file lives in the app cache and is exposed through FileProvider, so
                // the receiving app needs the grant flags set below.
                val uri = createTempImage(editor.getExtractData().getImageShareFileName())
                saveBitmapAsPng(uri)
                val intent = ShareCompat.IntentBuilder(requireContext())
                    .setType(requireContext().contentResolver.getType(uri))
                    .setStream(uri)
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                shareLauncher.launch(intent)
            }.onFailure {
                Timber.e("Failed to share image: $it")
            }
        }
    }

    private fun onShareResult(result: ActivityResult) {
        // A toast appears only for RESULT_OK; a cancelled chooser gives no feedback.
        if (result.resultCode == Activity.RESULT_OK) {
            showToast(R.string.novel_viewer_image_extract_success_to_share_image)
        }
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            saveImage()
        } else {
            // When rationale is not shown after a denial, the system will not ask again, so the
            // user is sent to app settings. When rationale would be shown, nothing happens.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog(R.string.image_extract_storage_write_permission_dialog_message, settingsLauncher)
            }
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // The settings screen returns no useful result code, so the permission is checked again
        // directly.
        if (!requireContext().isPermissionNotGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage()
        }
    }

    private fun onCropResult(result: ActivityResult) {
        when {
            result.resultCode != Activity.RESULT_OK -> loadingDialogManager.dismiss()
            result.data?.data != null -> {
                // A successful crop shows the warning toast and then applies the cropped image;
                // the loading dialog stays up until the editor state arrives.
                showToast(R.string.image_extract_user_image_warning)
                setUserImage(result.data!!.data!!)
            }
            else -> {
                loadingDialogManager.dismiss()
                showToast(R.string.image_extract_fail_to_load_user_image)
            }
        }
    }

    private fun launchCropIntent(uri: Uri) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The crop aspect ratio follows the output image size, so the crop matches the extract
            // dimensions.
            val sizeInfo = viewModelLazy.settingsStateFlow.value.sizeInfo

            val cropIntent = Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", true)
                .putExtra("return-data", false)
                .putExtra("aspectX", sizeInfo.imageWidth)
                .putExtra("aspectY", sizeInfo.imageHeight)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // queryIntentActivities finds every activity that can handle the crop action. An empty
            // result skips cropping.
            val activities = requireContext().packageManager.queryIntentActivities(cropIntent, 0)
            // No crop activity available: use the picked image as it is
            if (activities.isEmpty()) {
                setUserImage(uri)
                return@launch
            }

            // The output name is the current UTC epoch second, stored in the same cache folder
            // used for sharing.
            val outputUri = createTempImage(
                "${LocalDateTime.now().toEpochSecond(ZoneOffset.UTC)}.jpg"
            )
            // Each crop-capable package gets read and write access to the output URI, since the
            // chooser decides which one runs.
            activities.forEach { info ->
                requireContext().grantUriPermission(
                    info.activityInfo.packageName,
                    outputUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            }

            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            cropLauncher.launch(cropIntent)
        }
    }

    /**
     * Runs on the IO dispatcher. It creates the image_extract folder under the cache directory and
     * turns the file into a content URI with the configured authority.
     */
    private suspend fun createTempImage(fileName: String) = withIO {
        val dirPath = File(requireContext().cacheDir, "image_extract").apply { mkdirs() }
        val file = File(dirPath, fileName).apply { createNewFile() }
        val authority = buildConfig.fileProviderAuthority
        FileProvider.getUriForFile(requireContext(), authority, file)
            ?: error("Failed to get URI for file using authority: $authority")
    }

    private fun createLoadingDialogManager(): LoadingDialogManager {
        return LoadingDialogManager(
            context = requireContext(),
            theme = R.style.Theme_Series_ImageExtract_PopupDialog,
            applyOption = { dialog ->
                if (dialog.context.isTablet()) {
                    dialog.window?.setStatusBarVisible(false)
                }
            },
        )
    }

    private fun showPermissionDialog(messageResId: Int, settingsActivityResultLauncher: ActivityResultLauncher<Intent>) {
        AlertDialog.Builder(requireContext())
            .setMessage(messageResId)
            .setNegativeButton(R.string.image_extract_storage_permission_dialog_negative_button) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            .setPositiveButton(R.string.image_extract_storage_permission_dialog_positive_button) { dialogInterface, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
                // The settings screen's result returns through settingsLauncher to
                // onSettingsResult, which retries the save if access was granted there.
                settingsActivityResultLauncher.launch(intent)
                dialogInterface.dismiss()
            }
            .showAlertDialogSafely()
    }

    companion object
}
