/*
 * Builds every Android notification the app posts: push messages with optional images, action
 * buttons and grouping, download progress, failure and completion notices, purchase notices and
 * storage warnings. Each public method starts from one of two private builder helpers that set the
 * small icon, accent colour and auto-cancel, picks a channel id, and then adds style, actions and
 * a tap intent. Tap and button targets are wrapped in PendingIntents whose flags always include
 * FLAG_IMMUTABLE. Image loading blocks the calling thread, so push notifications must be built off
 * the main thread. The object holds no mutable state, so calls can come in any order.
 */
package com.naver.series.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.naver.series.R
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.download.DownloadNotificationBroadCastReceiver
import com.naver.series.download.list.DownloadListActivity
import com.naver.series.download.model.DownloadVolume
import com.naver.series.end.EndActivity
import com.naver.series.extension.dpToPx
import com.naver.series.locker.LockerActivity
import com.naver.series.my.setting.SettingActivity
import com.naver.series.notification.model.PushPayload
import com.naver.series.recommend.RecommendHomeActivity
import timber.log.Timber

/**
 * Sizes in dp; they are converted to pixels at load time for the large icon's rounded corner
 * radius and its square target size.
 */
private const val FIVE_DP = 5f
private const val NOTIFICATION_ICON_SIZE = 36f

/**
 * Stateless singleton, so each method depends only on its arguments and the Context passed in.
 */
object NotificationFactory {

    /**
     * Builds a push notification from a payload. When isTracked and isHidden are both true it
     * shows only the title, with no message text and no large icon. Otherwise it downloads the
     * icon synchronously. Tap and footer actions are added only for certain target and footer
     * types.
     */
    fun createNormalNotification(
        context: Context,
        result: PushPayload,
        groupNotification: Boolean,
        isTracked: Boolean = false,
        isHidden: Boolean = false,
    ): Notification {
        // Hidden tracked pushes get the title-only builder, so the message never appears in the
        // collapsed view.
        val builder = createBuilderForPayload(context, result, isTracked && isHidden)
            .apply {
                // The same condition is checked again so hidden pushes also skip the icon download
                // entirely.
                if (!(isTracked && isHidden)) {
                    setLargeIcon(loadLargeIconBitmap(context, result.iconUrl))
                }
            }

        // Elvis binds looser than the method calls. An empty or null bigPictureUrl keeps
        // BigTextStyle with the message. Any other value builds BigPictureStyle, and only then
        // starts the blocking image load. If that load fails, the picture is null.
        val style = NotificationCompat.BigTextStyle()
            .bigText(result.message)
            .takeIf { result.bigPictureUrl.isNullOrEmpty() } ?: NotificationCompat.BigPictureStyle()
            .bigPicture(loadBitmapSync(context, result.bigPictureUrl))
        builder.setStyle(style)

        // Children share the group id resolved from the advertise flag, so they collapse under the
        // summary made by createGroupContainerNotification with the same payload.
        if (groupNotification) {
            builder.setGroup(GroupType.resolveGroupId(result.advertise))
        }

        // Only these three target types get a tap action. Any other type still posts, but tapping
        // it only dismisses it through auto-cancel.
        when (result.targetType) {
            TargetType.CONTENTS, TargetType.EVENT, TargetType.URISCHEME -> {
                val delegatorIntent = NotificationActionDelegatorActivity.createIntent(
                    context,
                    ActionType.MESSAGE_CLICK,
                    result,
                    isHidden,
                    isTracked
                )
                // The request code comes from the clock so separate pushes do not share one
                // PendingIntent. FLAG_ONE_SHOT lets the tap be delivered once.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        generateRequestCode(),
                        delegatorIntent,
                        withImmutableFlag(PendingIntent.FLAG_ONE_SHOT)
                    )
                )
            }
            else -> {
                // Logs the whole payload for target types this method does not handle.
                Timber.tag("API_WARNING").w("result : $result ")
            }
        }

        // footerType is a raw string compared with enum names. CONCERN adds one button, CUSTOMER
        // adds two, and any other value or null adds none. These intents are built without the
        // hidden and tracked flags.
        when (result.footerType) {
            PushFooterType.CONCERN.name -> {
                val actionType = ActionType.FAVORITE
                val actionText = context.getString(actionType.displayName)
                builder.addAction(
                    0,
                    actionText,
                    PendingIntent.getActivity(
                        context,
                        generateRequestCode(),
                        NotificationActionDelegatorActivity.createIntent(context, actionType, result),
                        withImmutableFlag(0)
                    )
                )
            }
            // Two buttons are created here, and each needs its own PendingIntent.
            PushFooterType.CUSTOMER.name -> {
                val actionType1 = ActionType.SETTINGS
                val actionText1 = context.getString(actionType1.displayName)
                builder.addAction(
                    0,
                    actionText1,
                    PendingIntent.getActivity(
                        context,
                        generateRequestCode(),
                        NotificationActionDelegatorActivity.createIntent(context, actionType1, result),
                        withImmutableFlag(0)
                    )
                )

                val actionType2 = ActionType.CUSTOMER_CENTER
                val actionText2 = context.getString(actionType2.displayName)
                // The request code is one more than a fresh clock value. If both calls read the
                // same millisecond, the settings and customer-center intents still do not
                // overwrite each other.
                builder.addAction(
                    0,
                    actionText2,
                    PendingIntent.getActivity(
                        context,
                        generateRequestCode() + 1,
                        NotificationActionDelegatorActivity.createIntent(context, actionType2, result),
                        withImmutableFlag(0)
                    )
                )
            }
        }
        return builder.build()
    }

    /**
     * Summary notification for grouped pushes. Its group id comes from the same resolver as the
     * children, so a mismatch in the advertise flag would leave them ungrouped.
     */
    fun createGroupContainerNotification(context: Context, result: PushPayload): Notification {
        return createBuilderWithTitleAndText(context, "시리즈", "요약정보", NotificationChannelType.NORMAL.id)
            .setGroupSummary(true)
            .setGroup(GroupType.resolveGroupId(result.advertise))
            .build()
    }

    /**
     * Placeholder on the download channel with empty title and text.
     */
    fun createLoadingNotification(context: Context): Notification {
        return createBuilderWithTitleAndText(context, "", "", NotificationChannelType.DOWNLOAD.id).build()
    }

    /**
     * Ongoing determinate progress for a download batch. For example, totalCount 10 and
     * completeCount 4 draws a bar at 40 percent, and the title is formatted with the total.
     */
    fun createDownloadingNotification(
        context: Context,
        contentsNo: Int,
        totalCount: Int,
        completeCount: Int
    ): Notification {
        val message = String.format(context.getString(R.string.download_notification_title), totalCount)
        val builder = createBuilderWithTitleAndText(context, message, "", NotificationChannelType.DOWNLOAD.id)
            .setProgress(totalCount, completeCount, false)
            .setOngoing(true)

        // Rebuilding with the same notification id for each progress step would otherwise sound or
        // vibrate every time.
        builder.setOnlyAlertOnce(true)

        // Request type 2 goes to the download broadcast receiver together with contentsNo.
        builder.addAction(
            NotificationCompat.Action.Builder(
                0,
                context.getString(R.string.download_cancel_all),
                createActionPendingIntent(context, contentsNo, 2)
            ).build()
        )

        // CLEAR_TOP reuses an existing download list activity instead of stacking a new one.
        val intent = Intent(context, DownloadListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Fixed request code 0 with an identical intent, so every download notification shares
        // this PendingIntent.
        builder.setContentIntent(
            PendingIntent.getActivity(context, 0, intent, withImmutableFlag(0))
        )
        return builder.build()
    }

    /**
     * Failure notice naming the first failed item, with retry (type 3) and cancel-all (type 1)
     * buttons.
     */
    fun createDownloadFailNotification(
        context: Context,
        contentsNo: Int,
        failureCount: Int,
        failureItem: DownloadVolume
    ): Notification {
        // With more than one failure, the named item is excluded from the count. For example,
        // failureCount 3 passes 2 as the number of other failures.
        val message = if (failureCount > 1) {
            context.getString(
                R.string.download_fail_multi_notification_message,
                failureItem.title,
                failureItem.displayVolumeName,
                failureCount - 1
            )
        } else {
            context.getString(
                R.string.download_fail_notification_message,
                failureItem.title,
                failureItem.displayVolumeName
            )
        }

        // The title carries the full failure count, unlike the message.
        val title = String.format(context.getString(R.string.download_fail_notification_title), failureCount)
        val builder = createBuilderWithTitleAndText(context, title, message, NotificationChannelType.DOWNLOAD.id)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .addAction(
                NotificationCompat.Action.Builder(
                    0,
                    context.getString(R.string.download_retry),
                    createActionPendingIntent(context, contentsNo, 3)
                ).build()
            )
            .addAction(
                NotificationCompat.Action.Builder(
                    0,
                    context.getString(R.string.download_cancel_all),
                    createActionPendingIntent(context, contentsNo, 1)
                ).build()
            )

        val intent = Intent(context, DownloadListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        builder.setContentIntent(
            PendingIntent.getActivity(context, 0, intent, withImmutableFlag(0))
        )

        return builder.build()
    }

    /**
     * Storage-full notice with a locker button. Tapping the body opens the content's end screen.
     */
    fun createDownloadFailNoSpaceLeftNotification(
        context: Context,
        totalCount: Int,
        failureCount: Int,
        contentsNo: Int
    ): Notification {
        val message = context.getString(R.string.download_fail_no_space_left_message, totalCount, failureCount)
        val title = context.getString(R.string.download_fail_no_space_left_title)

        // Title-only builder, so the collapsed view shows no text and BigTextStyle supplies the
        // message when expanded.
        val builder = createBuilderWithTitle(context, title, NotificationChannelType.DOWNLOAD.id)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .addAction(
                NotificationCompat.Action.Builder(
                    0,
                    context.getString(R.string.toolbar_locker),
                    PendingIntent.getActivity(
                        context, 0, LockerActivity.createActivityIntent(context, 3),
                        withImmutableFlag(0)
                    )
                ).build()
            )

        val intent = EndActivity.createActivityIntent(context, contentsNo)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Using contentsNo as the request code keeps one PendingIntent per content. Intents that
        // differ only in extras would otherwise match and reuse the first one's content number.
        builder.setContentIntent(
            PendingIntent.getActivity(context, contentsNo, intent, withImmutableFlag(0))
        )
        return builder.build()
    }

    /**
     * Completion notice whose title is formatted with itemCount. A tap opens the end screen for
     * contentsNo.
     */
    fun createDownloadCompleteNotification(
        context: Context,
        contentsNo: Int,
        itemCount: Int,
    ): Notification {
        val title = String.format(context.getString(R.string.download_complete_noti_title), itemCount)

        val builder = createBuilderWithTitle(context, title, NotificationChannelType.DOWNLOAD.id)

        val intent = EndActivity.createActivityIntent(context, contentsNo)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // contentsNo is used as the request code for the same reason as in the no-space notice.
        builder.setContentIntent(
            PendingIntent.getActivity(context, contentsNo, intent, withImmutableFlag(0))
        )

        return builder.build()
    }


    /**
     * Purchase promotion notice that opens the recommend home once, using a clock-based request
     * code.
     */
    fun createPurchasePromotionLocalNoti(context: Context, title: String, resultMsg: String): Notification {
        return createBuilderWithTitleAndText(context, title, resultMsg, NotificationChannelType.NORMAL.id)
            .setContentIntent(PendingIntent.getActivity(
                context,
                generateRequestCode(),
                RecommendHomeActivity.createActivityIntent(context),
                withImmutableFlag(PendingIntent.FLAG_ONE_SHOT)
            ))
            .build()
    }

    /**
     * A tap opens the end screen on top of its parent stack, so Back leads to the parent instead
     * of leaving the app.
     */
    fun createMultiPurchaseLocalNoti(context: Context, title: String, contentsNo: Int): Notification {
        return createBuilderWithTitle(context, title, NotificationChannelType.NORMAL.id)
            .setContentIntent(
                TaskStackBuilder.create(context).run {
                    addNextIntentWithParentStack(EndActivity.createActivityIntent(context, contentsNo))
                    getPendingIntent(contentsNo, withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT))
                }
            )
            .build()
    }

    /**
     * High-priority storage warning on the INFO channel. Priority and vibrate defaults affect only
     * devices before notification channels. On later devices the channel's settings decide.
     */
    fun createLackOfStorageNotification(context: Context): Notification {
        // One system storage-settings intent serves both the body tap and the action button.
        // NEW_TASK and CLEAR_TASK start it in a fresh task.
        val pendingIntent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        ).let { intent ->
            PendingIntent.getActivity(
                context, 0, intent,
                withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        }

        val title = context.getString(R.string.notification_lack_of_storage_title)
        val message = context.getString(R.string.notification_lack_of_storage_contents)
        // Auto-cancel is set again here even though the base builder already sets it.
        return createBuilderWithTitleAndText(context, title, message, NotificationChannelType.INFO.id)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .addAction(
                0, context.getString(R.string.notification_action_button_manage_storage),
                pendingIntent
            )
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .build()
    }

    /**
     * SD card removal notice whose only action opens the app's settings screen. Tapping the body
     * has no target.
     */
    fun createSDCardRemovedNotification(context: Context): Notification {
        val message = context.getString(R.string.storage_sdcard_removed_message)
        val title = context.getString(R.string.storage_sdcard_removed_title)

        val builder = createBuilderWithTitleAndText(context, title, message, NotificationChannelType.NORMAL.id)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        val setting = context.getString(R.string.settings)

        val intent = Intent(context, SettingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, withImmutableFlag(0))

        builder.addAction(NotificationCompat.Action.Builder(0, setting, pendingIntent).build())

        return builder.build()
    }

    /**
     * Chooses between the two base builders for a payload. The title-only path drops
     * result.message.
     */
    private fun createBuilderForPayload(context: Context, result: PushPayload, shouldUseTitleOnly: Boolean): NotificationCompat.Builder {
        return if (shouldUseTitleOnly) {
            createBuilderWithTitle(context, result.title, NotificationChannelType.NORMAL.id)
        } else {
            createBuilderWithTitleAndText(context, result.title, result.message, NotificationChannelType.NORMAL.id)
        }
    }

    /**
     * Base builder without content text. Every notification gets the same small icon, accent
     * colour and auto-cancel.
     */
    private fun createBuilderWithTitle(
        context: Context,
        title: String,
        channelId: String
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_noti_small)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setAutoCancel(true)
    }

    /**
     * Same as createBuilderWithTitle, but also sets content text.
     */
    private fun createBuilderWithTitleAndText(
        context: Context,
        title: String,
        text: String,
        channelId: String
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_noti_small)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setAutoCancel(true)
    }

    /**
     * Broadcast for download notification buttons, carrying the content number and the request
     * type under fixed extra keys.
     */
    private fun createActionPendingIntent(context: Context, contentsNo: Int, requestType: Int): PendingIntent {
        val cancelAllIntent = Intent(context, DownloadNotificationBroadCastReceiver::class.java)
        cancelAllIntent.putExtra("DOWNLOAD_NOTIFICATION_CONTENTSNO", contentsNo)
        cancelAllIntent.putExtra("DOWNLOAD_NOTIFICATION_ACTION", requestType)

        // contentsNo times 4 plus the type gives each content four separate request codes, for
        // types 0 to 3. For example, contentsNo 10 with retry (3) gives 43 and with cancel-all (1)
        // gives 41, so retry and cancel never replace each other.
        return PendingIntent.getBroadcast(
            context,
            contentsNo * 4 + requestType,
            cancelAllIntent,
            withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Milliseconds since the epoch narrowed to Int, which keeps only the low 32 bits. The value
     * can be negative.
     */
    private fun generateRequestCode(): Int {
        return System.currentTimeMillis().toInt()
    }

    /**
     * Adds FLAG_IMMUTABLE to every PendingIntent here. Apps targeting Android 12 or later must
     * state mutability when creating one.
     */
    private fun withImmutableFlag(flag: Int): Int {
        return flag or PendingIntent.FLAG_IMMUTABLE
    }

    /**
     * Blocks until Glide has decoded the full-size bitmap. A null URL returns null without a load.
     * Any exception is logged and also gives null.
     */
    private fun loadBitmapSync(context: Context, url: String?): Bitmap? {
        return try {
            url?.let {
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .submit()
                    .get()
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Loads the icon resized to a square of NOTIFICATION_ICON_SIZE dp, centre-cropped and rounded
     * by FIVE_DP. A null URL returns null and shows no large icon. A failed load falls back to the
     * bundled default drawable.
     */
    private fun loadLargeIconBitmap(context: Context, url: String?): Bitmap? {
        return try {
            url?.let {
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .apply(
                        RequestOptions()
                            .override(
                                context.dpToPx(NOTIFICATION_ICON_SIZE),
                                context.dpToPx(NOTIFICATION_ICON_SIZE)
                            )
                            .transforms(
                                CenterCrop(),
                                RoundedCorners(context.dpToPx(FIVE_DP))
                            )
                    )
                    .submit()
                    .get()
            }
        } catch (e: Exception) {
            // The fallback load sits inside the catch block, so an exception from it propagates to
            // the caller instead of returning null.
            Timber.e(e)
            // 실패한 경우 기본 아이콘 로드
            Glide.with(context)
                .asBitmap()
                .load(R.drawable.ic_notification_default)
                .submit()
                .get()
        }
    }

    /**
     * String keys exposed for intent extras about hidden content, tracking pushes and the push
     * payload.
     */
    const val IS_CONTENT_HIDDEN = "contentHidden"
    const val IS_TRACKING_PUSH = "trackingPush"
    const val PUSH_PAY_LOAD = "pushPayLoad"
}
