/*
 * Runs the OAuth login to Twitter, keeps the resulting access token through
 * AccessTokenPreferences, and posts statuses with it. login() emits the stored token at once when
 * one exists. Otherwise it fetches a request token on the io scheduler, shows a login dialog on
 * the main thread to get the verifier, and trades both for an access token back on io, saving it.
 * The listener-based login and logout wrap this flow for screens, and updateStatus posts through a
 * separate client built from the stored token. getInstance hands out one shared instance.
 */
package old.com.nhn.android.nbooks.sns.controller

import android.content.Context
import android.os.Bundle

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.naver.series.extension.showSafe

import old.com.nhn.android.nbooks.ActivityStack
import old.com.nhn.android.nbooks.sns.DialogError
import old.com.nhn.android.nbooks.sns.Util
import old.com.nhn.android.nbooks.sns.view.SnsLoginDialog

import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.auth.AccessToken
import twitter4j.auth.RequestToken
import twitter4j.conf.ConfigurationBuilder

internal class TwitterHelper(context: Context) {
    private val preferences = AccessTokenPreferences(context)
    /**
     * Shared client used only for the request-token and access-token exchange in login().
     */
    private val twitter: Twitter = TwitterFactory().instance

    init {
        twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET")
    }

    fun login(): Flowable<AccessToken> {
        return if (preferences.isSaved()) {
            // No network call or dialog when a token is already stored.
            Flowable.just(preferences.get())
        } else {
            // The request-token call blocks on the network, so it runs on io; the dialog needs the
            // main thread; the access-token exchange goes back to io.
            Flowable.fromCallable { twitter.oAuthRequestToken }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(::getOAuthVerifier)
                    .observeOn(Schedulers.io())
                    .map { (requestToken, verifier) ->
                        val accessToken = twitter.getOAuthAccessToken(requestToken, verifier)
                        // Saved before emitting, so later login() and isLogin calls find the
                        // token.
                        preferences.save(accessToken)
                        return@map accessToken
                    }
        }
    }

    private fun getOAuthVerifier(token: RequestToken): Flowable<Pair<RequestToken, String>> {
        // Signals the subscriber only through onNext or onError from the dialog callbacks.
        return Flowable.create({ emitter ->
            // The posting screens and the settings screen both log in here.
            val activity = ActivityStack.getTopActivity()
            val listener = object : SNSDialogListener {
                override fun onComplete(bundle: Bundle) {
                    // A missing or empty oauth_verifier counts as a failed login.
                    val verifier = bundle.getString("oauth_verifier")
                            ?.takeIf { it.length > 0 }

                    if (verifier != null) {
                        emitter.onNext(Pair(token, verifier))

                    } else {
                        emitter.onError(DialogError("verifier is required."))
                    }
                }

                override fun onError(error: DialogError) = emitter.onError(error)
                // Cancelling surfaces as an error, so callers handle it on the same path as other
                // failures.
                override fun onCancel() = emitter.onError(DialogError("canceled."))
            }

            val dialog = SnsLoginDialog(activity, token.authorizationURL, listener, 5002)
            dialog.showSafe()

        }, BackpressureStrategy.LATEST)
    }

    /**
     * Login from the settings screen: the flow of login(), reported to the listener on the main
     * thread (a cancelled dialog arrives as an error, as in login()).
     */
    fun login(context: Context, listener: SNSDialogListener) {
        // Success passes an empty Bundle; errors that are not DialogError are wrapped with their
        // message.
        login().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listener.onComplete(Bundle()) },
                        { error -> listener.onError(error as? DialogError ?: DialogError(error.message)) })
    }

    fun isLogin(context: Context) = preferences.isSaved()

    /**
     * The account's id, which Twitter keeps at the start of the access token; null when logged
     * out.
     */
    fun getUserId(): String? = preferences.get()?.userId?.toString()

    fun logout(context: Context) {
        // Removing the token makes the next login() show the dialog again.
        preferences.remove()

        // Clears cookies for each listed host and URL form of the domain.
        cookieDomains.forEach { Util.clearCookiesForDomain(context, it) }
    }

    /**
     * 트위터에 글을 등록한다.
     */
    fun updateStatus(message: String, listener: SNSDialogListener) {
        try {
            // With no stored token it returns without calling the listener.
            val accessToken = preferences.get() ?: return
            val twitter = buildTwitter(accessToken)
            // Runs a blocking network call on the caller's thread.
            twitter.updateStatus(message)
            listener.onComplete(Bundle())

        } catch (e: Exception) {
            // Every exception, network or otherwise, reaches the listener as the same generic
            // error.
            listener.onError(DialogError("fail to update"))
        }
    }

    private fun buildTwitter(accessToken: AccessToken): Twitter {
        // A client bound to the stored token, separate from the shared one used for login.
        val cb = ConfigurationBuilder().apply {
            setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY")
            setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET")
            setOAuthAccessToken(accessToken.token)
            setOAuthAccessTokenSecret(accessToken.tokenSecret)
        }

        return TwitterFactory(cb.build()).instance
    }

    companion object {
        private val cookieDomains = listOf(
                "mobile.twitter.com",
                ".twitter.com",
                "https://mobile.twitter.com",
                "https://.twitter.com",
                "https://.mobile.twitter.com"
        )

        @Volatile
        private var instance: TwitterHelper? = null

        fun getInstance(context: Context): TwitterHelper {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside stops two threads from both creating an instance.
            return instance ?: synchronized(this) {
                instance ?: createInstance(context).also { instance = it }
            }
        }

        private fun createInstance(context: Context) = TwitterHelper(context.applicationContext)
    }
}
