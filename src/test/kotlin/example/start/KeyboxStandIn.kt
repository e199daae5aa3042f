// Stand-in for the native keybox library (libkeybox.so, which Keybox loads through JNI), which this host
// cannot load: without it every key getter returns null and the app's SeriesKeyboxImpl stops the start
// ("Keybox load failed"). Installed as a Robolectric shadow of Keybox for the start tests, it says the
// library is loaded and answers each key id with a key of its own ("standin-<id>"): the server stand-ins
// check no signature, and the DRM stand-ins refuse whatever token they get.
package example.start

import android.content.Context
import com.naver.series.keybox.Keybox
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = Keybox::class, isInAndroidSdk = false)
class KeyboxStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun load() = Unit

        @JvmStatic
        @Implementation
        fun loadLibrary(context: Context?): Boolean = true

        @JvmStatic
        @Implementation
        fun nativeGetKey(keyId: Int): String = "standin-$keyId"
    }
}
