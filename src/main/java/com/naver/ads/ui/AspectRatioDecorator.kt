package com.naver.ads.ui

interface AspectRatioDecorator {
    /**
     * Keys are the integers read from the resize_mode attribute, so renumbering changes how
     * existing layouts parse.
     */
    enum class ResizeMode(val key: Int) {
        FIT(0),
        FIXED_WIDTH(1),
        FIXED_HEIGHT(2),
        ZOOM(3),
        FILL(4);

        companion object {
            /**
             * Returns null for an unknown key, so callers choose their own fallback.
             */
            @JvmStatic
            fun parse(key: Int): ResizeMode? = values().find { it.key == key }
        }
    }

    fun interface AspectRatioListener {
        /**
         * Called after the view has been measured against the target aspect ratio.
         *
         * @param targetAspectRatio The target aspect ratio.
         * @param naturalAspectRatio The natural aspect ratio of the view.
         * @param aspectRatioMismatch Whether there is a mismatch between the target and view aspect ratio.
         */
        fun onAspectRatioChanged(
            targetAspectRatio: Float,
            naturalAspectRatio: Float,
            aspectRatioMismatch: Boolean
        )
    }
}
