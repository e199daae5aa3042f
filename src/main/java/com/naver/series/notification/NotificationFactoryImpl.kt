/*
 * Builds each Notification the app posts: storage warnings, contents links, push messages with
 * their group summaries, and notifications that wrap a caller's intent. The public methods share
 * two builders for the icon, color and auto-cancel defaults. They then attach PendingIntents whose
 * request codes decide whether an earlier intent is reused or a new one is made. Push
 * notifications do not open screens directly; their taps and buttons go through
 * NotificationActionDelegatorActivity, which receives the payload. Image loading blocks the
 * calling thread until Glide returns.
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
import com.naver.series.common.notification.NotificationFactory
import com.naver.series.core.notification.NotificationChannelType
import com.naver.series.data.model.network.push.PushPayloadResponse
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.extension.android.dpToPixels
import com.naver.series.my.setting.SettingActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import timber.log.Timber

object NotificationFactoryImpl : NotificationFactory {

    /**
     * Because this is an object, the Navigator is built the first time navigator is read, not when
     * the object is loaded.
     */
    private val navigatorLazy: Lazy<Navigator> = lazy {
        createNavigator()
    }

    private val navigator: Navigator
        get() = navigatorLazy.value

    override fun createNotification(context: Context): Notification {
        // NEW_TASK lets the settings screen start outside any existing task, and CLEAR_TASK
        // empties that task first.
        val intent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // refresh it rather than adding new ones. The same PendingIntent serves both the tap and
        // the action button.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        // Priority 1 equals NotificationCompat.PRIORITY_HIGH and defaults 2 equals
        // Notification.DEFAULT_VIBRATE. Both apply only on devices without notification channels,
        // where the channel's settings are not used.
        return createTextBuilder(
            context,
            context.getString(R.string.notification_lack_of_storage_title),
            context.getString(R.string.notification_lack_of_storage_contents),
            NotificationChannelType.INFO.id
        )
            .setContentIntent(pendingIntent)
            .setPriority(1)
            .setAutoCancel(true)
            .addAction(
                0,
                context.getString(R.string.notification_action_button_manage_storage),
                pendingIntent
            )
            .setDefaults(2)
            .build()
    }

    /**
     * Works like createTextBuilder but sets no content text, so only the title shows.
     */
    private fun createSimpleBuilder(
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
     * The group id comes from the same resolveGroupId call used for push notifications, so Android
     * collapses those pushes under this summary. The summary's title and text are fixed strings.
     */
    fun createSummaryNotification(
        context: Context,
        result: PushPayloadResponse
    ): Notification {
        return createTextBuilder(
            context,
            "시리즈",
            "요약정보",
            NotificationChannelType.NORMAL.id
        )
            .setGroupSummary(true)
            .setGroup(GroupType.resolveGroupId(result.advertise))
            .build()
    }

    private fun createTextBuilder(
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
     * FLAG_IMMUTABLE stops the app that receives the PendingIntent from filling in or changing the
     * wrapped intent. For example, FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or
     * FLAG_IMMUTABLE.
     */
    private fun withImmutableFlag(flag: Int): Int {
        return flag or PendingIntent.FLAG_IMMUTABLE
    }

    fun createContentsNotification(
        context: Context,
        title: String,
        contentsNo: Int
    ): Notification {
        val intentBack: TaskStackBuilder = TaskStackBuilder.create(context)
        val intent = navigator
            .getIntent(context, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contentsNo)
        // The parent activities of contents home are placed beneath it, so Back after a
        // notification tap moves up through them.
        intentBack.addNextIntentWithParentStack(intent)
        // The request code is the contentsNo, so FLAG_UPDATE_CURRENT only refreshes the pending
        // intent of the same contents.
        val pendingIntent =
            intentBack.getPendingIntent(
                contentsNo,
                withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        return createSimpleBuilder(
            context,
            title,
            NotificationChannelType.NORMAL.id
        )
            .setContentIntent(pendingIntent)
            .build()
    }

    fun createPushNotification(
        context: Context,
        result: PushPayloadResponse,
        groupNotification: Boolean
    ): Notification {
        // Both images are fetched synchronously before the notification is built. A null icon URL
        // leaves the large icon null.
        val builder = createTextBuilder(
            context,
            result.title,
            result.message,
            NotificationChannelType.NORMAL.id
        )
            .setLargeIcon(
                loadIconBitmap(context, result.iconUrl)
            )

        // A null or empty picture URL gives BigTextStyle, so the whole message shows when
        // expanded. Otherwise the when yields null and the elvis picks BigPictureStyle with the
        // downloaded bitmap, which is null if the download failed.
        val bigTextStyle = when (result.bigPictureUrl.isNullOrEmpty()) {
            true -> NotificationCompat.BigTextStyle().bigText(result.message)
            false -> null
        } ?: NotificationCompat.BigPictureStyle().bigPicture(loadBigPicture(context, result.bigPictureUrl))

        builder.setStyle(bigTextStyle)

        // Only grouped notifications join the group that the caller's summary notification covers.
        if (groupNotification) {
            builder.setGroup(GroupType.resolveGroupId(result.advertise))
        }

        // These three target types are the ones routeByTargetType in the delegator opens. Any
        // other type gets no content intent and is only logged.
        when (result.targetType) {

            TargetType.CONTENTS,
            TargetType.EVENT,
            TargetType.URISCHEME -> {
                val intent = NotificationActionDelegatorActivity.createIntent(
                    context,
                    ActionType.MESSAGE_CLICK,
                    result
                )
                // A request code taken from the current time keeps each push's PendingIntent
                // separate, so a new push does not overwrite the payload of one still shown.
                // FLAG_ONE_SHOT lets the intent be sent only once.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        currentTimeRequestCode(),
                        intent,
                        withImmutableFlag(PendingIntent.FLAG_ONE_SHOT)
                    )
                )
            }

            else -> Timber.tag("API_WARNING").w("result : $result ")
        }

        // The footer type decides the buttons. "CONCERN" adds one favorite button, "CUSTOMER" adds
        // settings and customer center buttons, and any other value adds none. Each button reopens
        // the delegator with its own action type and the same payload.
        when (result.footerType) {

            "CONCERN" -> {
                val actionType = ActionType.FAVORITE
                // The button label is read from the string resource named by the action type's
                // displayName.
                val drawable = context.getString(actionType.displayName)
                builder.addAction(
                    0,
                    drawable,
                    PendingIntent.getActivity(
                        context,
                        currentTimeRequestCode(),
                        NotificationActionDelegatorActivity.createIntent(
                            context,
                            actionType,
                            result
                        ),
                        withImmutableFlag(0))
                )
            }

            "CUSTOMER" -> {
                val settingsActionType = ActionType.SETTINGS
                builder.addAction(
                    0,
                    context.getString(settingsActionType.displayName),
                    PendingIntent.getActivity(
                        context,
                        currentTimeRequestCode(),
                        NotificationActionDelegatorActivity.createIntent(
                            context,
                            settingsActionType,
                            result
                        ),
                        withImmutableFlag(0)
                    )
                )

                val customerCenterActionType = ActionType.CUSTOMER_CENTER
                builder.addAction(
                    0,
                    context.getString(customerCenterActionType.displayName),
                    PendingIntent.getActivity(
                        context,
                        // Offset keeps this request code apart from the settings action created in the same millisecond.
                        currentTimeRequestCode() + 1,
                        NotificationActionDelegatorActivity.createIntent(
                            context,
                            customerCenterActionType,
                            result
                        ),
                        withImmutableFlag(0)
                    )
                )
            }
        }

        return builder.build()
    }

    fun createIntentNotification(
        context: Context, title: String,
        resultMsg: String,
        activityIntent: Intent
    ): Notification {

        // The caller's intent is sent as given, at most once, under a time-based request code so
        // it does not replace an earlier one.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, currentTimeRequestCode(), activityIntent, withImmutableFlag(PendingIntent.FLAG_ONE_SHOT)
        )
        val builder: NotificationCompat.Builder =
            createTextBuilder(context, title, resultMsg, NotificationChannelType.NORMAL.id)
                .setContentIntent(pendingIntent)
        return builder.build()
    }

    /**
     * Returns null for a null URL, and also on any load failure after logging the error.
     */
    private fun loadBigPicture(context: Context, url: String?): Bitmap? {
        return try {
            url?.let {
                // submit().get() blocks the calling thread until Glide has decoded the image.
                val bitmap = Glide.with(context).asBitmap().load(it).submit().get() as Bitmap
                return@let bitmap
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }

    // Falls back to the default notification icon when the remote icon cannot be loaded.
    private fun loadIconBitmap(context: Context, url: String?): Bitmap? {
        return try {
            url?.let {
                // The icon is scaled to 36dp square, center-cropped and given 5dp rounded corners.
                // A null URL skips loading and returns null.
                val bitmap =
                    Glide.with(context).asBitmap().load(it)
                        .apply(
                            RequestOptions()
                                .override(
                                    context.dpToPixels(36f),
                                    context.dpToPixels(36f)
                                )
                                .transform(CenterCrop(), RoundedCorners(context.dpToPixels(5f)))
                        )
                        .submit()
                        .get() as Bitmap
                return@let bitmap
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            // The fallback load is also blocking and sits outside the try, so an error here
            // reaches the caller.
            Glide.with(context).asBitmap().load(R.drawable.ic_notification_default).submit().get() as Bitmap
        }
    }

    private fun currentTimeRequestCode(): Int {
        // toInt keeps the low 32 bits of the millisecond clock, so the code can be negative and
        // changes every millisecond. Two calls in the same millisecond return the same code.
        return System.currentTimeMillis().toInt()
    }

    private fun createNavigator(): Navigator {
        // Built with its no-argument constructor, outside dependency injection.
        return Navigator()
    }

    /**
     * The settings button opens SettingActivity. Request code 0 with no update flag means an
     * existing matching PendingIntent is reused as it is.
     */
    fun createSdcardRemovedNotification(context: Context): Notification {
        val message = context.getString(R.string.storage_sdcard_removed_message)
        val title = context.getString(R.string.storage_sdcard_removed_title)
        val builder = createTextBuilder(context, title, message, NotificationChannelType.NORMAL.id)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        val manageStorageAction = context.getString(R.string.settings)
        val intent = Intent(context, SettingActivity::class.java)
        // CLEAR_TOP closes any activities above an existing SettingActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val manageStoragePendingIntent =
            PendingIntent.getActivity(context, 0, intent, withImmutableFlag(0))
        val action = NotificationCompat.Action.Builder(
            0,
            manageStorageAction, manageStoragePendingIntent
        ).build()
        builder.addAction(action)
        return builder.build()
    }
}
