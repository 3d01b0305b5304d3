/*
 * Sends authorized HTTP requests and turns their bodies into parsed results. Each public call goes
 * through request, which runs inside execute for failure logging, builds a RequestSpecBuilder,
 * adds a token in sendWithRetry, sends through the transport in sendAuthorized and gives the raw
 * body to parseResponse. The transport is built once, at construction. Failures are logged through
 * eventLogger and rethrown as typed exceptions carrying the request path.
 */
package unnamed

import java.io.IOException
import java.net.SocketTimeoutException
import java.text.ParseException
import java.util.Collections
import org.json.JSONException
import org.json.JSONObject

class NetworkClient(
    clientConfig: ClientConfig,
    private val repository: TokenWatcher,
    private val authenticator: Authenticator?,
    private val config: Config,
    private val eventLogger: EventLogger,
    private val sessionStore: SessionStore,
    loggerFactory: LoggerFactory
) {

    private val logger = loggerFactory.createLogger("NetworkClient")

    /**
     * Pinning stays on unless the stored JSON sets the flag to false: bad JSON or a missing key
     * gives true and null options, while {"is_ssl_pinning_enabled": false} gives options with
     * disableSsl set to "true".
     */
    private val transport = run {
        val config = try {
            JSONObject(clientConfig.settings.store.configJson())
        } catch (e: JSONException) {
            null
        }?.optBoolean("is_ssl_pinning_enabled", true) ?: true
        val options = OptionsMap(if (config) null else Collections.singletonMap("disableSsl", "true"))
        // These casts throw ClassCastException during construction if the component or providers
        // are of other types.
        val engine = ((clientConfig.services.component as ServiceComponent).providers.httpEngine as InstanceProvider)
            .get() as HttpEngine
        Transport(engine, options)
    }

    suspend fun requestWithBody(url: String, code: Int, body: String?, parser: ResponseParser) =
        request(url, BodySpec(body, 4), code, null, parser)

    suspend fun sendRequest(url: String, code: Int, parser: ResponseParser) =
        request(url, RequestSpecs.NONE, code, null, parser)

    /**
     * Both public entry points pass a null cache, so the builder always gets a null cache here.
     */
    private suspend fun request(
        url: String,
        body: (RequestSpecBuilder) -> Unit,
        code: Int,
        cache: Long?,
        parser: ResponseParser
    ) = execute {
        val responseInfo = ResponseMeta(url)
        // apply(body) lets the caller's spec lambda fill in the body before the builder is sent.
        val builder = RequestSpecBuilder(code, url, cache, responseInfo).apply(body)
        parseResponse(responseInfo, sendWithRetry(responseInfo, builder), parser)
    }

    /**
     * runCatching also catches CancellationException, so a cancelled request is logged as an error
     * before being rethrown unchanged.
     */
    private suspend fun <T> execute(block: suspend () -> T): T {
        return runCatching {
            block()
        }.onFailure { error ->
            logger.logError(ErrorMessage(error, 2))
        }.getOrThrow()
    }

    @Throws(RequestFailedException::class)
    private suspend fun sendWithRetry(responseInfo: ResponseMeta, builder: RequestSpecBuilder): RawResponse {
        try {
            val token = repository.fetchToken()
                ?: throw AuthorizationFailure(
                    3,
                    null,
                    null,
                    builder.url.toString(),
                    builder.responseMeta?.path,
                    "No authorization token"
                )
            // The Authorization header is set before sending, so the headers map passed on is not
            // empty on this path.
            builder.headers["Authorization"] = token.value
            return sendAuthorized(builder)
        } catch (err: IOException) {
            eventLogger.log(EventRecord(22, builder, err))
            // Waits for connectivity only when the network is reported available.
            val online = if (config.isNetworkAvailable()) config.monitor.awaitNetwork() else false
            // Connectivity is checked before the exception type, so a timeout while offline
            // surfaces as NoConnectionException rather than RequestTimeoutException.
            if (!online) {
                throw NoConnectionException(responseInfo.path, err)
            }
            if (err is SocketTimeoutException) {
                throw RequestTimeoutException(null, responseInfo.path, err)
            }
            throw NetworkException(null, null, builder.url.toString(), responseInfo.path, err, 3)
        } catch (err: Exception) {
            eventLogger.log(EventRecord(22, builder, err))
            throw RequestFailedException(err.message, responseInfo.path, err)
        }
    }

    @Throws(ParseException::class, ApiException::class, ResponseParseException::class)
    private fun parseResponse(
        responseInfo: ResponseMeta,
        raw: RawResponse,
        parser: ResponseParser
    ): Any? {
        val uri = raw.request
        // A null body counts as a parse failure rather than an empty result.
        val body = raw.body.value
            ?: throw ResponseParseException("Empty response for ${uri.url}", responseInfo.path, null)
        try {
            return parser.parse(ResponseReader(ParseContext(responseInfo), body))
        } catch (err: ResponseFormatException) {
            throw ResponseParseException("Can't parse response of ${uri.url}", responseInfo.path, err)
        }
    }

    private suspend fun sendAuthorized(builder: RequestSpecBuilder): RawResponse {
        // This check runs before the method and url checks, so an offline device fails with
        // NoConnectionException even for an incomplete builder.
        if (!config.isNetworkAvailable()) {
            throw NoConnectionException(builder.responseMeta?.path, null)
        }
        val i = builder.method
        // A method of 0 is treated as not set.
        if (i == 0) {
            throw IllegalAccessException("Setup method for request")
        }
        val str = builder.url ?: throw IllegalAccessException("Setup url for request")
        val map = builder.headers.toMap()
        val x = builder.body
        val cn = RequestInfo(
            i,
            str,
            map.takeIf { it.isNotEmpty() },
            x,
            builder.cacheTtl
        )
        // The request event is logged before sending and the response event after it; each body is
        // logged only when present, with 0 marking the outgoing body and 1 the incoming one.
        eventLogger.log(RequestEvent(cn, 26))
        if (x != null) {
            val logMsg = RequestLog(cn, x, 0)
            eventLogger.log(logMsg)
        }
        val raw = transport.send(cn) as RawResponse
        eventLogger.log(EventRecord(27, raw.request, raw))
        raw.body.value?.let {
            eventLogger.log(RequestLog(raw.request, it, 1))
        }
        return raw
    }
}
