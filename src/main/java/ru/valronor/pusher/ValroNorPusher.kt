package ru.valronor.pusher

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Точка входа SDK ValroNor Pusher.
 *
 *  - [initialize] — один раз при старте приложения (адрес бэкенда, токен приложения).
 *  - [subscribe] / [unsubscribe] — подписка текущего устройства на пуши.
 *  - [identify] / [logout] — привязка/отвязка идентификатора пользователя.
 *  - [fcmToken] — получить текущий FCM-токен устройства.
 *  - [reportSeen] — сообщить бэкенду о факте открытия приложения.
 *
 * Сетевые запросы выполняются на фоновом executor'е; callback'и с [PusherResult]
 * доставляются через главный поток.
 */
public object ValroNorPusher {

    /**
     * No replay: an emit with no active collector is lost. With collectors, up to 16 messages can
     * wait for slow ones before tryEmit starts failing.
     */
    private val _messages = MutableSharedFlow<PusherMessage>(extraBufferCapacity = 16)

    /** Поток входящих пуш-сообщений для приложения. */
    public val messages: SharedFlow<PusherMessage> = _messages

    /** Передаёт входящее сообщение в [messages]. */
    internal fun emit(message: PusherMessage) {
        // tryEmit never suspends, so this is callable from any thread. The Boolean result is
        // ignored, so a message that finds the buffer full is dropped without notice.
        _messages.tryEmit(message)
    }

    /**
     * Only the application context is stored (see initialize), so the static field does not hold
     * an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var config: PusherConfig? = null

    /**
     * All user callbacks go through this handler so they arrive on the main thread whatever thread
     * produced the result.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single thread runs every network call in order, so registration, identify, logout and
     * event requests never overlap each other.
     */
    private val executor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    /** Признак готовности SDK к работе — вызван ли [initialize]. */
    internal val isInitialized: Boolean
        get() = config != null

    internal fun configOrNull(): PusherConfig? = config

    /** Признак, подписано ли текущее устройство на пуши (локальная настройка). */
    public val isSubscribed: Boolean
        get() = store().prefs.getBoolean("subscribed", false)

    /** Идентификатор пользователя, привязанный через [identify]; иначе пустая строка. */
    public val userId: String
        get() = store().prefs.getString("user_id", "") ?: ""

    /** Язык пушей; передаётся бэкенду при регистрации. */
    public val language: String
        get() = store().prefs.getString("language", "en") ?: "en"

    /** Каналы, на которые подписано устройство. */
    public fun getChannels(): List<String> =
        store().prefs.getString("channels", "").orEmpty().toChannelList()

    /** Внешний идентификатор, передаваемый при регистрации; иначе пустая строка. */
    public val externalId: String
        get() = store().prefs.getString("external_id", "") ?: ""

    /**
     * Every public accessor goes through here, so reading isSubscribed, userId and the others
     * before initialize throws IllegalStateException.
     */
    private fun requireContext(): Context = appContext
        ?: throw IllegalStateException(
            "ValroNorPusher.initialize() must be called before using the SDK.",
        )

    /**
     * A new PusherStore is built on every call; state lives only in its prefs, not in the wrapper
     * object.
     */
    internal fun store(): PusherStore = PusherStore(requireContext())

    /**
     * Инициализация SDK. Вызвать один раз (например, в `Application.onCreate`),
     * прежде чем использовать любой другой метод. Повторный вызов обновит конфигурацию.
     */
    public fun initialize(context: Context, config: PusherConfig) {
        // applicationContext is kept instead of the caller's context so an Activity passed here is
        // not retained for the life of the process.
        appContext = context.applicationContext
        this.config = config
        // base_url and app_token are stored trimmed; appToken() checks elsewhere rely on this
        // value being blank until initialize has run.
        store().prefs.edit()
            .putString("base_url", config.baseUrl.trim())
            .putString("app_token", config.appToken.trim())
            .apply()

        // A repeated initialize with autoReportSeen posts another addObserver call for the same
        // observer object.
        if (config.autoReportSeen) {
            // Подключает наблюдатель жизненного цикла процесса.
            mainHandler.post {
                // ProcessLifecycleOwner's lifecycle must be touched on the main thread, so the
                // call is posted instead of run in place.
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver)
            }
        }
    }

    /**
     * Получить текущий FCM-токен устройства.
     *
     * Callback вызывается с токеном либо с `null`, если получить токен не удалось.
     */
    public fun fcmToken(onToken: (String?) -> Unit) {
        // Both Task listeners are attached without an executor, so onToken runs on the main
        // thread.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onToken(token) }
            .addOnFailureListener { onToken(null) }
    }

    /**
     * Создаёт каналы уведомлений для переданных каналов; если имя пустое, используется код.
     * Ничего не делает, пока SDK не инициализирован.
     */
    public fun registerChannels(channels: List<ChannelInfo>) {
        val ctx = appContext ?: return
        for (channel in channels) {
            // A blank name falls back to the code, so the channel never gets an empty label.
            val label = channel.name.ifBlank { channel.code }
            ChannelRegistrar.create(ctx, channel.code, label)
        }
    }

    /**
     * Получает от бэкенда список доступных каналов.
     *
     * При [maxAgeMs] <= 0 (по умолчанию) всегда запрашивает бэкенд. При положительном
     * [maxAgeMs] сохранённый ранее список, если он не старше [maxAgeMs], доставляется
     * без сетевого запроса.
     *
     * [onResult] вызывается один раз на главном потоке. При ошибке сети/бэкенда
     * или разбора список равен `null`.
     */
    public fun fetchChannels(
        maxAgeMs: Long = 0L,
        onResult: (channels: List<ChannelInfo>?, result: PusherResult) -> Unit,
    ) {
        val store = store()
        val appToken = store.appToken()
        val prefs = store.prefs
        // A blank token means initialize never stored one; the error is still posted so onResult
        // keeps the one-call, main-thread contract.
        if (appToken.isBlank()) {
            mainHandler.post {
                onResult(null, PusherResult(false, -1, "ValroNorPusher is not initialized"))
            }
            return
        }

        // Мягкий TTL: внутри окна отдаётся сохранённый ранее список.
        if (maxAgeMs > 0) {
            // The cache holds the raw response body, not the parsed list, and is parsed again on
            // every hit.
            val cached = prefs.getString("channels_catalogue", "").orEmpty()
            val cachedAt = prefs.getLong("channels_catalogue_at", 0L)
            // A missing timestamp reads as 0, so the age is huge and the cache is treated as
            // stale.
            if (cached.isNotBlank() && System.currentTimeMillis() - cachedAt < maxAgeMs) {
                // A cached body that no longer parses falls through to a network request instead
                // of failing.
                val parsed = runCatching { parseChannels(cached) }.getOrNull()
                if (parsed != null) {
                    mainHandler.post {
                        // Code 0 marks a cache hit; the body is the cached JSON, as a network
                        // success would return it.
                        onResult(parsed, PusherResult(true, 0, cached))
                    }
                    return
                }
            }
        }

        // Unlike withToken, a null FCM token does not stop the request here; it is passed on to
        // the API as is.
        fcmToken { token ->
            executor.execute {
                val result = runCatching { PusherApi(store).fetchChannels(token) }
                    .getOrElse { PusherResult(false, -1, it.message ?: it.toString()) }
                // The body is parsed only on success; a parse failure yields null while result
                // still reports success.
                val parsed = if (result.success) runCatching { parseChannels(result.body) }.getOrNull() else null
                if (parsed != null) {
                    // The cache is replaced only by a body that parsed, so a bad response never
                    // overwrites a good list.
                    prefs.edit().putString("channels_catalogue", result.body).apply()
                    prefs.edit().putLong("channels_catalogue_at", System.currentTimeMillis()).apply()
                }
                mainHandler.post { onResult(parsed, result) }
            }
        }
    }

    /** Разбирает массив `data` из ответа бэкенда `{ "data": [...] }` в [ChannelInfo]. */
    private fun parseChannels(body: String): List<ChannelInfo> {
        // A missing or non-array "data" gives an empty list. An entry without "code" throws, and
        // callers turn that into a null list.
        val array = JSONObject(body).optJSONArray("data") ?: return emptyList()
        return (0 until array.length()).map { i ->
            val ch = array.getJSONObject(i)
            ChannelInfo(
                code = ch.getString("code"),
                name = ch.optString("name"),
                description = if (ch.isNull("description")) null else ch.optString("description"),
                isDefault = ch.optBoolean("is_default", false),
                isSubscribed = ch.optBoolean("is_subscribed", false),
            )
        }
    }

    /**
     * Подписывает устройство на пуши.
     *
     * @param language язык пушей; если не задан, используется сохранённый ранее.
     * @param channels каналы устройства.
     * @param externalId внешний идентификатор, передаваемый при регистрации.
     * @param isTest помечает устройство как тестовое.
     * @param onResult вызывается при завершении регистрации; [PusherResult.success] говорит об исходе.
     */
    public fun subscribe(
        language: String? = null,
        channels: List<String> = emptyList(),
        externalId: String? = null,
        isTest: Boolean? = null,
        onResult: ((PusherResult) -> Unit)? = null,
    ) {
        val store = store()
        // A null argument keeps the stored value; language, externalId and isTest change only when
        // passed.
        language?.let { store.prefs.edit().putString("language", it.trim()).apply() }
        // Channels are always overwritten: subscribe() with the default empty list clears stored
        // channels.
        store.prefs.edit().putString("channels", channels.joinToString(",").trim()).apply()
        externalId?.let { store.prefs.edit().putString("external_id", it.trim()).apply() }
        if (isTest != null) store.prefs.edit().putBoolean("is_test", isTest).apply()
        withToken(onResult) { token -> register(store, token) }
    }

    /**
     * Отписывает устройство от пушей. Локальное состояние подписки сбрасывается только при успехе.
     */
    public fun unsubscribe(onResult: ((PusherResult) -> Unit)? = null) {
        val store = store()
        withToken(onResult) { token -> sendUnsubscribe(store, token) }
    }

    /**
     * Привязывает устройство к пользователю [userId].
     *
     * Пустой [userId] равносилен [logout]. Запрос уходит на бэкенд, только если
     * пользователь отличается от уже синхронизированного и устройство подписано;
     * иначе [onResult] получает успешный результат без запроса.
     */
    public fun identify(userId: String, onResult: ((PusherResult) -> Unit)? = null) {
        // The identifier is trimmed before both the empty check and storage, so "  " counts as
        // logout.
        val trimmed = userId.trim()
        if (trimmed.isEmpty()) {
            logout(onResult)
            return
        }
        val store = store()
        val prefs = store.prefs

        // The user id is saved locally even when no request follows, so a later register sends it.
        prefs.edit().putString("user_id", trimmed).apply()

        val syncedUser = prefs.getString("synced_user_id", "").orEmpty()

        // The comparison is case-sensitive: "Bob" and "bob" count as different users.
        val changed = !syncedUser.equals(trimmed)

        // When not subscribed, only the local value changes; the next successful register syncs
        // it.
        if (changed && prefs.getBoolean("subscribed", false)) {
            withToken(onResult) { token -> sendIdentify(store, trimmed, token) }
        } else {
            reportNoChange(onResult)
        }
    }

    /**
     * Отвязывает пользователя: сохранённый [userId] становится пустым. Запрос на бэкенд
     * уходит, только если ранее был синхронизирован пользователь. Устройство остаётся
     * подписанным; для отписки используйте [unsubscribe].
     */
    public fun logout(onResult: ((PusherResult) -> Unit)? = null) {
        val store = store()
        val prefs = store.prefs

        // The local id is cleared before the check, so logout always forgets the user locally even
        // when no request is made.
        prefs.edit().putString("user_id", "").apply()

        val synced = prefs.getString("synced_user_id", "").orEmpty()

        // Nothing was ever synced, so the backend has no binding to remove.
        if (synced.isEmpty()) {
            reportNoChange(onResult)
            return
        }

        withToken(onResult) { token -> sendLogout(store, token) }
    }

    /** Сообщает на главном потоке успешный результат без изменений. */
    private fun reportNoChange(onResult: ((PusherResult) -> Unit)?) {
        val cb = onResult ?: return
        mainHandler.post { cb(PusherResult(true, 0, "")) }
    }

    /** Привязка пользователя на бэкенде; при 404 устройство регистрируется заново. */
    private fun sendIdentify(store: PusherStore, userId: String, fcmToken: String): PusherResult {
        val result = identifyApi(store, userId, fcmToken)

        // 404 means the backend does not know this token; register sends the user_id saved in
        // identify, so the binding is still made.
        if (result.code == HTTP_NOT_FOUND) {
            return register(store, fcmToken)
        }

        if (result.success) {
            // The synced id is updated only on success, so a failed call is retried on the next
            // identify with the same id.
            store.setSyncedUserId(userId)
        }
        return result
    }

    private fun identifyApi(
        store: PusherStore,
        userId: String,
        fcmToken: String,
    ): PusherResult {
        val client = PusherApi(store)
        return try {
            val json = JSONObject().apply {
                put("fcm_token", fcmToken)
                put("user_id", userId)
            }
            val request = Request.Builder()
                .url(client.url("api/v1/pusher/sdk/subscribers/identify"))
                .header("X-Pusher-App-Token", store.appToken())
                .header("Accept", "application/json")
                .method(
                    "POST",
                    json.toString().toRequestBody(PusherApi.JSON_MEDIA_TYPE),
                )
                .build()
            client.client.newCall(request).execute().use { response ->
                PusherResult(
                    response.isSuccessful,
                    response.code,
                    response.body?.string().orEmpty(),
                )
            }
        } catch (e: Exception) {
            PusherResult(false, -1, e.message ?: e.toString())
        }
    }

    /**
     * Перерегистрирует устройство с новым FCM-токеном, если оно подписано
     * и токен приложения задан.
     */
    internal fun onNewToken(token: String) {
        val store = store()
        // An unsubscribed device is not registered just because its token rotated.
        if (!store.prefs.getBoolean("subscribed", false)) return
        if (store.appToken().isBlank()) return
        // The rotated token also changes the snapshot, so register does not skip this call as
        // unchanged.
        executor.execute { register(store, token) }
    }

    /**
     * Сообщает бэкенду о факте открытия приложения.
     *
     * Не чаще одного раза в час, если не передан [force]. Ничего не делает,
     * если токен приложения не задан.
     */
    public fun reportSeen(force: Boolean = false) {
        val store = store()

        if (store.appToken().isBlank()) return

        val now = System.currentTimeMillis()
        val last = store.prefs.getLong("last_seen_reported_at", 0L)

        // 3_600_000 ms is one hour. Example: last = 1_000_000, now = 2_800_000, difference
        // 1_800_000 < 3_600_000, so it is skipped.
        if (!force && now - last < 3_600_000L) return

        // No callback is given; the only trace of the outcome is last_seen_reported_at.
        withToken(null) { token -> sendReportSeen(store, now, token) }
    }

    /** Время последнего отчёта сохраняется только при успехе. */
    private fun sendReportSeen(store: PusherStore, now: Long, fcmToken: String): PusherResult {
        val client = PusherApi(store)

        val result = try {
            val json = JSONObject().apply { put("fcm_token", fcmToken) }
            val request = Request.Builder()
                .url(client.url("api/v1/pusher/sdk/subscribers/seen"))
                .header("X-Pusher-App-Token", store.appToken())
                .header("Accept", "application/json")
                .method(
                    "POST",
                    json.toString().toRequestBody(PusherApi.JSON_MEDIA_TYPE),
                )
                .build()
            client.client.newCall(request).execute().use { response ->
                PusherResult(response.isSuccessful, response.code, response.body?.string().orEmpty())
            }
        } catch (e: Exception) {
            PusherResult(false, -1, e.message ?: e.toString())
        }
        if (result.success) {
            // The time is taken before the request, so the hour window counts from when the report
            // started.
            store.prefs.edit().putLong("last_seen_reported_at", now).apply()
        }
        return result
    }

    /** Отвязка пользователя на бэкенде; 404 тоже считается успехом. */
    private fun sendLogout(store: PusherStore, fcmToken: String): PusherResult {
        val client = PusherApi(store)
        val result = try {
            val url = client.url("api/v1/pusher/sdk/subscribers/identify")
                .newBuilder()
                .addQueryParameter("fcm_token", fcmToken)
                .build()
            val request = Request.Builder()
                .url(url)
                .header("X-Pusher-App-Token", store.appToken())
                .header("Accept", "application/json")
                .method("DELETE", RequestBody.EMPTY)
                .build()
            client.client.newCall(request).execute().use { response ->
                PusherResult(
                    response.isSuccessful,
                    response.code,
                    response.body?.string().orEmpty(),
                )
            }
        } catch (e: Exception) {
            PusherResult(false, -1, e.message ?: e.toString())
        }

        // 404 means the binding is already gone, so the local id is cleared and success reported
        // with the original code.
        if (result.success || result.code == HTTP_NOT_FOUND) {
            store.setSyncedUserId("")
            return PusherResult(true, result.code, result.body)
        } else {
            return result
        }
    }

    /** Удаляет подписку устройства на бэкенде; при успехе сбрасывает локальное состояние подписки. */
    private fun sendUnsubscribe(store: PusherStore, fcmToken: String): PusherResult {
        val client = PusherApi(store)
        val prefs = store.prefs
        val result = try {
            val url = client.url("api/v1/pusher/sdk/subscribers")
                .newBuilder()
                .addQueryParameter("fcm_token", fcmToken)
                .build()
            val request = Request.Builder()
                .url(url)
                .header("X-Pusher-App-Token", store.appToken())
                .header("Accept", "application/json")
                .method("DELETE", RequestBody.EMPTY)
                .build()
            client.client.newCall(request).execute().use { response ->
                PusherResult(
                    response.isSuccessful,
                    response.code,
                    response.body?.string().orEmpty(),
                )
            }
        } catch (e: Exception) {
            PusherResult(false, -1, e.message ?: e.toString())
        }

        if (result.success) {
            // Clearing synced_state means the next subscribe cannot match the snapshot and always
            // reaches the backend.
            prefs.edit().putBoolean("subscribed", false).apply()
            prefs.edit().putString("synced_state", "").apply()
        }
        return result
    }

    /** Добавляет [channel] к каналам устройства, если его там ещё нет (без учёта регистра). */
    public fun addChannel(channel: String, onResult: ((PusherResult) -> Unit)? = null) {
        val trimmed = channel.trim()
        val current = getChannels()
        // The match ignores case, so "News" is not added when "news" is present; the stored
        // spelling is kept.
        if (current.any { it.equals(trimmed, ignoreCase = true) }) {
            reportNoChange(onResult)
            return
        }
        setChannels(current + trimmed, onResult)
    }

    /** Удаляет [channel] из каналов устройства, если он там есть (без учёта регистра). */
    public fun removeChannel(channel: String, onResult: ((PusherResult) -> Unit)? = null) {
        val trimmed = channel.trim()
        val current = getChannels()
        if (current.none { it.equals(trimmed, ignoreCase = true) }) {
            reportNoChange(onResult)
            return
        }
        // Every case-insensitive match is removed, not only the first one.
        setChannels(current.filterNot { it.equals(trimmed, ignoreCase = true) }, onResult)
    }

    /** Заменяет каналы устройства и передаёт состояние бэкенду. */
    public fun setChannels(channels: List<String>, onResult: ((PusherResult) -> Unit)? = null) {
        val store = store()
        // Each entry is trimmed before joining, so the stored list matches what toChannelList
        // reads back.
        store.prefs.edit().putString("channels", channels.joinToString(",") { it.trim() }.trim()).apply()
        pushStateToBackend(onResult)
    }

    /** Устанавливает язык пушей и передаёт состояние бэкенду. */
    public fun setLanguage(language: String, onResult: ((PusherResult) -> Unit)? = null) {
        val store = store()
        store.prefs.edit().putString("language", language.trim().trim()).apply()
        pushStateToBackend(onResult)
    }

    /** Передаёт сохранённое состояние бэкенду. No-op, если устройство не подписано. */
    private fun pushStateToBackend(onResult: ((PusherResult) -> Unit)?) {
        val store = store()
        // Changes made while unsubscribed are kept locally and sent by the next subscribe.
        if (!store.prefs.getBoolean("subscribed", false)) {
            reportNoChange(onResult)
            return
        }
        withToken(onResult) { token -> register(store, token) }
    }

    /**
     * Выполняет [work] с FCM-токеном на фоновом executor'е; результат доставляется
     * в [onResult] на главном потоке. Если токен недоступен, [onResult] сразу
     * получает ошибку, а [work] не вызывается.
     */
    private fun withToken(
        onResult: ((PusherResult) -> Unit)?,
        work: (fcmToken: String) -> PusherResult,
    ) {
        fcmToken { token ->
            if (token == null) {
                // An unavailable token is reported right away from the token listener, without the
                // executor.
                onResult?.invoke(PusherResult(false, -1, "FCM token unavailable"))
                return@fcmToken
            }
            executor.execute {
                // Any exception from work becomes a failed result with code -1, so the executor
                // thread never dies from it.
                val result = runCatching { work(token) }
                    .getOrElse { PusherResult(false, -1, it.message ?: it.toString()) }
                // With no callback the result is dropped; work still runs for its side effects.
                if (onResult != null) mainHandler.post { onResult(result) }
            }
        }
    }

    /** Регистрация/обновление подписчика на бэкенде. */
    private fun register(store: PusherStore, fcmToken: String): PusherResult {
        val context = requireContext()
        val appVersion = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        // Страна из локали устройства, двухбуквенный код; иначе не передаётся.
        val country = runCatching {
            context.resources.configuration.locales[0].country
                .takeIf { it.length == 2 }
                ?.uppercase()
        }.getOrNull()

        // The values are capped at 32 and 128 characters, and the capped form is used in both the
        // snapshot and the request.
        val osVersion = "Android ${Build.VERSION.RELEASE}".take(32)
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}".take(128)
        val timezone = TimeZone.getDefault().id
        val androidId = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?.takeIf { it.isNotBlank() }
        }.getOrNull()

        // The snapshot is taken before the request and stored only on success, so a failure leaves
        // the old one and the next call retries.
        val fingerprint = snapshotOf(
            store, fcmToken, DeviceInfo(appVersion, osVersion, deviceModel, timezone, country, androidId),
        )

        val now = System.currentTimeMillis()
        val prefs = store.prefs

        // Повторная регистрация пропускается, если состояние и пользователь уже
        // синхронизированы и с последней регистрации прошло меньше суток.
        if (prefs.getBoolean("subscribed", false)
            && fingerprint == prefs.getString("synced_state", "").orEmpty()
            && prefs.getString("synced_user_id", "").orEmpty() == prefs.getString("user_id", "").orEmpty()
            && now - prefs.getLong("last_subscribed_at", 0L) < 86_400_000L
        ) {
            // Code 0 marks a skipped call with no request made.
            return PusherResult(true, 0, "")
        }

        val api = PusherApi(store);
        val result = try {
            // Falls back to android_id the same way snapshotOf does, so the snapshot and the
            // request agree.
            val externalId = prefs.getString("external_id", "").orEmpty()
                .ifBlank { androidId.orEmpty() }
            val json = JSONObject().apply {
                put("fcm_token", fcmToken)
                put("language", prefs.getString("language", "en").orEmpty().ifBlank { "en" })
                // is_test is sent only after subscribe has set it at least once; otherwise the key
                // is left out of the body.
                if (prefs.contains("is_test")) {
                    put("is_test", prefs.getBoolean("is_test", false))
                }
                externalId.takeIf { it.isNotBlank() }?.let { put("external_id", it) }
                prefs.getString("user_id", "").orEmpty().takeIf { it.isNotBlank() }?.let { put("user_id", it) }
                appVersion?.takeIf { it.isNotBlank() }?.let { put("app_version", it) }
                put("os_version", osVersion)
                put("device_model", deviceModel)
                put("timezone", timezone)
                country?.let { put("country", it) }
                val channels = prefs.getString("channels", "").orEmpty().toChannelList()
                // An empty channel list leaves the key out instead of sending [].
                if (channels.isNotEmpty()) put("channels", JSONArray(channels))
            }
            val request = Request.Builder()
                .url(api.url("api/v1/pusher/sdk/subscribers"))
                .header("X-Pusher-App-Token", store.appToken())
                .header("Accept", "application/json")
                .method(
                    "POST",
                    json.toString().toRequestBody(PusherApi.JSON_MEDIA_TYPE),
                )
                .build()

            api.client.newCall(request).execute().use { response ->
                PusherResult(response.isSuccessful, response.code, response.body?.string().orEmpty())
            }
        } catch (e: Exception) {
            PusherResult(false, -1, e.message ?: e.toString())
        }

        // subscribed and synced_state are written together before the user id, so the skip check
        // sees a consistent snapshot.
        if (result.success) {
            prefs.edit()
                .putBoolean("subscribed", true)
                .putString("synced_state", fingerprint)
                .apply()
            // The user id read here is the one that was in the request body.
            store.setSyncedUserId(prefs.getString("user_id", "") ?: "")
            prefs.edit()
                .putLong("last_subscribed_at", now)
                .apply()
        }
        return result
    }

    /**
     * Снимок состояния для пропуска повторной регистрации: токен, язык, отсортированные
     * каналы, внешний идентификатор (или android_id), `is_test` и параметры устройства,
     * соединённые через `|`.
     */
    private fun snapshotOf(store: PusherStore, fcmToken: String, device: DeviceInfo): String {
        val prefs = store.prefs
        val language = prefs.getString("language", "en") ?: "en"
        // Channels are sorted, so a reorder alone does not trigger a new registration.
        val channels = prefs.getString("channels", "").orEmpty().toChannelList().sorted().joinToString(",")
        val externalId = prefs.getString("external_id", "").orEmpty()
            .ifBlank { device.androidId.orEmpty() }
        // "null" separates an is_test never set from false, matching whether register sends the
        // key.
        val isTest = if (prefs.contains("is_test")) prefs.getBoolean("is_test", false).toString() else "null"

        return listOf(
            fcmToken,
            language,
            channels,
            externalId,
            isTest,
            device.appVersion ?: "",
            device.osVersion,
            device.deviceModel,
            device.timezone,
            device.country ?: "",
        ).joinToString("|")
    }

    /** Разбивает строку каналов по запятой, обрезает пробелы и отбрасывает пустые. */
    private fun String.toChannelList(): List<String> =
        split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** Отправляет событие пуша [event] на бэкенд. */
    private fun sendTrackEvent(
        store: PusherStore,
        event: String,
        id: Int,
        fcmToken: String,
    ): PusherResult {
        val api = PusherApi(store)

        return try {
            val json = JSONObject().apply {
                put("push_id", id)
                put("fcm_token", fcmToken)
            }
            val request = Request.Builder()
                .url(api.url("api/v1/pusher/sdk/events/${event}"))
                .header("X-Pusher-App-Token", store.appToken())
                .header("Accept", "application/json")
                .method(
                    "POST",
                    json.toString().toRequestBody(PusherApi.JSON_MEDIA_TYPE),
                )
                .build()

            api.client.newCall(request).execute().use { response ->
                PusherResult(response.isSuccessful, response.code, response.body?.string().orEmpty())
            }
        } catch (e: Exception) {
            PusherResult(false, -1, e.message ?: e.toString())
        }
    }

    internal fun trackEvent(type: String, pushId: Int) {
        val store = store()
        if (store.appToken().isBlank()) return
        // Для события "delivered" отправка откладывается на случайную задержку до deliveryJitterMs.
        val jitter = config?.deliveryJitterMs ?: 0L
        // The delay is uniform over 0..jitter inclusive; with jitter 5000 it is 0 to 5000 ms.
        // Other events go out at once.
        val delay = if (type == "delivered" && jitter > 0) {
            (0L..jitter).random()
        } else {
            0L
        }
        val task = Runnable {
            withToken(null) { token -> sendTrackEvent(store, type, pushId, token) }
        }
        if (delay > 0) {
            executor.schedule(task, delay, TimeUnit.MILLISECONDS)
        } else {
            // Runs on the caller's thread, but withToken only asks for the token, so this does not
            // block.
            task.run()
        }
    }

    /**
     * Обрабатывает интент открытия уведомления: отправляет событие "opened" по `push_id`
     * и открывает `url`, если он передан.
     */
    public fun handleNotificationIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        // The extra is removed so the same intent handled again does not send "opened" twice.
        extras.getString("push_id")?.toIntOrNull()?.let { pushId ->
            intent.removeExtra("push_id")
            trackEvent("opened", pushId)
        }
        val url = extras.getString("url")
        if (url != null && !url.isBlank()) {
            // The url is removed for the same reason before it is opened.
            intent.removeExtra("url")
            try {
                // NEW_TASK is required because the activity is started from the application
                // context.
                requireContext().startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            } catch (e: Throwable) {
            }
        }
    }

    private const val HTTP_NOT_FOUND = 404
}
