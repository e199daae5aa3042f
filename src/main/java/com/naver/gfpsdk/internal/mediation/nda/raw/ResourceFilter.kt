/*
 * Decides which native resource keys a visual renders itself rather than leaving them to callers;
 * ResolvedAdImpl consults it in its image, label and video getters. The companion get chooses the
 * filter from a visual key. Only the interaction-collection key yields InteractionCollection,
 * which hides just the "body" label. Every other key, including null, yields AcceptAll, which
 * hides nothing.
 */
package com.naver.gfpsdk.internal.mediation.nda.raw

interface ResourceFilter {

    fun isImageHandledByVisual(resourceKey: String): Boolean

    fun isLabelHandledByVisual(resourceKey: String): Boolean

    fun isVideoHandledByVisual(resourceKey: String): Boolean

    companion object {
        private const val VISUAL_KEY_INTERACTION_COLLECTION = "CAROUSEL_IMAGE_INTERACTION_HOME"

        operator fun get(visualKey: String?): ResourceFilter {
            return if (visualKey == VISUAL_KEY_INTERACTION_COLLECTION) {
                InteractionCollection
            } else {
                AcceptAll
            }
        }
    }

    object InteractionCollection : ResourceFilter {
        override fun isImageHandledByVisual(resourceKey: String): Boolean {
            return false
        }

        override fun isLabelHandledByVisual(resourceKey: String): Boolean {
            // Exact, case-sensitive match, so "Body" is not hidden.
            return resourceKey == "body"
        }

        override fun isVideoHandledByVisual(resourceKey: String): Boolean {
            return false
        }
    }

    object AcceptAll : ResourceFilter {
        override fun isImageHandledByVisual(resourceKey: String): Boolean {
            return false
        }

        override fun isLabelHandledByVisual(resourceKey: String): Boolean {
            return false
        }

        override fun isVideoHandledByVisual(resourceKey: String): Boolean {
            return false
        }
    }
}
