package ru.valronor.pusher

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request

/** HTTP client of the push server, at the base URL that initialize stored. */
internal class PusherApi(private val store: PusherStore) {
    val client: OkHttpClient get() = sharedClient

    /** [path] under the stored base URL. */
    fun url(path: String): HttpUrl {
        val base = store.prefs.getString("base_url", "").orEmpty().trimEnd('/')
        return "$base/${path.trimStart('/')}".toHttpUrl()
    }

    /** The push channels of this application; [fcmToken] lets the server mark the subscribed ones. */
    fun fetchChannels(fcmToken: String?): PusherResult {
        val url = url("api/v1/pusher/sdk/channels").newBuilder()
            .apply { if (fcmToken != null) addQueryParameter("fcm_token", fcmToken) }
            .build()
        val request = Request.Builder()
            .url(url)
            .header("X-Pusher-App-Token", store.appToken())
            .header("Accept", "application/json")
            .get()
            .build()
        return client.newCall(request).execute().use { response ->
            PusherResult(response.isSuccessful, response.code, response.body?.string().orEmpty())
        }
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

        /** One client for every PusherApi, so calls share its connection pool. */
        private val sharedClient: OkHttpClient by lazy { OkHttpClient() }
    }
}
