/*
 * Bundles several unrelated roles behind one nullable Context and an integer type chosen at
 * construction. writeCrashReport stores a crash in a per-process cache folder named from its
 * severity and time. parseReportDirectory rebuilds the same CrashReportFiles from such a folder,
 * and deletes the folder when it is malformed. The two codec factory methods choose asynchronous
 * or synchronous MediaCodec adapters by API level and a TV hardware feature, and build picks a
 * resource loader by type. loadFont suspends on a font-provider request, and buildComponent wires
 * cached providers into a ServiceComponent. writeCrashReport, get and buildComponent throw when
 * the no-argument constructor left the context null.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.playcore_hsdp.zzg
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.TreeMap
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Writes crash report to fs
 */
class CrashReportWriter : ValueSource, BidMachineCodecAdapterFactory, CodecAdapterFactory, LoaderFactory,
    FontLoader, zzg {

    /**
     * Selects behaviour: the first constructor uses it to decide which context to keep, and build
     * maps it to a loader.
     */
    val type: Int

    /**
     * Null only after the no-argument constructor. Below API 31 both codec factory methods treat a
     * null context as a device without the TV feature.
     */
    var context: Context? = null

    constructor(context: Context, type: Int) {
        this.type = type
        // Type 18 keeps the caller's context as given; type 25 and every other value store its
        // application context, so only the application-wide context is retained.
        when (type) {
            18 -> {
                val marker = InitializationToken.INSTANCE
                this.context = context
            }

            25 -> this.context = context.applicationContext
            else -> this.context = context.applicationContext
        }
    }

    /**
     * Keeps the passed context unchanged for any type, unlike the two-argument constructor.
     */
    constructor(context: Context, type: Int, rawContext: Boolean) {
        this.type = type
        this.context = context
    }

    /**
     * Fixes type 26 and keeps the context exactly as passed.
     */
    constructor(context: Context, helper: AttestationHelper) {
        this.type = 26
        this.context = context
    }

    /**
     * Fixes type 4 and leaves context null, so this instance suits only members that never
     * dereference the context.
     */
    constructor() {
        this.type = 4
    }

    /**
     * Turns a Google font spec into a single font-provider request and suspends until the callback
     * given to FontFetcher resumes the continuation.
     */
    suspend fun loadFont(font: GoogleFontSpec): Any? {
        if (font is GoogleFontSpec) {
            val context = context
            if (font is GoogleFontSpec) {
                val weight = font.weight
                val identity = font.identity
                val bestEffort = if (font.bestEffort) "true" else "false"
                // For a spec named Roboto with weight 700 and bestEffort set, the query is
                // name=Roboto&weight=700&italic=0&besteffort=true; italic is always sent as 0.
                val query = "name=${font.name}&weight=${weight.value}&italic=0&besteffort=$bestEffort"
                val request = FontQueryRequest(query, font.provider.settings, FontQueryUtils.resolve(identity, context))
                // Weights at or above the bold threshold request style 1, and lighter weights
                // request style 0.
                val style = if (weight.compareTo(FontWeight.BOLD_THRESHOLD) >= 0) 1 else 0
                return suspendCancellableCoroutine { continuation ->
                    val callback = FontContinuationCallback(continuation, font, context)
                    // Results are delivered on the calling thread's looper, or on the main looper
                    // when the current thread has none.
                    val looper = Looper.myLooper() ?: Looper.getMainLooper()
                    // From API 28 the handler comes from createAsyncHandler; earlier versions
                    // construct a plain Handler on the same looper.
                    val handler = if (Build.VERSION.SDK_INT >= 28) createAsyncHandler(looper) else Handler(looper)
                    // Sends a one-element request list, wrapped unmodifiable so the fetcher cannot
                    // change it.
                    FontFetcher.requestFont(
                        context,
                        Collections.unmodifiableList(arrayListOf(request)),
                        style,
                        false,
                        0,
                        handler,
                        callback
                    )
                }
            }
            Failures.rejectValue(font, ")", "Only GoogleFontImpl supported (actual ")
            return null
        }
        // Any other font type is reported through UnknownValueErrors, and null is returned if that
        // call returns.
        UnknownValueErrors.reject(font, "Unknown font type: ")
        return null
    }

    fun buildComponent(): ServiceComponent {
        // Throws IllegalStateException naming Context when no context was set, before any provider
        // is created.
        val context = context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = ServiceComponent()
        // Assigned first because the quinary, septenary and quaternary factories below read it
        // back from the component.
        component.sharedProvider = CachingProvider.wrap(sharedFactory)
        val contextFactory = ContextFactory(context, 1)
        component.contextFactory = contextFactory
        val wrappedContextFactory = ContextFactory(contextFactory, 0)
        // The same contextFactory feeds every later factory, and CachingProvider.wrap is applied
        // to the shared, pair, unary, combined and root providers.
        component.contextPairProvider = CachingProvider.wrap(BinaryFactory(contextFactory, wrappedContextFactory, 0))
        component.contextUnaryFactory = UnaryFactory(contextFactory, 1)
        val unaryProvider = CachingProvider.wrap(UnaryFactory(contextFactory, 0))
        // Must be built after contextUnaryFactory is stored, since it reads that field; it is then
        // passed several times to the later factories, so they all receive the same provider
        // object.
        val combinedProvider = CachingProvider.wrap(BinaryFactory(component.contextUnaryFactory, unaryProvider, 1))
        component.combinedProvider = combinedProvider
        val indexedFactory = IndexedFactory(1)
        // ternaryFactory is not wrapped in a CachingProvider and is handed to all three factories
        // that feed the root.
        val ternaryFactory = TernaryFactory(contextFactory, combinedProvider, indexedFactory, 0)
        val sharedProvider = component.sharedProvider
        val contextPairProvider = component.contextPairProvider
        val quinaryFactory =
            QuinaryFactory(sharedProvider, contextPairProvider, ternaryFactory, combinedProvider, combinedProvider)
        val septenaryFactory = SeptenaryFactory(
            contextFactory,
            contextPairProvider,
            combinedProvider,
            ternaryFactory,
            sharedProvider,
            combinedProvider,
            combinedProvider
        )
        val quaternaryFactory = QuaternaryFactory(sharedProvider, combinedProvider, ternaryFactory, combinedProvider)
        // The root provider combines the three composite factories and is the last field set
        // before the component is returned.
        component.rootProvider =
            CachingProvider.wrap(TernaryFactory(quinaryFactory, septenaryFactory, quaternaryFactory, 1))
        return component
    }

    // Asynchronous adapters are used from API 31, or from API 28 on Amazon TV devices
    @Throws(IOException::class)
    override fun createBidMachineAdapter(config: CodecAdapterConfig): BidMachineCodecAdapter {
        // Reads the SDK level from BidMachineMediaUtil rather than Build; below 23 the
        // asynchronous branch is never considered.
        val sdkInt = BidMachineMediaUtil.SDK_INT
        if (sdkInt >= 23) {
            val context = context
            // On API 30 without the TV feature the synchronous factory is used. API 29 with the
            // feature goes asynchronous, and so does any API 31 device, even with a null context.
            if (sdkInt >= 31 ||
                (context != null && sdkInt >= 28 &&
                        context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
            ) {
                val trackType = BidMachineMimeTypeUtil.getTrackType(
                    (config.format as io.bidmachine.media3.common.Format).sampleMimeType
                )
                BidMachineLog.debug(
                    "DMCodecAdapterFactory",
                    "Creating an asynchronous MediaCodec adapter for track type " +
                            BidMachineMediaUtil.getTrackTypeString(trackType)
                )
                return BidMachineAsyncAdapterFactory(
                    3,
                    CodecThreadSupplier(trackType, 0),
                    CodecThreadSupplier(trackType, 2)
                ).createBidMachineAdapter(config)
            }
        }
        return BidMachineSyncAdapterFactory(16).createBidMachineAdapter(config)
    }

    /**
     * Writes one crash into its own directory and returns the paths of its files, or null if the
     * directory already exists or an IOException occurs.
     */
    fun writeCrashReport(
        type: Int,
        crashBody: ByteArray,
        systemInfo: JSONObject,
        stacktraces: Map<Thread, Array<StackTraceElement>>,
        logs: List<LogRecord>
    ): CrashReportFiles? {
        // Read once so the directory name and the returned lastModified carry the same millisecond
        // value.
        val crashTime = System.currentTimeMillis()

        // Throws NullPointerException when the no-argument constructor was used.
        val context = context!!
        val processName = context.runningAppProcessName()
        // The main process writes under tracer, and any other process gets its own folder. For
        // package com.app and process com.app:remote, the colon becomes a dash and Uri.encode
        // keeps the dots, giving tracer-com.app-remote.
        val dirName = when {
            processName == context.packageName -> "tracer"
            else -> "tracer-" + Uri.encode(processName.replace(':', '-'))
        }
        val crashesDir = FileUtils.child(File(context.cacheDir, dirName), "crashes")

        // Type 3 at time 12345 gives FATAL_12345, the form parseReportDirectory splits at its
        // first underscore; any type outside 1 to 10 throws NullPointerException before anything
        // is written.
        val crashDirName =
            when (type) {
                1 -> "CRASH"
                3 -> "FATAL"
                2 -> "NON_FATAL"
                4 -> "ERROR"
                5 -> "WARNING"
                6 -> "NOTICE"
                7 -> "INFO"
                8 -> "DEBUG"
                9 -> "MINIDUMP"
                10 -> "ANR"
                else -> throw NullPointerException()
            } + "_" + crashTime

        // An existing directory with this name, such as a second report of the same type in the
        // same millisecond, is left untouched and null is returned.
        FileUtils.child(crashesDir, crashDirName).let { crashDir ->
            if (crashDir.exists()) {
                crashDir.name
                return null
            }

            try {
                // Every write below sits inside the try, so an IOException part way through leads
                // to the cleanup in the catch.
                DirectoryUtils.ensureDirectory(crashDir)
                val stacktraceFile =
                    FileUtils.child(crashDir, "stacktrace").also {
                        FileUtils.writeBytes(it, crashBody)
                    }
                val systemInfoFile =
                    FileUtils.child(crashDir, "system_info").also {
                        FileUtils.writeText(it, systemInfo.toString())
                    }

                // Only the path of tags is recorded; this method writes no tags file.
                val tagsFile = FileUtils.child(crashDir, "tags")

                val allStacktracesFile = FileUtils.child(crashDir, "all_stacktraces")
                if (!stacktraces.isEmpty()) {
                    // The TreeMap orders threads by ORDER_COMPARATOR, and threads that this
                    // comparator treats as equal share one entry, so only one of them is written.
                    val sortedByThreadName =
                        TreeMap<Thread, Array<StackTraceElement>>(ORDER_COMPARATOR).apply {
                            putAll(stacktraces)
                        }
                    // Each thread is written as a header line such as Thread: main (RUNNABLE),
                    // followed by its frames as formatted by appendTo.
                    allStacktracesFile.printWriter().use { w ->
                        sortedByThreadName.forEach { (thread, stacktrace) ->
                            w.append("Thread: ")
                                .append(thread.name)
                                .append(" (")
                                .append(thread.state.toString())
                                .append(")")
                            w.append('\n')

                            for (stackTraceElement in stacktrace) {
                                stackTraceElement.appendTo(w)
                            }
                        }
                    }
                }

                // When stacktraces or logs are empty the matching file is not created, yet its
                // path is still returned, so readers must check that the file exists.
                val allLogsFile = FileUtils.child(crashDir, "all_logs")
                if (!logs.isEmpty()) {
                    // Records go through one buffered stream, and each is given its zero-based
                    // position in the list.
                    allLogsFile.outputStream().buffered().use { w ->
                        logs.forEachIndexed { index, log ->
                            log.writeTo(w, index)
                        }
                    }
                }
                return CrashReportFiles(
                    type = type,
                    directory = crashDir.path,
                    lastModified = crashTime,
                    systemInfo = systemInfoFile.path,
                    tags = tagsFile.path,
                    stacktrace = stacktraceFile.path,
                    allStacktraces = allStacktracesFile.path,
                    allLogs = allLogsFile.path
                )
            } catch (e: IOException) {
                // Removes the partly written report and then returns null; exceptions other than
                // IOException propagate without this cleanup.
                FileUtils.deleteRecursively(crashDir)
            }
        }
        return null
    }

    /**
     * Returns the system ConnectivityManager; the cast is nullable, so a missing service yields
     * null, but a null context throws.
     */
    override fun get(): Any? = context!!.getSystemService("connectivity") as ConnectivityManager?

    override fun build(factories: MultiLoaderFactory): ResourceLoader {
        // Types 7 to 9 pass this instance as the loader's second argument, and 11 to 13 pick a
        // TypedResourceLoader variant. Type 15 builds over AssetFileDescriptor, and any other
        // type, including 4, builds over InputStream, both keyed by Integer.
        return when (type) {
            7 -> ContextModelLoader(context, this)
            8 -> ContextModelLoader(context, this)
            9 -> ContextModelLoader(context, this)
            11 -> TypedResourceLoader(context, 0)
            12 -> TypedResourceLoader(context, 1)
            13 -> TypedResourceLoader(context, 2)
            15 -> ContextModelLoader(
                context,
                factories.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
            )

            else -> ContextModelLoader(context, factories.build(Int::class.javaObjectType, InputStream::class.java))
        }
    }

    /**
     * Passes the stored, possibly null context to HsdpDeepLinkServiceFactory and returns its
     * result.
     */
    override fun zza(): Any = HsdpDeepLinkServiceFactory.`_lambda$createInternal$1`(context)

    @Throws(IOException::class)
    override fun createAdapter(config: CodecAdapterConfig): CodecAdapter {
        // Same rule as createBidMachineAdapter, but it reads Build.VERSION.SDK_INT and has no
        // lower bound of 23. Below API 31, a device without the TV feature, a null context or API
        // below 28 gets the synchronous factory.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt < 31) {
            val context = context
            if (context == null || sdkInt < 28 ||
                !context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")
            ) {
                return SyncAdapterFactory(17).createAdapter(config)
            }
        }
        val trackType = MimeTypeUtil.getTrackType((config.format as androidx.media3.common.Format).sampleMimeType)
        MediaLog.debug(
            "DMCodecAdapterFactory",
            "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.getTrackTypeString(trackType)
        )
        return AsyncAdapterFactory(4, CodecThreadSupplier(trackType, 1), CodecThreadSupplier(trackType, 3))
            .createAdapter(config)
    }

    companion object {
        /**
         * Rebuilds CrashReportFiles from a folder written by writeCrashReport. FATAL_12345 splits
         * at index 5 into the prefix passed to ReportTypes.parse and the timestamp 12345. A name
         * without an underscore, a non-numeric suffix, or a missing system_info or stacktrace file
         * throws.
         */
        @JvmStatic
        fun parseReportDirectory(file: File): CrashReportFiles {
            try {
                val dirName = file.name
                val separator = dirName.indexOf('_')
                check(separator >= 0) { "Malformed directory name $dirName" }

                val type = ReportTypes.parse(dirName.substring(0, separator))
                val timestamp = dirName.substring(separator + 1).toLong()

                val systemInfo = FileUtils.child(file, "system_info")
                check(systemInfo.exists()) { "No system info file" }

                val stacktrace = FileUtils.child(file, "stacktrace")
                check(stacktrace.exists()) { "No stacktrace file" }
                // tags, all_stacktraces and all_logs are optional: their paths are returned
                // whether or not the files exist.
                val tags = FileUtils.child(file, "tags")

                val allStacktraces = FileUtils.child(file, "all_stacktraces")
                val allLogs = FileUtils.child(file, "all_logs")

                return CrashReportFiles(
                    type = type,
                    directory = file.path,
                    lastModified = timestamp,
                    systemInfo = systemInfo.path,
                    tags = tags.path,
                    stacktrace = stacktrace.path,
                    allStacktraces = allStacktraces.path,
                    allLogs = allLogs.path
                )
            } catch (e: Exception) {
                // Any failure deletes the whole folder before rethrowing, so a malformed report is
                // not found again on a later scan.
                FileUtils.deleteRecursively(file)
                throw e
            }
        }

        // Image formats decodable on this API level report full support, other images limited support
        @JvmStatic
        fun supportsFormat(format: androidx.media3.common.Format): Int {
            val mimeType = format.sampleMimeType
            if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
                val deviceDescription = MediaUtil.DEVICE_DESCRIPTION
                // The MIME type is read again here; it was checked non-null just above.
                when (format.sampleMimeType!!) {
                    "image/avif" -> if (Build.VERSION.SDK_INT >= 34) {
                        return CapabilityFlags.create(4, 0, 0, 0)
                    }

                    "image/heic", "image/heif" -> if (Build.VERSION.SDK_INT >= 26) {
                        return CapabilityFlags.create(4, 0, 0, 0)
                    }

                    "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                        return CapabilityFlags.create(4, 0, 0, 0)
                }
                // Reached by other image types, by AVIF below API 34, and by HEIC or HEIF below
                // API 26.
                return CapabilityFlags.create(1, 0, 0, 0)
            }
            // Non-image and null MIME types get the all-zero result.
            return CapabilityFlags.create(0, 0, 0, 0)
        }

        /**
         * Orders the threads written to all_stacktraces.
         */
        @JvmField
        val ORDER_COMPARATOR = KeyedComparator(12)

        @JvmField
        val NESTED_WRAPPER = NestedWrapper(NestedWrapper(IndexedWrapper(KeyedComparator(14), 0), 0), 1)
    }
}
