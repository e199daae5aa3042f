package com.naver.ads.inspector.lifecycleevent

/**
 * A fragment lifecycle callback, as recorded in breadcrumbs.
 */
enum class FragmentLifecycleState {
    ATTACHED,
    CREATED,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    SAVE_INSTANCE_STATE,
    VIEW_DESTROYED,
    DESTROYED,
    DETACHED,
}
