/*
 * Persists notice data on the device through three DataStore files: a protobuf list of
 * notifications, a protobuf map of per-notification display state keyed by id, and a preferences
 * file holding the last revision. NoticeDataStore converts between the proto messages and the
 * model classes in both directions. Reads are exposed as Flows that re-emit converted values
 * whenever a file changes, and writes are suspend calls that replace the stored content. The
 * top-level delegates give every NoticeDataStore instance the same underlying stores, and the two
 * serializers turn protobuf parse failures into DataStore corruption errors.
 */
package com.telribex.notice.util

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.telribex.notice.datastore.NotificationData
import com.telribex.notice.datastore.NotificationDataList
import com.telribex.notice.datastore.ShownNotiData
import com.telribex.notice.datastore.ShownNotiMapData
import com.telribex.notice.datastore.Target
import com.telribex.notice.main.WebtoonNoticeConsts
import com.telribex.notice.model.NotificationData as NotificationModel
import com.telribex.notice.model.ShownNotiInfo
import com.telribex.notice.model.Status as NotiStatus
import com.telribex.notice.model.Target as TargetModel
import com.telribex.notice.model.Timing
import com.telribex.notice.model.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.InputStream
import java.io.OutputStream

internal class NoticeDataStore(context: Context) {

    /**
     * The conversion runs again on every emission, so collectors get a newly converted list after
     * each write.
     */
    private fun readNotifications(dataStore: DataStore<NotificationDataList>) = dataStore.data.map { it.notificationsList.map { data -> toNotificationModel(data) } }

    // Replaces the whole stored list with the given notifications.
    private suspend fun saveNotifications(dataStore: DataStore<NotificationDataList>, notifications: List<NotificationModel>) {
        val list = notifications.map(::toProtoNotification)
        dataStore.updateData { it.toBuilder().clearNotifications().addAllNotifications(list).build() }
    }

    /**
     * Enums are converted by name, so each proto constant must have a model constant with the same
     * name; otherwise valueOf throws IllegalArgumentException, which would surface in the
     * notificationFlow collector.
     */
    private fun toNotificationModel(proto: NotificationData) = NotificationModel(
        proto.id,
        proto.revision,
        NotiStatus.valueOf(proto.status.name),
        proto.title,
        proto.body.ifEmpty { "" },
        proto.contentUrl.ifEmpty { "" },
        proto.open,
        proto.close,
        proto.targetsList.map(::toTargetModel),
        Type.valueOf(proto.type.name),
        Timing.valueOf(proto.timing.name),
        proto.linkUrl.ifEmpty { "" },
        proto.browserLink,
        proto.interval,
    )

    /**
     * Nullable model strings and targets fall back to empty values because protobuf builders
     * reject null. Enums cross by name, as in toNotificationModel, so both enum sets must stay in
     * sync.
     */
    private fun toProtoNotification(model: NotificationModel) = NotificationData.newBuilder()
        .setId(model.id)
        .setRevision(model.revision)
        .setStatus(NotificationData.Status.valueOf(model.status.name))
        .setTitle(model.title)
        .setBody(model.body ?: "")
        .setContentUrl(model.contentUrl ?: "")
        .setOpen(model.open)
        .setClose(model.close)
        .addAllTargets(model.targets?.map(::toProtoTarget) ?: emptyList())
        .setType(NotificationData.Type.valueOf(model.type.name))
        .setTiming(NotificationData.Timing.valueOf(model.timing.name))
        .setLinkUrl(model.linkUrl ?: "")
        .setBrowserLink(model.browserLink)
        .setInterval(model.interval)
        .build()

    private fun toTargetModel(proto: Target) = TargetModel(proto.value, proto.type, proto.condition)

    private fun toProtoTarget(model: TargetModel) = Target.newBuilder()
        .setValue(model.value)
        .setType(model.type)
        .setCondition(model.condition)
        .build()

    /**
     * These are getters rather than initialized values, so they read the store properties declared
     * below only when accessed after construction; an initializer here would run first and find
     * them unassigned.
     */
    val notificationFlow: Flow<List<NotificationModel>> get() = readNotifications(notificationStore)
    /**
     * An empty or missing file yields an empty map, because the serializer's default instance has
     * no entries.
     */
    val shownNotiMapFlow: Flow<Map<Long, ShownNotiInfo>> get() = shownNotiStore.data.map { proto ->
        proto.idToInfoMap.mapValues { (_, v) -> ShownNotiInfo(v.readTimestamp, v.dontShowAgain, v.close) }
    }

    val revisionStore: DataStore<Preferences> = revisionStore(context)
    private val notificationStore: DataStore<NotificationDataList> = notificationStore(context)
    private val shownNotiStore: DataStore<ShownNotiMapData> = shownNotiStore(context)

    suspend fun saveNotificationList(notifications: List<NotificationModel>) = saveNotifications(notificationStore, notifications)

    // Replaces all stored entries with the given map.
    suspend fun saveShownNotiMap(map: Map<Long, ShownNotiInfo>) {
        // updateData applies this transform atomically to the current contents. Clearing first
        // drops ids absent from map: stored ids {1, 2} saved with map ids {2, 3} leave exactly {2,
        // 3}.
        shownNotiStore.updateData { stored ->
            stored.toBuilder().clearIdToInfo().apply {
                map.forEach { (k, v) -> putIdToInfo(k, ShownNotiData.newBuilder()
                    .setReadTimestamp(v.readTimestamp)
                    .setDontShowAgain(v.dontShowAgain)
                    .setClose(v.close)
                    .build())
                }
            }.build()
        }
    }

    suspend fun setLastRevision(revision: Long) {
        // edit does an atomic read-modify-write and overwrites any earlier value under this key.
        revisionStore.edit { prefs ->
            prefs[WebtoonNoticeConsts.PREFERENCE_KEY_LAST_REVISION] = revision
        }
    }
}

/**
 * Top-level delegates keep one DataStore per file for the process. DataStore does not allow two
 * active instances over the same file, so constructing several NoticeDataStore objects still
 * shares these.
 */
private val Context.noticeRevisionStore by preferencesDataStore(name = "webtoon_notice_revision")
private val Context.noticeNotificationStore by dataStore("webtoon_notice_notifications.pb", NotificationDataListSerializer)
private val Context.noticeShownNotiStore by dataStore("webtoon_notice_shown.pb", ShownNotiMapDataSerializer)

/**
 * Going through applicationContext ties the stores to the application rather than to whichever
 * context the caller passed.
 */
private fun revisionStore(context: Context): DataStore<Preferences> = context.applicationContext.noticeRevisionStore

private fun notificationStore(context: Context): DataStore<NotificationDataList> =
    context.applicationContext.noticeNotificationStore

private fun shownNotiStore(context: Context): DataStore<ShownNotiMapData> = context.applicationContext.noticeShownNotiStore

private object NotificationDataListSerializer : Serializer<NotificationDataList> {
    /**
     * DataStore returns this when the file does not exist yet, so reads start with an empty list.
     */
    override val defaultValue: NotificationDataList = NotificationDataList.getDefaultInstance()

    /**
     * Wrapping the parse error in CorruptionException marks the file as damaged rather than as an
     * I/O failure. No corruption handler is set on the delegates, so the exception reaches
     * collectors.
     */
    override suspend fun readFrom(input: InputStream): NotificationDataList = try {
        NotificationDataList.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read notifications.", e)
    }

    override suspend fun writeTo(t: NotificationDataList, output: OutputStream) = t.writeTo(output)
}

private object ShownNotiMapDataSerializer : Serializer<ShownNotiMapData> {
    override val defaultValue: ShownNotiMapData = ShownNotiMapData.getDefaultInstance()

    /**
     * Handled the same way as notifications: an unparseable file raises CorruptionException, and a
     * missing file yields the empty default map.
     */
    override suspend fun readFrom(input: InputStream): ShownNotiMapData = try {
        ShownNotiMapData.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read shown notices.", e)
    }

    override suspend fun writeTo(t: ShownNotiMapData, output: OutputStream) = t.writeTo(output)
}
