/*
 * Audio player screen that reads a contents number and a volume number from the saved state or the
 * launch intent, then drives playback through a view model and SoriPlayerManager. When the view
 * model publishes play data, the activity builds a track and opens it. Playback state starts and
 * stops a tick scheduler that asks the view model to refresh the position. Changes to the current
 * volume feed the comment count view model. The playlist fragment is shown and hidden through a
 * "playlist" back stack entry. Action receivers are registered at the end of onCreate and released
 * with the tick scheduler in onDestroy.
 */
package com.naver.series.audible.player

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.naver.audio.SoriPlayerManager
import com.naver.audio.track.audioplatform.AudioPlatformTrackFactory
import com.naver.playback.PlaybackState
import com.naver.series.R
import com.naver.series.audible.AudibleContentsMetaData
import com.naver.series.audible.TickScheduler
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel
import com.naver.series.comment.CommentActivity
import com.naver.series.comment.VolumeCommentCountViewModel
import com.naver.series.comment.VolumeCommentCountViewModelFactory
import com.naver.series.common.constants.ServiceType
import com.naver.series.databinding.AudiblePlayerActivityBinding
import com.naver.series.end.EndActivity
import com.naver.series.extension.inBackStack
import com.naver.series.extension.showSafe
import com.naver.series.extension.putArgs
import timber.log.Timber

/**
 * 오디오 플레이어
 */
class AudiblePlayerActivity : AppCompatActivity() {

    private lateinit var binding: AudiblePlayerActivityBinding
    private lateinit var tickScheduler: TickScheduler
    private var contentsNo = 0
    private var volumeNo = 0
    private lateinit var audiblePlayerViewModel: AudiblePlayerViewModel
    private lateinit var volumeCommentCountViewModel: VolumeCommentCountViewModel

    @Suppress("PrivatePropertyName")
    private val notiReceiver = AudibleNotiReceiver()

    /**
     * Keeps the toggle in step with the back stack, so a back press that pops "playlist" also
     * unchecks the button.
     */
    private val playListBackStackListener = FragmentManager.OnBackStackChangedListener {
        binding.btnPlayList.isChecked = supportFragmentManager.inBackStack("playlist")
    }

    companion object {
        /**
         * These extra keys are the same keys that onCreate reads and that onSaveInstanceState
         * writes.
         */
        fun createActivityIntent(context: Context, contentsNo: Int, volumeNo: Int): Intent {
            val intent = Intent(context, AudiblePlayerActivity::class.java)
            intent.putExtra("contentsNo", contentsNo)
            intent.putExtra("volumeNo", volumeNo)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.audible_player_activity)
        binding.lifecycleOwner = this

        // Bundle.getInt returns 0 when the key is missing, so the intent extra is used only when
        // there is no saved bundle at all. For example, a fresh launch with contentsNo=5 reads 5
        // from the intent.
        contentsNo = savedInstanceState?.getInt("contentsNo") ?: intent.getIntExtra(
            "contentsNo",
            0
        )
        volumeNo = savedInstanceState?.getInt("volumeNo") ?: intent.getIntExtra(
            "volumeNo",
            0
        )

        audiblePlayerViewModel = ViewModelProvider(
            this,
            AudiblePlayerViewModel.Factory()
        ).get(AudiblePlayerViewModel::class.java).also {
            lifecycle.addObserver(it)
            it.contentsNoLiveData.value = contentsNo
        }

        // A zero number is only logged. Setup continues and openContents still runs with that
        // value.
        if (contentsNo == 0 || volumeNo == 0) {
            Timber.w("ContentsID is null. contentsNo=$contentsNo, volumeNo=$volumeNo")
        }

        // Nothing is opened until the data has a current volume. The track is keyed by its
        // audibleSequence, and its metadata carries the previous and next volumes.
        audiblePlayerViewModel.audiblePlayData.observe(this, Observer { data ->
            data?.volumes?.curVolume?.let { curVolume ->
                val item = AudioPlatformTrackFactory(curVolume.audibleSequence)
                    .setMetadataSource(
                        AudibleContentsMetaData(
                            data.contents.audibleContents.contentsNo,
                            data.contents.title,
                            curVolume,
                            data.volumes.preVolume,
                            data.volumes.nextVolume
                        )
                    )
                    .create()
                SoriPlayerManager.open(item)
            }
        })

        // tickScheduler is assigned later in onCreate. LiveData only delivers values once the
        // activity is started, so it is set before this observer can run. Other states leave the
        // tick as it is.
        audiblePlayerViewModel.playbackState.observe(this, Observer { playbackState ->
            playbackState?.let {
                when (playbackState) {
                    PlaybackState.PLAYING -> {
                        tickScheduler.startTick()
                    }
                    PlaybackState.PAUSED -> {
                        tickScheduler.stopTick()
                    }
                    else -> {
                        // DO NOTHING
                    }
                }
            }
        })

        // volumeCommentCountViewModel is also assigned further down. The same started-only
        // delivery keeps this observer from running first.
        audiblePlayerViewModel.currentVolume.observe(this, Observer {
            volumeCommentCountViewModel.volumeNo.value = it.volumeNo
        })

        binding.viewModel = audiblePlayerViewModel
        // This is called after the observers above are attached, so their first delivery once the
        // activity starts carries the loaded data.
        audiblePlayerViewModel.openContents(volumeNo)

        val volumeCommentCountViewModelFactory =
            VolumeCommentCountViewModelFactory(ServiceType.NOVEL, contentsNo)
        val viewModel = ViewModelProvider(this, volumeCommentCountViewModelFactory)
            .get(VolumeCommentCountViewModel::class.java).also {
                lifecycle.addObserver(it)
            }
        volumeCommentCountViewModel = viewModel
        binding.commentCountViewModel = volumeCommentCountViewModel
        // Seeds the comment count with the launch volume until currentVolume emits.
        volumeCommentCountViewModel.volumeNo.value = volumeNo

        // The isPressed check separates real taps from the isChecked writes made by
        // playListBackStackListener. Without it, that sync would call showPlayList or hidePlayList
        // again.
        binding.btnPlayList.setOnCheckedChangeListener { btnPlayList, isChecked ->
            if (btnPlayList.isPressed) {
                if (isChecked) {
                    showPlayList()
                } else {
                    hidePlayList()
                }
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seek: SeekBar?) {
            }

            override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek. Progress set in code while playback advances does not
                // start a seek.
                if (fromUser) {
                    Timber.d("SeekBar Progress Change $progress")
                    SoriPlayerManager.seek(progress, true)
                }
            }

            override fun onStopTrackingTouch(seek: SeekBar?) {
            }
        })

        setOnTouchScaling(binding.btnPlayControl)
        setOnTouchScaling(binding.btnNext)
        setOnTouchScaling(binding.btnPrev)

        // Each tick asks the view model to recompute the playback position.
        tickScheduler = TickScheduler { audiblePlayerViewModel.updatePosition() }

        findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            finish()
        }

        // volumeNo may be null if no current volume has been published yet. In that case it is
        // passed on as null, while the title falls back to an empty string.
        findViewById<FrameLayout>(R.id.btn_comment).setOnClickListener {
            val contentNo = audiblePlayerViewModel.contentsNoLiveData.value ?: 0
            val volumeNo = audiblePlayerViewModel.currentVolume.value?.volumeNo
            val serviceType = ServiceType.NOVEL.name
            val contentTitle = audiblePlayerViewModel.audiblePlayData.value?.contents?.title ?: ""
            val intent =
                CommentActivity.createActivityIntent(
                    this,
                    contentNo,
                    volumeNo,
                    serviceType,
                    contentTitle
                )
            startActivity(intent)
        }

        // Register Receivers
        registerActionReceivers()
    }

    private fun registerActionReceivers() {
        // The same receiver is registered once for each action in ACTION_LIST.
        AudibleNotiReceiver.ACTION_LIST.forEach { action ->
            registerReceiver(notiReceiver, IntentFilter(action))
        }
    }

    private fun unregisterActionReceivers() {
        // A single unregisterReceiver call drops every filter registered for notiReceiver in
        // registerActionReceivers.
        unregisterReceiver(notiReceiver)
    }

    private fun showPlayList() {
        supportFragmentManager.let { manager ->
            manager.removeOnBackStackChangedListener(playListBackStackListener)
            manager.addOnBackStackChangedListener(playListBackStackListener)

            // A fragment still in the container after hidePlayList is reattached. Otherwise a new
            // PlayListFragment is added with the activity's launch contentsNo. Both paths push the
            // "playlist" entry that the listener checks.
            supportFragmentManager.findFragmentById(
                R.id.play_list_container
            )?.let { fr ->
                supportFragmentManager.beginTransaction()
                    .attach(fr)
                    .addToBackStack("playlist")
                    .commit()
            } ?: run {
                PlayListFragment()
                    .also { fr ->
                        fr.putArgs("contentsNo" to contentsNo)
                        supportFragmentManager.beginTransaction()
                            .add(R.id.play_list_container, fr)
                            .addToBackStack("playlist")
                            .commit()
                    }
            }
        }
    }

    // 사용자의 별점을 입력받는 layout을 띄운다.
    fun onClickStarScore(buttonView: View) {
        // The layout is inflated without a parent. Its size comes from the dialog window, which is
        // set to wrap its content and centred.
        var layoutView = LayoutInflater.from(buttonView.context)
            .inflate(R.layout.layout_viewer_star_rating, null, false)
        val myDialog = Dialog(layoutView.context)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        myDialog.window?.setGravity(Gravity.CENTER)
        myDialog.setContentView(layoutView)

        // Confirming without touching the bar submits 10.
        var score = 10 // initial score value

        // While dragging, the label follows the stars doubled, for example 3.5 stars gives 7.
        // Returning false leaves the RatingBar to handle the touch itself.
        layoutView.findViewById<RatingBar>(R.id.rating_bar).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    score = (layoutView.findViewById<RatingBar>(R.id.rating_bar).rating * 2).toInt()
                    layoutView.findViewById<TextView>(R.id.star_score).text = score.toString()
                }
            }
            false
        }

        layoutView.findViewById<RatingBar>(R.id.rating_bar).setOnRatingBarChangeListener { ratingbar, rating, touched->
            if (rating == 0f) {
                layoutView.findViewById<RatingBar>(R.id.rating_bar).progress = 1
                layoutView.findViewById<TextView>(R.id.star_score).text = 1.toString()
                score = 1
            } else {
                score = (rating * 2).toInt()
                layoutView.findViewById<TextView>(R.id.star_score).text = score.toString()
            }
        }

        // Only confirm sends the score to the view model. Cancel discards it.
        layoutView.findViewById<TextView>(R.id.star_score_confirm).setOnClickListener {
            audiblePlayerViewModel.putStarScore(score)
            myDialog.dismiss()
        }

        layoutView.findViewById<TextView>(R.id.star_score_cancel).setOnClickListener {
            myDialog.dismiss()
        }

        myDialog.showSafe()
    }

    // 원작이 있으면 원작 작품 화면을 연다.
    fun onClickOriginalContents(view: View) {
        // Nothing happens when the contents have no originalContentsNo.
        audiblePlayerViewModel.audiblePlayData.value?.contents?.audibleContents?.originalContentsNo?.let {
            startActivity(EndActivity.createActivityIntent(this, it))
        }
    }

    /**
     * Saves the volume currently playing, if known, so recreation reopens that volume instead of
     * the one from the launch intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentsNo", contentsNo)
        outState.putInt(
            "volumeNo",
            audiblePlayerViewModel.currentVolume.value?.volumeNo ?: volumeNo
        )
    }

    private fun hidePlayList() {
        // This acts only when a fragment sits in the container. It detaches the fragment, then
        // pops the "playlist" entry and every entry above it.
        supportFragmentManager.findFragmentById(
            R.id.play_list_container
        )?.let { fr ->
            supportFragmentManager.beginTransaction()
                .detach(fr)
                .commit()
            supportFragmentManager.popBackStack("playlist", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun setOnTouchScaling(view: View) {
        // The button grows to 1.15 times its size on press and snaps back instantly on release.
        // Returning false lets the view's normal click handling still run.
        view.setOnTouchListener { button, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    button.animate().scaleX(1.15f).scaleY(1.15f).start()
                }
                MotionEvent.ACTION_UP -> {
                    button.animate().scaleX(1f).scaleY(1f).setDuration(0).start()
                }
            }
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the tick scheduler and removes the receivers registered in onCreate.
        tickScheduler.release()
        unregisterActionReceivers()
    }
}
