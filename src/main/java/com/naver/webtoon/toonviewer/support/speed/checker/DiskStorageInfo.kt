/*
 * Measures internal data-partition and external storage space once, during construction, and
 * stores each figure as whole megabytes for Gson. Each size is a StatFs block count multiplied by
 * the block size. Any failure yields -1 bytes, which bytesToMegabytes clamps to 0. The internal
 * range is derived from the internal megabyte figure computed just before it, so the order of the
 * properties matters.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import android.os.Environment
import android.os.StatFs

import com.google.gson.annotations.SerializedName

class DiskStorageInfo {

    @SerializedName("internalAvailableStorageMB")
    private val internalAvailableStorageMB: Long = bytesToMegabytes(getFreeSpaceInternal())

    /**
     * Must stay below internalAvailableStorageMB, because properties initialize from top to bottom
     * and an earlier position would read it as 0.
     */
    @SerializedName("internalAvailableStorageRange")
    private val internalAvailableStorageRange: StorageRange = freeSpaceRangeInternal()

    @SerializedName("internalStorageAllStorageMB")
    private val internalStorageAllStorageMB: Long = bytesToMegabytes(getTotalSpaceInternal())

    @SerializedName("externalAvailableStorageMB")
    private val externalAvailableStorageMB: Long = bytesToMegabytes(getFreeSpaceExternal())

    @SerializedName("externalStorageAllStorageMB")
    private val externalStorageAllStorageMB: Long = bytesToMegabytes(getTotalSpaceExternal())

    private fun getFreeSpaceExternal(): Long {
        // Any state other than MEDIA_MOUNTED, including a read-only mount, returns -1 without
        // touching StatFs.
        if (!isExternalStorageMounted()) {
            return -1
        }

        val externalPath = Environment.getExternalStorageDirectory().path
        val externalStat = createStatFs(externalPath) ?: return -1
        val freeBlocks = externalStat.availableBlocksLong
        val blockSize = externalStat.blockSizeLong

        return freeBlocks * blockSize
    }

    private fun getTotalSpaceExternal(): Long {
        if (!isExternalStorageMounted()) {
            return -1
        }

        val externalPath = Environment.getExternalStorageDirectory().path
        val externalStat = createStatFs(externalPath) ?: return -1
        // blockCountLong counts every block, so this result is total capacity, whatever the local
        // name says.
        val freeBlocks = externalStat.blockCountLong
        val blockSize = externalStat.blockSizeLong

        return freeBlocks * blockSize
    }

    /**
     * 내부 Available 용량
     */
    private fun getFreeSpaceInternal(): Long {
        val internalPath = Environment.getDataDirectory().path
        val internalStat = createStatFs(internalPath) ?: return -1

        // availableBlocksLong counts only the blocks usable by apps, not all free blocks.
        return internalStat.blockSizeLong * internalStat.availableBlocksLong
    }

    private fun getTotalSpaceInternal(): Long {
        val internalPath = Environment.getDataDirectory().path
        val internalStat = createStatFs(internalPath) ?: return -1

        return internalStat.blockSizeLong * internalStat.blockCountLong
    }

    private fun freeSpaceRangeInternal(): StorageRange {
        return StorageRange.fromMegabytes(internalAvailableStorageMB)
    }

    private fun bytesToMegabytes(bytes: Long): Long {
        // Clamps the -1 sentinel to 0 before dividing by 1,048,576; for example, 3,221,225,472
        // bytes gives 3072 and -1 gives 0.
        return bytes.coerceAtLeast(0) / (1024 * 1024)
    }

    private fun createStatFs(path: String): StatFs? {
        // Any exception thrown by the StatFs constructor becomes null, and each caller maps null
        // to -1.
        return runCatching { StatFs(path) }.getOrNull()
    }

    private fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    companion object
}
