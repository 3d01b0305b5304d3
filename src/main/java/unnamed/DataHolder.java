/*
 * Holds two untyped slots, primary and secondary, whose contents the chosen constructor sets up
 * and records in kind. Most methods read the slots by casting them to the types one constructor
 * stored, so calling a method on a holder built with another layout throws ClassCastException.
 * Some layouts keep state across calls: a counter and a flag shared by tryAcquire and release, a
 * backend-name map that createBackend loads on its first call, a digest cache for hashToHex, and
 * name-ordered lists used by getOrCreateList and findAssignable. Others only forward calls, such
 * as the HTTP callbacks that pass a parsed response or an error to a listener.
 */
package unnamed;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

// Multi-purpose holder; the meaning of its two slots depends on kind.
public final class DataHolder
    implements CancellableTask,
    DataSourceFactory,
    SnapshotSource,
    PlaylistParserFactory,
    ApplicableAction,
    HttpCallback {
    /**
     * Preference keys that onConsentChanged switches on; each entry here has its own case there,
     * and keys outside this set are ignored.
     */
    public static final String[] consentKeys = new String[]{
        "IABConsent_SubjectToGDPR",
        "IABTCF_gdprApplies",
        "IABConsent_ConsentString",
        "IABTCF_TCString",
        "IABUSPrivacy_String",
        "IABGPP_HDR_GppString",
        "IABGPP_GppSID"
    };
    /**
     * Records which slot layout was built; the int constructor and the Context constructor branch
     * on it, and toString uses it to choose the format for kind 26.
     */
    public int kind;
    /**
     * First slot; its type depends on the constructor, for example a Context, a HashMap, an
     * AtomicInteger counter or an LruStore cache.
     */
    public Object primary;
    /**
     * Second slot; createBackend, getUnmodifiableMap and onConsentChanged fill or replace it after
     * construction, so it may be null until one of them runs.
     */
    public Object secondary;

    /**
     * Kind 25: the store goes in primary and the use case in secondary; store.getClass() makes a
     * null store fail here with NullPointerException.
     */
    public DataHolder(PaymentWaysStore store, UseCaseProvider getCurrentUnauthorizedUseCase) {
        this.kind = 25;
        store.getClass();
        this.primary = store;
        this.secondary = getCurrentUnauthorizedUseCase;
    }

    public DataHolder(Object primary, int k) {
        this.kind = k;
        this.primary = primary;
        this.secondary = null;
    }

    public DataHolder(Object primary, Object third, boolean dummy, int k) {
        this.kind = k;
        this.primary = primary;
        this.secondary = third;
    }

    /**
     * The argument order is reversed: the second parameter lands in secondary and the third in
     * primary, so fromConfig ends up with the config in secondary and the copied entries in
     * primary.
     */
    public DataHolder(int k, Object second, Object first) {
        this.kind = k;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Kind 29: secondary is a LazyValue built on a HolderCallback that refers back to this holder;
     * getCachedLong and putAtomic cast its value to an AtomicReference holding a Map.
     */
    public DataHolder(BrushSpec brushSpec) {
        this.kind = 29;
        this.primary = brushSpec;
        final HolderCallback resolver;
        resolver = new HolderCallback(this, 17);
        this.secondary = new LazyValue(resolver);
    }

    /**
     * Kind 20: primary starts as an empty HashMap and secondary keeps the binding context.
     */
    public DataHolder(BindingContext bindingContext) {
        this.kind = 20;
        this.primary = new HashMap();
        this.secondary = bindingContext;
    }

    /**
     * Kind 5: primary counts successful tryAcquire calls not yet released, and secondary is the
     * flag that makes tryAcquire refuse; they start at zero and false.
     */
    public DataHolder(SyncSource syncChecker) {
        this.kind = 5;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 26: primary stays null, and toString handles that by skipping its nine-value loop.
     */
    public DataHolder(FactoryHolder factory) {
        this.kind = 26;
        this.secondary = factory;
    }

    /**
     * Kind 9 keeps the given context plus a CodecSelector for createRenderers. Every other kind
     * stores only the application context, or null for a null context, and leaves secondary null,
     * which createBackend reads as a backend map not yet loaded.
     */
    public DataHolder(Context context, int k) {
        this.kind = k;
        switch (k) {
            case 9:
                this.primary = context;
                this.secondary = new CodecSelector(context, 5, false);
                return;
            default:
                Context applicationContext;
                if (context == null) {
                    applicationContext = null;
                } else {
                    applicationContext = context.getApplicationContext();
                }

                this.primary = applicationContext;
                return;
        }
    }

    /**
     * Kind 8: keeps the application context rather than the passed one, for createDataSource to
     * pair with a fresh upstream source on each call; a null context throws here.
     */
    public DataHolder(Context context, UpstreamDataSourceFactory httpDataSourceFactory) {
        this.kind = 8;
        primary = context.getApplicationContext();
        secondary = httpDataSourceFactory;
    }

    /**
     * Kind 2: secondary becomes a SparseArray with one entry per flag in idSet, mapping the id
     * from idSet.valueAt to its EventStamp in trackGroupPair. An id missing from trackGroupPair
     * gives null, and t.getClass() then throws NullPointerException.
     */
    public DataHolder(EventFlags idSet, SparseArray trackGroupPair) {
        this.kind = 2;
        this.primary = idSet;
        SparseArray result = new SparseArray(idSet.flags.size());
        SparseBooleanArray sparseBooleanArray = idSet.flags;

        int i;
        for (i = 0; i < sparseBooleanArray.size(); ++i) {
            int id = idSet.valueAt(i);
            EventStamp t = (EventStamp) trackGroupPair.get(id);
            t.getClass();
            result.append(id, t);
        }

        this.secondary = result;
    }

    /**
     * Kind 13: builds the snapshot and source entries that getSnapshot and getSource return, each
     * from its own call to the provider's current().
     */
    public DataHolder(EntryStore store) {
        this.kind = 13;
        this.primary = new SnapshotEntry(store, ((EntryProvider) store.provider).current().getSnapshot(), -1L, true);
        this.secondary = new SourceEntry(store, ((EntryProvider) store.provider).current().getSource(), -1L, true);
    }

    /**
     * Kind 6: secondary holds a Pattern(0, 0) that is created once, alongside the CryptoInfo.
     */
    public DataHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 6;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Relies on this(11) to allocate the CompositeHolder in primary and the ten-element long array
     * in secondary, which multiplyFields then casts and writes into.
     */
    public DataHolder(RegistryBuilder cryptoBlocksRegistry) {
        this(11);
        multiplyFields(this, cryptoBlocksRegistry);
    }

    public DataHolder(Animator animator) {
        this.kind = 16;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Allocates containers by kind. Kind 10 gets two StateFlags, 11 a CompositeHolder and ten
     * longs, and 12 nothing. Kind 17 gets two SparseIntArrays, 18 a HashMap, 27 the name list and
     * list map, and 28 an LruStore with an ObjectPools pool for hashToHex.
     */
    public DataHolder(int k) {

        this.kind = k;

        switch (k) {
            case 10:
                this.primary = new StateFlag(true);
                this.secondary = new StateFlag(true);
                break;
            case 11:
                this.primary = new CompositeHolder(5);
                this.secondary = new long[10];
                break;
            case 12:
                break;
            case 17:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            case 18:
                this.primary = new HashMap();
                break;
            case 27:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                break;
            case 28:
                this.primary = new LruStore(1000L);
                this.secondary = ObjectPools.threadSafe(10, new PoolFactory(11));
                break;
            default:
                // Any other kind gets an OwnerBinding that holds a reference back to this holder.
                this.primary = new OwnerBinding(this);
        }

    }

    /**
     * Kind 23: primary wraps the group through GroupUtil, and secondary keeps the track index
     * array as passed.
     */
    public DataHolder(TrackGroupInfo group, int[] tracks) {
        this.kind = 23;
        this.primary = GroupUtil.wrap(group);
        this.secondary = tracks;
    }

    /**
     * Builds a kind 0 holder through the (kind, second, first) constructor, with the config in
     * secondary and a ListUtil copy of its entries in primary.
     */
    public static DataHolder fromConfig(ConfigSource config) {
        return new DataHolder(0, config, ListUtil.copyOf(config.getEntries()));
    }

    // Fills this holder's three coordinate arrays and its extra array from the registry's values.
    public static void multiplyFields(DataHolder holder, RegistryBuilder registry) {
        // Expects primary to be a CompositeHolder of three long arrays and secondary a long array.
        // The registry's first slot must be a CompositeHolder of long arrays and its second a long
        // array; any other shape fails the casts. The four FieldMath.multiply calls run in order,
        // each with one of the holder's arrays as its first argument, and startPoints is shared by
        // the first and third.
        CompositeHolder multiplitee = (CompositeHolder) holder.primary;
        long[] arrays = (long[]) multiplitee.first;
        CompositeHolder multiplicator = (CompositeHolder) registry.first;
        long[] multiplicationArrays = (long[]) multiplicator.first;
        long[] startPoints = (long[]) registry.second;
        FieldMath.multiply(arrays, multiplicationArrays, startPoints);
        long[] secondValues = (long[]) multiplitee.second;


        FieldMath.multiply(secondValues, (long[]) multiplicator.second, (long[]) multiplicator.third);
        FieldMath.multiply((long[]) multiplitee.third, (long[]) multiplicator.third, startPoints);
        FieldMath.multiply((long[]) holder.secondary, (long[]) multiplicator.first, (long[]) multiplicator.second);
    }

    /**
     * Counts how many complete chunks of chunkSize fit in length items, using a position counter
     * that resets after each full chunk. For a chunkSize of one or more, the result is length /
     * chunkSize rounded down. Example: length 10 with chunkSize 3 completes chunks at items 3, 6
     * and 9, leaves position 1, and returns 3.
     */
    public static int countChunks(int length, int chunkSize) {
        int chunkCount = 0;
        int chunkPosition = 0;

        for (int i = 0; i < length; ++i) {
            ++chunkPosition;
            if (chunkPosition == chunkSize) {
                ++chunkCount;
                chunkPosition = 0;
            } else if (chunkPosition > chunkSize) {
                ++chunkCount;
                chunkPosition = 1;
            }
        }

        return chunkPosition + 1 > chunkSize ? chunkCount + 1 : chunkCount;
    }

    /**
     * Returns the snapshot entry built by the EntryStore constructor; holders with other layouts
     * fail the cast.
     */
    @Override
    public SnapshotHandle getSnapshot() {
        return (SnapshotEntry) primary;
    }

    /**
     * Delegates to the ActionTarget in primary and hands it secondary as the argument.
     */
    @Override
    public ActionResult apply() {
        return ((ActionTarget) primary).applyTo(secondary);
    }

    /**
     * Of all the cases, only GppSID assigns state here: its value is split on underscores, and
     * every part that parses as an integer goes into a new list in secondary.
     */
    public void onConsentChanged(SharedPreferences preferences, String key) {
        // Guards the switch, which would throw NullPointerException on a null key; empty keys are
        // skipped as well.
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "IABConsent_ConsentString": {
                    PrefsReader.getString(preferences, "IABConsent_ConsentString");
                    break;
                }
                case "IABConsent_SubjectToGDPR": {
                    String subjectToGdpr = PrefsReader.getString(preferences, "IABConsent_SubjectToGDPR");
                    if (subjectToGdpr != null) {
                        subjectToGdpr.equals("1");
                    }
                    break;
                }
                case "IABGPP_GppSID": {
                    String gppSid = PrefsReader.getString(preferences, "IABGPP_GppSID");
                    if (!TextUtils.isEmpty(gppSid)) {
                        try {
                            // Example: "2_7" yields [2, 7]. "2__x" splits into "2", "" and "x",
                            // and only 2 survives. "_" splits into no parts, so secondary becomes
                            // null.
                            String[] split = gppSid.split("_");
                            if (split.length == 0) {
                                this.secondary = null;
                            } else {
                                // A fresh list replaces the old one, so section ids from an
                                // earlier value do not carry over.
                                this.secondary = new ArrayList();
                                int count = split.length;

                                for (int index = 0; index < count; ++index) {
                                    String str = split[index];
                                    Handler mainHandler = ThreadUtil.mainHandler;
                                    // Parsed section id, or null when the part is empty or not a number
                                    Integer parsed;
                                    if (!TextUtils.isEmpty(str)) {
                                        try {
                                            parsed = Integer.parseInt(str);
                                        } catch (Throwable e) {
                                            parsed = null;
                                        }
                                    } else {
                                        parsed = null;
                                    }
                                    if (parsed != null) {
                                        ((ArrayList) this.secondary).add(parsed);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // A failure while parsing is logged and clears secondary rather than
                            // keeping a partly filled list.
                            ErrorLogger.log(e);
                            this.secondary = null;
                        }
                    } else {
                        // A missing or empty value clears the section list.
                        this.secondary = null;
                    }
                    break;
                }
                case "IABGPP_HDR_GppString": {
                    PrefsReader.getString(preferences, "IABGPP_HDR_GppString");
                    break;
                }
                case "IABTCF_gdprApplies": {
                    PrefsReader.getInt(preferences, "IABTCF_gdprApplies", -1);
                    break;
                }
                case "IABTCF_TCString": {
                    PrefsReader.getString(preferences, "IABTCF_TCString");
                    break;
                }
                case "IABUSPrivacy_String": {
                    PrefsReader.getString(preferences, "IABUSPrivacy_String");
                    break;
                }
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void cancel() {
    }

    /**
     * Each call asks the upstream factory in secondary for a new source and wraps it with the
     * stored application context, so separate calls never share a source.
     */
    @Override
    public ReadableSource createDataSource() {
        return new ContextDataSource((Context) this.primary, ((UpstreamDataSourceFactory) this.secondary).createDataSource());
    }

    /**
     * Wraps the parser from the factory in primary in a FilteringParser that receives the list in
     * secondary; createSource does the same for a given playlist pair.
     */
    @Override
    public ParserHandle createDefaultSource() {
        return new FilteringParser(16, ((PlaylistParserFactory) this.primary).createDefaultSource(), (List) this.secondary);
    }

    @Override
    public ParserHandle createSource(MultivariantPlaylist multivariantPlaylist, MediaPlaylist mediaPlaylist) {
        return new FilteringParser(16, ((PlaylistParserFactory) this.primary).createSource(multivariantPlaylist, mediaPlaylist), (List) this.secondary);
    }

    /**
     * Records a two-way mapping: enum to value in primary and value to enum in secondary. Binding
     * a second enum to the same value replaces the reverse entry but leaves the first enum's
     * forward entry in place.
     */
    public void bindEnumValue(Enum enum_, Object obj) {
        ((HashMap) this.primary).put(enum_, obj);
        ((HashMap) this.secondary).put(obj, enum_);
    }

    /**
     * Admits a caller by incrementing the counter unless the flag in secondary is set. It locks on
     * this, as release does, so the check and the increment cannot interleave with release's
     * decrement.
     */
    public boolean tryAcquire() {
        synchronized (this) {
            if (!((AtomicBoolean) this.secondary).get()) {
                ((AtomicInteger) this.primary).incrementAndGet();
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean accepts(FilterTarget target) {
        return true;
    }

    /**
     * Returns the source entry built by the EntryStore constructor.
     */
    @Override
    public SourceHandle getSource() {
        return (SourceEntry) this.secondary;
    }

    /**
     * Returns read-only views rather than copies, so later bindEnumValue calls show through them.
     */
    public MapBundle snapshotMaps() {
        Map unmodifiable = Collections.unmodifiableMap((HashMap) this.primary);
        Map unmodifiable2 = Collections.unmodifiableMap((HashMap) this.secondary);
        return new MapBundle(13, unmodifiable, unmodifiable2);
    }

    /**
     * Treats i as a key into the flags, not an index, so an id that was never set reads as false.
     */
    public boolean isSet(int i) {
        return ((EventFlags) this.primary).flags.get(i);
    }

    /**
     * Builds seven renderers in a fixed order: video, audio, text, two metadata renderers sharing
     * one output and looper, a MotionRenderer and a PictureRenderer. The handler must be non-null
     * because its looper is read.
     */
    public MediaRenderer[] createRenderers(Handler handler, RendererListener videoRendererEventListener, RendererListener audioRendererEventListener, RendererListener textRendererOutput, RendererListener metadataRendererOutput) {
        ArrayList renderersList = new ArrayList();
        Context context = (Context) this.primary;
        CodecSelector mediaCodecSelector = (CodecSelector) this.secondary;


        // Video settings: the stored CodecSelector, a 5000 ms joining time, the caller's handler
        // and listener, and a limit of 50 dropped frames.
        VideoRendererBuilder videoRenderEvenetListener = new VideoRendererBuilder(context, 0);
        videoRenderEvenetListener.codecSelector = mediaCodecSelector;
        videoRenderEvenetListener.joiningTimeMs = 5000L;
        videoRenderEvenetListener.eventHandler = handler;
        videoRenderEvenetListener.eventListener = videoRendererEventListener;
        videoRenderEvenetListener.maxDroppedFrames = 50;
        // A builder can be consumed only once; checkState fails if built is already set.
        Checks.checkState(!videoRenderEvenetListener.built);
        Handler eventHandler = videoRenderEvenetListener.eventHandler;
        // Handler and listener must be set together or not at all
        Checks.checkState(eventHandler == null && (RendererListener) videoRenderEvenetListener.eventListener == null
            || eventHandler != null && (RendererListener) videoRenderEvenetListener.eventListener != null);
        // The builder is marked built only after both checks pass.
        videoRenderEvenetListener.built = true;
        VideoRenderer mediaCodecVideoRenderer = new VideoRenderer(videoRenderEvenetListener);
        renderersList.add(mediaCodecVideoRenderer);


        // The audio sink builder gets a default processor chain and capabilities only where none
        // were set, and PcmAudioSink then consumes it.
        AudioSinkBuilder audioRenderEventListener = new AudioSinkBuilder(context, 0);
        Checks.checkState(!audioRenderEventListener.built);
        audioRenderEventListener.built = true;
        if ((AudioProcessorChain) audioRenderEventListener.processorChain == null) {
            audioRenderEventListener.processorChain = new AudioProcessorChain(new AudioProcessor[0]);
        }
        if ((RegistryBuilder) audioRenderEventListener.capabilities == null) {
            audioRenderEventListener.capabilities = new RegistryBuilder(context, 7);
        }
        PcmAudioSink audioSink = new PcmAudioSink(audioRenderEventListener);
        // The audio renderer shares the video renderer's CodecSelector and handler.
        AudioRenderer mediaCodecAudioRenderer = new AudioRenderer(context, (CodecSelector) this.secondary, handler, audioRendererEventListener, audioSink);

        renderersList.add(mediaCodecAudioRenderer);


        SubtitleRenderer textRenderer = new SubtitleRenderer(textRendererOutput, handler.getLooper());
        renderersList.add(textRenderer);


        Looper looper = handler.getLooper();
        renderersList.add(new MetadataOutputRenderer(metadataRendererOutput, looper));
        renderersList.add(new MetadataOutputRenderer(metadataRendererOutput, looper));


        MotionRenderer imageRenderer = new MotionRenderer();
        renderersList.add(imageRenderer);


        PictureRenderer psRenderer = new PictureRenderer(DecoderFactories.DEFAULT);
        renderersList.add(psRenderer);

        return (MediaRenderer[]) renderersList.toArray(new MediaRenderer[0]);
    }

    /**
     * Resolves a backend through a map built, on the first call, from the metadata of the
     * TransportBackendDiscovery service. The map is cached in secondary, as an empty map if no
     * metadata is available, so later calls never query PackageManager again. An unmapped name
     * returns null without logging, and reflection failures are logged and return null.
     */
    public CctBackendFactory createBackend(String string) {
        if ((Map) this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled
                    // in.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                        TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }

            Map backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.EMPTY_MAP;
            } else {
                // Metadata keys "backend:<name>" list comma-separated class names for that backend
                HashMap discovered = new HashMap();
                for (String metadataKey : metadata.keySet()) {
                    Object value = metadata.get(metadataKey);
                    if (value instanceof String && metadataKey.startsWith("backend:")) {
                        // Limit -1 keeps trailing empty parts, and the emptiness check then drops
                        // them. For example, "a, b," under key "backend:x" maps a and b to x, the
                        // suffix after the eight-character prefix.
                        String[] names = ((String) value).split(",", -1);
                        for (String name : names) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                discovered.put(trimmed, metadataKey.substring(8));
                            }
                        }
                    }
                }
                backends = discovered;
            }
            // Because even the empty map is cached, a missing service is not looked up again.
            this.secondary = backends;
        }

        // The argument is looked up in the cached map, and the mapped string is loaded as a class
        // name. That class must be a CctBackendFactory subclass with a no-argument constructor.
        String string2 = (String) ((Map) this.secondary).get(string);
        if (string2 == null) {
            return null;
        } else {
            try {
                return (CctBackendFactory) Class.forName(string2).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                Log.w("BackendRegistry", "Class " + string2 + " is not found.", e);
            } catch (IllegalAccessException e) {
                Log.w("BackendRegistry", "Could not instantiate " + string2 + ".", e);
            } catch (InstantiationException e) {
                Log.w("BackendRegistry", "Could not instantiate " + string2 + ".", e);
            } catch (NoSuchMethodException e) {
                Log.w("BackendRegistry", "Could not instantiate " + string2, e);
            } catch (InvocationTargetException e) {
                Log.w("BackendRegistry", "Could not instantiate " + string2, e);
            }

            // Every reflection failure ends here after logging, so callers see the same null as
            // for an unmapped name.
            return null;
        }
    }

    /**
     * Reads from the map currently held in the AtomicReference taken from the LazyValue; returns
     * null for a key that was never stored.
     */
    public Long getCachedLong(String key) {
        return (Long) ((Map) ((AtomicReference) ((LazyValue) this.secondary).getValue()).get()).get(key);
    }

    /**
     * Forwards the I/O error to the listener together with the stored request. An exception thrown
     * by the listener goes through FatalErrors.throwIfFatal and is otherwise printed and dropped.
     */
    @Override
    public void onFailure(HttpCall call, IOException e) {
        CallListener listener = (CallListener) this.primary;
        RequestSpec request = (RequestSpec) this.secondary;
        try {
            listener.onError(request, e);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    /**
     * Parses first, then reports to the listener once: onError if parseResponse throws, onResult
     * otherwise. Listener exceptions go through FatalErrors.throwIfFatal and are then printed
     * rather than propagated.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ParsedResponse parsed;
        CallListener listener = (CallListener) this.primary;
        RequestSpec request = (RequestSpec) this.secondary;
        try {
            parsed = request.parseResponse(response);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            try {
                listener.onError(request, th);
            } catch (Throwable th2) {
                FatalErrors.throwIfFatal(th2);
                th2.printStackTrace();
            }
            // Returning here keeps onResult from running without a parsed value.
            return;
        }
        try {
            listener.onResult(request, parsed);
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            th.printStackTrace();
        }
    }

    /**
     * Registers the name once, keeping first-seen order in primary. It returns the stored list for
     * that name, creating an empty one on first request, so changes to the returned list show up
     * in findAssignable.
     */
    public synchronized List getOrCreateList(String str) {
        if (!((ArrayList) this.primary).contains(str)) {
            ((ArrayList) this.primary).add(str);
        }

        List list = (List) ((HashMap) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(str, list);
        }

        return list;
    }

    /**
     * Walks the names in registration order and collects an entry's resourceClass when its
     * dataClass accepts cls and its resourceClass fits cls2, skipping duplicates. For example,
     * with cls String and cls2 Object, an entry whose dataClass is CharSequence contributes its
     * resourceClass; list items must be DecoderEntry.
     */
    public synchronized ArrayList findAssignable(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        ArrayList names = (ArrayList) this.primary;
        int size = names.size();

        for (int i = 0; i < size; i++) {
            String str = (String) names.get(i);
            List list = (List) ((HashMap) this.secondary).get(str);
            if (list != null) {

                for (DecoderEntry entry : (List<DecoderEntry>) list) {
                    boolean matches;
                    matches = (entry.dataClass).isAssignableFrom(cls) &&
                        cls2.isAssignableFrom(entry.resourceClass);
                    if (matches && !arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass);
                    }
                }
            }
        }

        return arrayList;
    }

    /**
     * Returns the hex form of a key's digest, cached in the LruStore. On a miss it borrows a
     * digest container from the pool, feeds the key into it and hex-encodes the result. Each byte
     * becomes two characters, high nibble first: byte 0xA3 uses table entries 10 and 3.
     */
    public String hashToHex(CacheKey key) {
        String str;
        // The store is locked only around the get and the put, so the digest work runs unlocked,
        // and two threads missing the same key may both compute it.
        synchronized ((LruStore) this.primary) {
            str = (String) ((LruStore) this.primary).get(key);
        }

        if (str == null) {
            DigestContainer container = (DigestContainer) ((CompositeHolder) this.secondary).acquire();

            // The finally block returns the container to the pool even when updating the digest
            // with the key throws.
            try {
                key.updateDigest(container.digest);
                byte[] digest = container.digest.digest();
                char[] cArr = HexUtil.BUFFER;
                // The shared character buffer is locked while it is written and copied, since
                // every caller uses the same array; the String copies the whole buffer, so the
                // buffer's length sets the output length.
                synchronized (cArr) {
                    for (int i = 0; i < digest.length; ++i) {
                        int i2 = digest[i] & 255;
                        int i3 = i * 2;
                        char[] cArr2 = HexUtil.HEX_CHARS;
                        cArr[i3] = cArr2[i2 >>> 4];
                        cArr[i3 + 1] = cArr2[i2 & 15];
                    }

                    str = new String(cArr);
                }
            } finally {
                ((CompositeHolder) this.secondary).release(container);
            }
        }

        // The put also runs on a cache hit, re-inserting the existing value.
        synchronized ((LruStore) this.primary) {
            ((LruStore) this.primary).put(key, str);
            return str;
        }
    }

    /**
     * Builds the read-only map once from a copy of primary and keeps returning it, so entries
     * added to primary afterwards never appear in it.
     */
    public synchronized Map getUnmodifiableMap() {
        if ((Map) this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }

        return (Map) this.secondary;
    }


    /**
     * For kind 26, prints the nine values of the Matrix3 in primary inside brackets, followed by
     * primary's own string; a null primary skips the values.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 26:
                String s = "[ ";
                if (primary != null) {
                    for (int i = 0; i < 9; i++) {
                        s = Strings.builderOf(s).append(((Matrix3) this.primary).values[i]).append(" ").toString();
                    }
                }
                return StringJoin.concat(s, "] ").append(this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Clears only the first SparseIntArray; secondary is left as it is.
     */
    public void clear2() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Inserts copy-on-write: copies the current map into a LinkedHashMap, adds the entry and swaps
     * the copy in with compareAndSet. If another writer replaced the map first, the outer loop
     * copies the newer map and tries again, so a concurrent insert is not lost.
     */
    public void putAtomic(Object obj, String str) {
        AtomicReference atomicReference = (AtomicReference) ((LazyValue) this.secondary).getValue();
        while (true) {
            Map map = (Map) atomicReference.get();
            // Throws NullPointerException if the reference holds no map.
            map.getClass();
            LinkedHashMap linkedHashMap = new LinkedHashMap(map);
            linkedHashMap.put(str, obj);
            while (true) {
                if (atomicReference.compareAndSet(map, linkedHashMap)) {
                    return;
                }
                // A failed swap with the reference unchanged retries the same copy; a changed
                // reference breaks out so the copy is rebuilt from the newer map.
                if (atomicReference.get() != map) {
                    break;
                }
            }
        }
    }

    /**
     * Hands a new HolderTask that refers to this holder to TaskRunner.post.
     */
    public void scheduleTask() {
        TaskRunner.post(new HolderTask(this, 16));
    }

    /**
     * Undoes one successful tryAcquire under the same lock. A release without a matching
     * tryAcquire drops the counter below zero and throws IllegalStateException.
     */
    public void release() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
