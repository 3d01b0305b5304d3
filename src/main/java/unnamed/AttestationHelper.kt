/*
 * Gathers small helpers used around attestation and ad requests. handleAttest turns an OMID JS
 * "attest" message into AttestationArgs and passes them, with the application context, to
 * AttestationLauncher.start, while createAttestationMechanism builds a mechanism by name.
 * withTimeoutResult wraps a request in a coroutine timeout and yields a success or failure object.
 * requestFromStore forwards to the store client only when a store app is installed.
 * getHashedAndroidId keeps its result in the DeviceIdCache holder between calls, and the remaining
 * functions hash, match regex groups and edit URIs.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log

import ads_mobile_sdk.AttestationArgs
import ads_mobile_sdk.DeviceIdCache
import ads_mobile_sdk.EnumValue
import ads_mobile_sdk.ErrorReporters
import ads_mobile_sdk.FireTvAttestationMechanism
import ads_mobile_sdk.JsonMaps
import ads_mobile_sdk.OmidContextHolder
import ads_mobile_sdk.ResultFailure
import ads_mobile_sdk.ResultSuccess

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import org.json.JSONObject

object AttestationHelper : OmidJsListener, ComponentCreator, EnumNumberLookup {

    override fun getName(): String = "omidJsAttestationListener"

    override fun reset() {}

    /**
     * "attest" 요청이면 메커니즘 이름, 버전, attestationArgs 를 읽어 증명을 시작하는 함수
     */
    override fun handleAttest(mechanism: String, json: JSONObject) {

        if ("attest" == mechanism) {
            // A missing key makes a JSON getter throw, which lands in the log call below, so
            // nothing is launched.
            try {
                val mech = json.getString("mechanism")
                val version = json.getString("version")

                val attestMap = JsonMaps.toHashMap(json.getJSONObject("attestationArgs"))
                // The top-level version overwrites any version entry already inside
                // attestationArgs.
                attestMap["version"] = version

                AttestationLauncher.start(
                    OmidContextHolder.instance.context.applicationContext,
                    mech,
                    AttestationArgs(attestMap),
                )
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error processing attestation request", e)
            }
        }
    }

    override fun create(container: ComponentProvider): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)

    override fun findValueByNumber(number: Int): Any {
        val value = EnumValue.forNumber(number)
        // Unknown numbers give UNRECOGNIZED rather than null.
        return value ?: EnumValue.UNRECOGNIZED
    }

    @JvmStatic
    fun createAttestationMechanism(
        appContext: Context?,
        mechName: String?,
    ): FireTvAttestationMechanism? {
        try {
            if (mechName != null && appContext != null) {
                // Only this exact name yields a mechanism. Null arguments, any other name or a
                // constructor exception all give null.
                if ("FireTVFOSDAT" == mechName) {
                    return FireTvAttestationMechanism(appContext)
                }
            }
        } catch (e: Exception) {
            Log.e("OMIDLIB", "Error creating attestation mechanism: $mechName", e)
        }
        return null
    }

    suspend fun withTimeoutResult(
        timeout: Long,
        request: RequestBlock,
    ): Any {
        return try {
            // withTimeout cancels the TimedRequest after timeout milliseconds. Exceptions other
            // than the timeout propagate to the caller.
            val result = withTimeout(timeout, TimedRequest(request, null, 3))
            ResultSuccess(result)
        } catch (e: TimeoutCancellationException) {
            // A timeout becomes a failure with code 1, and the exception is also sent to the error
            // reporter.
            val timeOut = ResultFailure(e, 1)
            val reporter = ErrorReporters.get()
            reporter.settings().enabled = false
            reporter.report(e)
            timeOut
        }
    }

    suspend fun requestFromStore(
        context: Context,
        trusted: Boolean,
        method: String,
    ): Result<Any?> {
        val isAppAbleToUseStore = StoreConfig.REQUIRED_VERSION
        val storeVersion = StoreComponents.get().storeState.value
        val helper = storeVersion.versionInfo.helper
        System.currentTimeMillis()
        synchronized(storeVersion.lockHolder.lock) {}

        // 스토어 앱(QA 또는 일반)이 없으면 요청할 수 없다
        if (!PackageUtils.isInstalled(context, "ru.vk.store.qa") && !PackageUtils.isInstalled(context, "ru.vk.store")) {
            val logger = StoreComponents.get().analytics.value.tracker.logger
            throw StoreNotInstalledException(2)
        }
        // This is reached when either store package is installed, and the client's Result is
        // returned as is.
        val client = StoreComponents.get().storeClient.value
        return client.request(method, trusted)
    }

    @JvmStatic
    fun hasPermission(
        context: Context,
        permission: String,
    ): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun getHashedAndroidId(context: Context): String? {
        val cache = DeviceIdCache.hashedDeviceId
        val cached = cache.get() as String?
        if (cached != null) return cached
        // 고정 기기 ID를 써야 하는 경우의 기본 해시값
        var value: String? = "B3EEABB8EE11C2BE770B684D95219ECB"
        // Unless the fixed ID is required, a non-empty ANDROID_ID replaces the default with its
        // MD5 hex, while a null or empty one keeps the default.
        if (!DeviceIdPolicy.useFixedDeviceId()) {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (!androidId.isNullOrEmpty()) {
                // If hashing fails, null is cached and returned. The next call then recomputes,
                // because only a non-null cached value is reused.
                value = md5Hex(androidId)
            }
        }
        cache.set(value)
        return cache.get() as String?
    }

    // MD5 인스턴스를 얻지 못하면 한 번 더 시도한다
    @JvmStatic
    fun md5Hex(input: String): String? {
        var attempt = 0
        while (attempt < 2) {
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(input.toByteArray(Charsets.UTF_8))
                // %032X left-pads the positive BigInteger to 32 uppercase hex digits, so a digest
                // whose first byte is 0x00 still yields a string starting with "00".
                return String.format(Locale.US, "%032X", BigInteger(1, digest.digest()))
            } catch (e: NoSuchAlgorithmException) {
                attempt++
            }
        }
        return null
    }

    @JvmStatic
    fun findFirstNonEmptyGroup(regex: String, input: String): String? {
        val matchResult = Regex(regex).find(input) ?: return null
        val groups = matchResult.groupValues
        if (groups.size >= 2) {
            // Group 0 is the whole match, so scanning starts at 1 and returns the first non-blank
            // group. For example, (a)?(b) on "b" gives ["b", "", "b"] and returns "b".
            for (i in 1 until groups.size) {
                if (!groups[i].isBlank()) {
                    return groups[i]
                }
            }
        }
        return null
    }

    @JvmStatic
    fun addMsQueryParameter(uri: Uri, value: String): Uri {
        val stringUri = uri.toString()
        // The "&adurl" position wins, and "?adurl=" is searched only when it is absent.
        val addurlIndex = stringUri.indexOf("&adurl").takeIf { it != -1 } ?: stringUri.indexOf("?adurl=")

        return if (addurlIndex != -1) {
            // Cutting just after the separator puts ms before adurl, so "h?x=1&adurl=y" with value
            // 5 becomes "h?x=1&ms=5&adurl=y".
            val modifiedUrl = stringUri.substring(0, addurlIndex + 1) +
                    "ms=$value&" +
                    stringUri.substring(addurlIndex + 1)
            Uri.parse(modifiedUrl)
        } else {
            // Without adurl, ms is appended at the end by the Uri builder, which encodes the
            // value.
            uri.buildUpon().appendQueryParameter("ms", value).build()
        }
    }
}
