package com.naver.ads.video

import android.os.Parcelable

/**
 * Where a [VideoAdsRequest] takes its ads from. [VastRequestSource] is the kind the SDK parses.
 */
public abstract class VideoAdsRequestSource : Parcelable
