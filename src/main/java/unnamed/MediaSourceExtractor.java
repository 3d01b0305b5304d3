/*
 * A multi-role helper object plus a set of static utilities. As an instance it is a do-nothing
 * extractor output and seek target, an AssetFileDescriptor binder for MediaExtractor and
 * MediaMetadataRetriever, and a key whose toString depends on kind. The statics cover a .class
 * file-name test, lock-free removal from a linked ordered set held in SharedStores.orderedKeys,
 * insets key factories, back-stack entry creation, and a per-view Snapshot registry used by a
 * Compose helper.
 */
package unnamed;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;
import java.util.UUID;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.SpeculativeLoadingConfigBoundaryInterface;

public final class MediaSourceExtractor implements LengthSource, OutputSink, DataSourceBinder, SpeculativeLoadingConfigBoundaryInterface, SlotKey, SeekControl, ExtrasKey, InsetsKey {
    /**
     * Only toString reads kind: 11, 15 and 21 give special text, and every other value falls back
     * to Object's default.
     */
    public final int kind;

    public MediaSourceExtractor(int i) {
        this.kind = i;
    }

    public MediaSourceExtractor() {
        this.kind = 0;
        // reads shared defaults so they are initialised
        Config config = ConfigHolder.DEFAULT;
        Defaults defaults = Defaults.INSTANCE;
    }

    /**
     * Returns false when the last path segment ends in ".class", so "lib/Foo.class" gives false
     * and "lib/Foo.kt" gives true.
     */
    public static final boolean isNotClassFile(FilePath path) {
        FilePath root = ResourceFiles.ROOT;
        ByteSequence file = path.bytes;
        // A forward slash is searched for first; a backslash is used only when the path has no
        // forward slash.
        int lastSlash = ByteSequence.lastIndexOf(file, PathSeparators.SLASH);
        if (lastSlash == -1) {
            lastSlash = ByteSequence.lastIndexOf(path.bytes, PathSeparators.BACKSLASH);
        }
        if (lastSlash != -1) {
            file = ByteSequence.substringDefault(file, lastSlash + 1, 0, 2);
        } else if (path.volumeLetter() != null && file.size() == 2) {
            file = ByteSequence.EMPTY;
        }
        return !NumberParser.endsWith(file.utf8(), ".class", true);
    }

    /**
     * Unlinks key from the ordered set stored in SharedStores.orderedKeys. The set's map maps each
     * element to its previous and next neighbours, and END marks a missing neighbour. A null key
     * hashes to 0.
     */
    public static final void removeEntry(BillingParams key) {
        ModPageStateFlow initialFlow = SharedStores.orderedKeys;
        ModPageStateFlow modPageStateFlow;
        OrderedSet value;
        OrderedSet updated;
        // The loop recomputes the removal from the latest value and retries while compareAndSet
        // loses a race. An absent key leaves updated equal to value, so the loop ends without
        // writing.
        do {
            modPageStateFlow = SharedStores.orderedKeys;
            value = (OrderedSet) modPageStateFlow.getValue();
            TrieMap map = value.map;
            Links links = (Links) map.get(key);
            if (links == null) {
                updated = value;
            } else {
                Object previous = links.previous;
                Object next = links.next;
                TrieNode hppMap = map.root;
                // The trie is rebuilt only when the removal changed the root. A null root means
                // the last entry is gone, so the map becomes EMPTY.
                TrieNode node = hppMap.remove(key != null ? key.hashCode() : 0, 0, key);
                if (hppMap != node) {
                    if (node == null) {
                        map = TrieMap.EMPTY;
                    } else {
                        map = new TrieMap(node, map.size - 1);
                    }
                }
                AppHelper end = AppHelper.END;
                if (previous != end) {
                    Object prevVal = map.get(previous);
                    // The neighbours must be present; if one is missing, getClass throws a
                    // NullPointerException.
                    prevVal.getClass();
                    Links prevLinks = (Links) prevVal;
                    map = map.put(previous, new Links(prevLinks.previous, next));
                }
                if (next != end) {
                    Object nextVal = map.get(next);
                    nextVal.getClass();
                    Links nextLinks = (Links) nextVal;
                    map = map.put(next, new Links(previous, nextLinks.next));
                }
                // Example: removing the first element (previous == END) makes next the new first.
                // Removing the last element (next == END) keeps previous as the new last. A middle
                // removal keeps value.first and value.last.
                Object first = previous != end ? value.first : next;
                if (next != end) {
                    previous = value.last;
                }
                updated = new OrderedSet(first, previous, map);
            }
        } while (value != updated && !modPageStateFlow.compareAndSet(value, updated));
    }

    public static final TypedInsets createKey(int type, String name) {
        WeakHashMap viewMap = Snapshot.viewMap;
        return new TypedInsets(type, name);
    }

    /**
     * type is ignored here; the key carries zero insets and the name.
     */
    public static final FixedInsets createSpanKey(int type, String name) {
        WeakHashMap viewMap = Snapshot.viewMap;
        return new FixedInsets(new InsetValues(0, 0, 0, 0), name);
    }

    /**
     * Each entry gets a fresh random UUID as its id. The getClass calls reject a null destination
     * or state with a NullPointerException.
     */
    public static BackStackEntry createNavBackStackEntry(CrashReportWriter owner, RouteNode destination, Bundle bundle, HostState state, NotificationDelegate delegate) {
        String id = UUID.randomUUID().toString();
        id.getClass();
        destination.getClass();
        state.getClass();
        return new BackStackEntry(owner, destination, bundle, state, delegate, id, null);
    }

    public static Snapshot rememberRequestManager(Composer composer) {
        View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
        Snapshot holder = getRequestManager(view);
        // A non-short-circuit | makes the composer check both values on every call. The effect is
        // recreated when either changed or when nothing has been remembered yet.
        boolean changed = composer.changed(holder) | composer.changed(view);
        Object effect = composer.rememberedValue();
        if (changed || effect == EmptyMarker.EMPTY) {
            effect = new SwitchLambda(22, holder, view);
            composer.updateRememberedValue(effect);
        }
        LaunchUtils.disposableEffect(holder, (CoroutineScopeMarker) effect, composer);
        return holder;
    }

    /**
     * Returns one Snapshot per view, creating it on first use. The map has weak keys, so an entry
     * can vanish once its view is collected. The lock keeps two threads from creating two holders
     * for one view.
     */
    public static Snapshot getRequestManager(View view) {
        WeakHashMap viewMap = Snapshot.viewMap;
        Snapshot holder;
        synchronized (viewMap) {
            Object existing = viewMap.get(view);
            if (existing == null) {
                existing = new Snapshot(view);
                viewMap.put(view, existing);
            }
            holder = (Snapshot) existing;
        }
        return holder;
    }

    @Override
    public long getDurationUs(MediaInput input) {
        return -1L;
    }

    @Override
    public SeekTable createSeekMap_2() {
        return new UnseekableSeekTable(-9223372036854775807L);
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void setSeekMap(SeekTable seekTable) {
    }

    @Override
    public int getMaxPrefetches() {
        throw null;
    }

    @Override
    public int getMaxPrerenders() {
        throw null;
    }

    @Override
    public int getPrefetchTTLSeconds() {
        throw null;
    }

    /**
     * obj must be an AssetFileDescriptor. Passing its start offset and length limits reads to that
     * asset's region inside the shared file.
     */
    @Override
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void setRetrieverDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void startSeek(long timeUs) {
    }

    @Override
    public String toString() {
        String string;
        switch (this.kind) {
            // Example: a hash of 255 gives "CreationExtras.Key@ff<ViewModelStoreOwnerHolder>".
            // Kind 21 builds the same form with Application.
            case 11:
                int hash = hashCode();
                RadixChecks.checkRadix(16);
                string = Integer.toString(hash, 16);
                string.getClass();
                return StringUtils.concat5("CreationExtras.Key@", string, "<", ClassRefs.of(ViewModelStoreOwnerHolder.class).simpleName(), ">");
            case 15:
                return "ReusedSlotId";
            case 21:
                int hash2 = hashCode();
                RadixChecks.checkRadix(16);
                string = Integer.toString(hash2, 16);
                string.getClass();
                return StringUtils.concat5("CreationExtras.Key@", string, "<", ClassRefs.of(Application.class).simpleName(), ">");
            default:
                return super.toString();
        }
    }

    /**
     * Every track id and type gets a new DiscardingTrack, so extracted samples go nowhere.
     */
    @Override
    public TrackOutput track_2(int id, int type) {
        return new DiscardingTrack();
    }
}
