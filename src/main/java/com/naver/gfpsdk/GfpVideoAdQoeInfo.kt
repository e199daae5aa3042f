package com.naver.gfpsdk

/**
 * Quality-of-experience data of the in-stream video ad that is playing, as reported by its
 * player controller ([com.naver.gfpsdk.mediation.InStreamVideoPlayerController]).
 */
interface GfpVideoAdQoeInfo
