/*
 * Static helpers for several separate jobs. Single-column content-provider queries fall back to a
 * default and close their cursor. Collection-to-array conversion copes with a collection whose
 * iterator yields more or fewer elements than its reported size. Compose functions follow the
 * composer's restart-group protocol: they build dirty bits from change checks, skip when nothing
 * changed, keep lambdas and painters in remembered slots that are refilled when the slot holds
 * ComposeSentinels.EMPTY, and register a restarter that reruns them with the same arguments. Log
 * wrappers serialise on LOG_LOCK and format throwables through createFormattedMessage, and the
 * future adapters tie a FutureCompleter to its CompleterFuture before any callback can run.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import java.lang.reflect.Array;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import ru.valronor.R$drawable;
import ru.valronor.R$string;

/**
 * Holds five abstract instance hooks for subclasses plus many static helpers. Static methods
 * cannot call the hooks, so the helpers never depend on a subclass.
 */
public abstract class ComposeAppUtils {
    /**
     * Shared zero-length result of toObjectArray for empty collections; with no slots it can be
     * handed to every caller without copying.
     */
    public static final Object[] EMPTY_OBJECTS;
    public static final CacheConfig2 resultCache;
    /**
     * Monitor taken by every log method and again inside createFormattedMessage; Java monitors are
     * reentrant, so the nested acquisition from the same thread does not block.
     */
    public static final Object LOG_LOCK;
    public static final byte[] sentinelBytes1;
    public static final byte[] sentinelBytes2;
    public static final byte[] sentinelBytes3;
    public static final byte[] sentinelBytes4;
    public static final byte[] sentinelBytes5;
    public static final byte[] sentinelBytes6;
    public static final byte[] sentinelBytes7;
    public static final BufferPool bufferPool;
    public static Boolean cachedFlag;
    public static final ProviderFactory objectPool;

    public abstract void collectItems(ArrayList arrayList);

    public abstract int decodeBytes(byte[] bArr, int i, int i2);

    public abstract Object handleRequest(TopicsQuery topicsRequest, CoroutineStep continuation);

    public abstract String decodeString(byte[] bArr, int i, int i2) throws DecodeException;

    public abstract int encodeString(String str, byte[] bArr, int i, int i2);

    static {
        Object[] objArr = new Object[0];
        EMPTY_OBJECTS = objArr;
        CachedProvider2 provider = new CachedProvider2(15);
        resultCache = new CacheConfig2(-1512162212, false, provider);
        LOG_LOCK = new Object();
        sentinelBytes1 = new byte[]{48, 49, 53, 0};
        sentinelBytes2 = new byte[]{48, 49, 48, 0};
        sentinelBytes3 = new byte[]{48, 48, 57, 0};
        sentinelBytes4 = new byte[]{48, 48, 53, 0};
        sentinelBytes5 = new byte[]{48, 48, 49, 0};
        sentinelBytes6 = new byte[]{48, 48, 49, 0};
        sentinelBytes7 = new byte[]{48, 48, 50, 0};
        bufferPool = new BufferPool(1022);
        objectPool = new ProviderFactory(19);
    }

    /**
     * Maps a 0..1 fraction to 0..255, adding 0.5 before the int cast so halves round up: 0.5f
     * gives 127.5 + 0.5 = 128. Inputs outside 0..1 are not clamped, so 1.2f gives 306.
     */
    public static final int alphaToByte(float f) {
        return (int) ((f * 255.0f) + 0.5f);
    }

    /**
     * Projects only the one column and reads it from the first row. It returns defaultValue when
     * there is no row, when the column is SQL NULL, or when the query or read throws; a null
     * cursor from the resolver ends in the catch as well. The finally block closes the cursor on
     * every path, including null.
     */
    public static long queryForLong(Context context, Uri uri, String column, long defaultValue) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return defaultValue;
            }
            return cursor.getLong(0);
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return defaultValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Same query pattern as queryForLong, but null stands in for the default: no row, a NULL
     * column or any exception all leave result null.
     */
    public static String queryForString(Context context, Uri uri, String column) {
        ContentResolver resolver = context.getContentResolver();
        String result = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }
        return result;
    }

    /**
     * Draws a 16-sized loading canvas whose painter depends on state, an animated progress value,
     * color and a remembered path. Each remembered slot is read in a fixed order on every pass, so
     * the reads and writes below must keep their sequence.
     */
    public static final void DrawLoadingContent(LoadingContentSpec state, long color, ComposeSession composer, int changed) {
        composer.beginRestartGroup(-1353562852);
        // State contributes 4 when changed and 2 when unchanged; color contributes 32 or 16. With
        // both unchanged and no bits from changed, dirty is 2 | 16 = 18, and 18 & 0x13 == 18 tells
        // shouldExecute that the body may be skipped.
        int dirty = (composer.changed(state) ? 4 : 2) | changed | (composer.changedLong(color) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object remembered = composer.rememberedValue();
            SentinelValue empty = ComposeSentinels.EMPTY;
            if (remembered == empty) {
                // The path is built once, given fill type 1 and reused on later passes, because
                // the slot is only refilled while it still holds the empty sentinel.
                PathHolder pathHolder = PathFactory.create();
                remembered = pathHolder;
                pathHolder.setFillType(1);
                composer.updateRememberedValue(remembered);
            }
            PathHolder pathHolder2 = (PathHolder) remembered;
            Object progressState = composer.rememberedValue();
            if (progressState == empty) {
                // The derived value is created once per slot, and its float becomes the target of
                // animateFloat with a tween spec, so the drawn progress eases toward the state's
                // value.
                progressState = androidx.compose.runtime.d.d(new DerivedValueLambda(state, 21));
                composer.updateRememberedValue(progressState);
            }
            ObservedValue progress = FloatAnimations.animateFloat(((Number) ((ObservedValue) progressState).getValue()).floatValue(),
                    CollectorScopeFactory.tweenSpec(3, composer), null, composer, 0, 28);
            // The low three bits belong to state; 4 means the composer saw it change, which forces
            // the draw lambda and the painter to be rebuilt.
            int stateBits = dirty & 0xe;
            int stateChanged = stateBits != 4 ? 0 : 1;
            Object drawLambda = composer.rememberedValue();
            if (stateChanged != 0 || drawLambda == empty) {
                drawLambda = new LoadingDrawLambda(state, 25);
                composer.updateRememberedValue(drawLambda);
            }
            CoroutineScopeMarker onDrawBehind = (CoroutineScopeMarker) drawLambda;
            AtomicInteger idCounter = SemanticsIds.nextId;
            ModifierChain modifier = SizeModifiers.size(new DrawModifierElement(onDrawBehind), 16.0F);
            // The non-short-circuit | runs every changed check on each pass, so the composer's
            // slot reads stay aligned. The painter is rebuilt when state changed, the progress
            // object changed, color changed ((dirty & 0x70) == 32) or the path instance differs.
            boolean invalid = stateBits == 4 | composer.changed(progress) | (dirty & 0x70) == 32 | composer.changedInstance(pathHolder2);
            Object painter = composer.rememberedValue();
            if (invalid || painter == empty) {
                LoadingPainter loadingPainter = new LoadingPainter(state, progress, color, pathHolder2, 2);
                composer.updateRememberedValue(loadingPainter);
                painter = loadingPainter;
            }
            CanvasViews.DrawCanvas(modifier, (CoroutineScopeMarker) painter, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call may be recomposed on its own, so it gets a restarter
        // carrying the same arguments and the original changed flags.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LoadingContentRestarter(state, color, changed);
        }
    }

    /**
     * Extracts the 0–255 alpha channel from a packed ARGB int and passes it with the bounds 255
     * and 0 to AndroidCompat.normalizeColorComponent.
     */
    public static float alphaFraction(int color) {
        return AndroidCompat.normalizeColorComponent(Color.alpha(color), 255.0f, 0.0f);
    }

    /**
     * Builds a number from two chars, giving the first seven bits of weight: chars 1 and 5 give (1
     * << 7) + 5 = 133. i + 1 must be inside text, and because + is used rather than |, a second
     * char of 128 or more carries into the first char's bits.
     */
    public static final int readShortAt(int i, String text) {
        return (text.charAt(i) << 7) + text.charAt(i + 1);
    }

    /**
     * Registers a new holder for the node's semantics id in the owner's rect cache. The first
     * holder for an id becomes the map entry, and later ones are chained after it. The method
     * returns the newly created holder, never a holder that was already there.
     */
    public static final RectNodeHolder getOrCreateRectNode(ModifierNode node, CoroutineScopeMarker rect) {
        LayoutTreeNode layoutNode = AnimationUtils2.requireLayoutNode(node);
        int id = layoutNode.semanticsId;
        RectTracker rectManager = ((RectOwner) OwnerLookup.requireOwner(layoutNode)).getRectManager();
        RectCache rectCache = rectManager.rectCache;
        RectMap rectMap = rectCache.map;
        RectNodeHolder created = new RectNodeHolder(rectCache, id, node, rect);
        // Both branches end with created reachable from the map: stored directly when the slot was
        // empty, or appended to the chain otherwise.
        Object existing = rectMap.get(id);
        if (existing == null) {
            rectMap.set(id, created);
            existing = created;
        }
        RectNodeHolder holder = (RectNodeHolder) existing;
        if (holder != created) {
            // Append the new holder to the end of the chain for this id.
            while (true) {
                RectNodeHolder next = holder.next;
                if (next == null) {
                    break;
                }
                holder = next;
            }
            holder.next = created;
        }
        LayoutTreeNode parentLayoutNode = AnimationUtils2.requireLayoutNode(node.rootNode);
        if (RectTracker.isTracked(parentLayoutNode)) {
            LongStorage longStorage = rectManager.longStorage;
            int index = rectManager.indexOf(parentLayoutNode);
            long[] values = (long[]) longStorage.values;
            // The parent's flag word sits two longs past the index the tracker reports for it.
            int slot = index + 2;
            // Set the flag bits of the parent's entry so it gets recomputed.
            values[slot] = values[slot] & 0x6fffffffffffffffL | 0x9000000000000000L;
        }
        // The tracker is marked dirty and an update is scheduled on every call, whether or not the
        // parent was tracked.
        rectManager.dirty = true;
        rectManager.scheduleUpdate();
        return created;
    }

    /**
     * Linear scan over the registry's entries that returns the holder of the first layout node
     * whose semanticsId equals nodeId, or null when none matches; cost grows with the map size.
     */
    public static final NodeHolder findHolderByNodeId(HolderRegistry registry, int nodeId) {
        Iterator iterator = ((Iterable) registry.getLayoutNodeToHolder().entrySet()).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((LayoutTreeNode) ((Map.Entry) found).getKey()).semanticsId != nodeId);
        Map.Entry entry = (Map.Entry) found;
        if (entry != null) {
            return (NodeHolder) entry.getValue();
        }
        return null;
    }

    /**
     * Fills an array sized from collection.size() but trusts only the iterator. If the iterator
     * ends early, the array is trimmed to the count read; if it runs on, the array grows. An empty
     * collection, or an empty iterator despite a positive size, yields EMPTY_OBJECTS.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        Object[] empty = EMPTY_OBJECTS;
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] resultArray = new Object[size];
        int index = 0;
        while (true) {
            int next = index + 1;
            resultArray[index] = iterator.next();
            if (next >= resultArray.length) {
                if (!iterator.hasNext()) {
                    return resultArray;
                }
                // The collection yielded more elements than it reported; grow by about half.
                int newSize = next * 3 + 1 >>> 1;
                // Example: size 4 with a fifth element: after the fourth, next = 4 fills the
                // array, so newSize = (4 * 3 + 1) >>> 1 = 6; after the fifth, next = 5 < 6 and the
                // iterator is done, so the result is trimmed to 5. If the growth step fails to
                // exceed next, the size is capped at 2147483645, and reaching that cap raises the
                // overflow error.
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        CapacityErrors.raiseOverflow();
                        return null;
                    }
                }
                resultArray = Arrays.copyOf(resultArray, newSize);
            } else if (!iterator.hasNext()) {
                return Arrays.copyOf(resultArray, next);
            }
            index = next;
        }
    }

    /**
     * Follows the Collection.toArray(T[]) contract. If the elements fit, they go into prototype
     * and the slot after the last one is set to null. Otherwise a new array of prototype's
     * component type is made, and Arrays.copyOf keeps that runtime type when growing or trimming.
     */
    public static final Object[] toTypedObjectArray(Collection collection, Object[] prototype) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            // An empty collection leaves prototype as is apart from a null in slot 0, when it has
            // one.
            if (prototype.length > 0) {
                prototype[0] = null;
                return prototype;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] resultArray;
                if (size <= prototype.length) {
                    resultArray = prototype;
                } else {
                    resultArray = (Object[]) Array.newInstance(prototype.getClass().getComponentType(), size);
                }
                while (true) {
                    int next = index + 1;
                    resultArray[index] = iterator.next();
                    if (next >= resultArray.length) {
                        if (!iterator.hasNext()) {
                            return resultArray;
                        }
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                CapacityErrors.raiseOverflow();
                                return null;
                            }
                        }
                        resultArray = Arrays.copyOf(resultArray, newSize);
                    } else if (!iterator.hasNext()) {
                        // Example: two elements into a prototype of length 5 fill slots 0 and 1,
                        // set slot 2 to null and return prototype itself. With a prototype of
                        // exactly length 2, the full-array branch returns it with no null marker.
                        if (resultArray == prototype) {
                            prototype[next] = null;
                            return prototype;
                        }
                        return Arrays.copyOf(resultArray, next);
                    }
                    index = next;
                }
            }
            // Reached when size was positive but the iterator yielded nothing; handled like an
            // empty collection.
            if (prototype.length > 0) {
                prototype[0] = null;
            }
        }
        return prototype;
    }

    /**
     * True only when the node's kind property differs from ComposeHelper.spacingStart and the node
     * offers a set-text or insert-text action. A node without the kind property compares null
     * against that value.
     */
    public static final boolean isEditableTextNode(SemanticsTreeNode node) {
        PropertyKey key = NodeProperties.kindProperty;
        PropertyConfig config = node.config;
        Object value = config.getOrNull(key);
        return !Objects2.areEqual(value, ComposeHelper.spacingStart)
                && (config.contains(NodeActions.setTextAction) || config.contains(NodeActions.insertTextAction));
    }

    /**
     * With preferGreater true, a value replaces the current one when it is greater, giving the
     * maximum; with false, it replaces it when not greater, giving the minimum. Measurements 3, 7,
     * 5 give 7 or 3. An empty array, or a last-kept NaN, returns defaultValue.
     */
    public static final float maxOrDefault(IntrinsicSource source, boolean preferGreater, IntrinsicElement[] elements, float defaultValue) {
        float max = Float.NaN;
        for (IntrinsicElement element : elements) {
            float f = source.measure(element);
            if (Float.isNaN(max) || preferGreater == f > max) {
                max = f;
            }
        }
        if (Float.isNaN(max)) {
            return defaultValue;
        }
        return max;
    }

    /**
     * Maps a role index to the Android widget class name; roles 2 and 4 and any value outside 0..7
     * have no name and give null.
     */
    public static final String widgetClassName(int role) {
        switch (role) {
            case 0:
                return "android.widget.Button";

            case 1:
                return "android.widget.CheckBox";

            case 2:
                return null;

            case 3:
                return "android.widget.RadioButton";

            case 4:
                return null;

            case 5:
                return "android.widget.ImageView";

            case 6:
                return "android.widget.Spinner";

            case 7:
                return "android.widget.NumberPicker";

            default:
                return null;

        }
    }

    /**
     * True only when every bit of sourceBit is present in the event's source mask; a sourceBit of
     * 0 is always true.
     */
    public static boolean hasSource(MotionEvent event, int sourceBit) {
        return (event.getSource() & sourceBit) == sourceBit;
    }

    public static final boolean pointerIdEquals(long pointerId, long id) {
        return pointerId == id;
    }

    /**
     * Returns the first record whose id equals pointerId, scanning in list order, or null when
     * none does.
     */
    public static final PointerRecord findPointerById(int pointerId, ArrayList pointers) {
        int size = pointers.size();
        for (int index = 0; index < size; index++) {
            if (((PointerRecord) pointers.get(index)).id == pointerId) {
                return (PointerRecord) pointers.get(index);
            }
        }
        return null;
    }

    /**
     * Hands an empty list to the node's text-layout action and returns its first element when the
     * action reports true. An action that returns true must have added at least one element,
     * because get(0) is read without a size check.
     */
    public static final MatchedNode findFirstMatch(SemanticsTreeNode node) {
        ArrayList result = new ArrayList<>();
        PropertyKey key = NodeActions.textLayoutAction;
        Object value = node.config.getOrNull(key);
        ActionHolder action = (ActionHolder) value;
        if (action != null) {
            CoroutineScopeMarker predicate = (CoroutineScopeMarker) action.action;
            if (predicate != null && (Boolean) predicate.invoke(result)) {
                return (MatchedNode) result.get(0);
            }
        }
        return null;
    }

    public static ProjectedType invariantVariance(KTypeRef delegate) {
        return new ProjectedType(VarianceKind.INVARIANT, delegate);
    }

    /**
     * Bits in defaultFlags replace the passed arguments: 1 uses EmptyContext, 2 uses capacity -3,
     * 4 uses SUSPEND. For example, defaultFlags 5 replaces context and strategy but keeps the
     * given capacity.
     */
    public static FusedFlow collectWithDefaults(FlowBuilder builder, CollectorContext context, int capacity, OverflowPolicy strategy, int defaultFlags) {
        if ((defaultFlags & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((defaultFlags & 2) != 0) {
            capacity = -3;
        }
        if ((defaultFlags & 4) != 0) {
            strategy = OverflowPolicy.SUSPEND;
        }
        return builder.create(context, capacity, strategy);
    }

    public static String pointerIdToString(long value) {
        return StringFormatting.wrap(value, "PointerId(value=", ")");
    }

    /**
     * Looks value up in w1.c. A missing key throws a checked Exception that names this class and
     * the value; sneakyThrow never returns, so the outer throw only satisfies the compiler.
     */
    public static ads_mobile_sdk.w1 findEnumValue(int value) {
        ads_mobile_sdk.w1 result = (ads_mobile_sdk.w1) ads_mobile_sdk.w1.c.get(value);
        if (result == null) {
            throw sneakyThrow(new Exception("Invalid value for enum " + ComposeAppUtils.class.getName() + ": " + value));
        }
        return result;
    }

    /**
     * Links a completer and its future to each other before registering the completion listener,
     * so a listener that fires during registration already finds completer.future set. The tag
     * starts as ExceptionUtil.class and becomes the descriptive string once registration succeeds.
     * If registration throws, the future is failed with that exception and returned instead of
     * propagating.
     */
    public static CompleterFuture deferredToListenableFuture(DeferredResult deferred) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new CancellationFuture();
        CompleterFuture listenableFuture = new CompleterFuture(completer);
        completer.future = listenableFuture;
        completer.tag = ExceptionUtil.class;
        try {
            deferred.onCompletion(new ListenableInterfaceListener(2, completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
            return listenableFuture;
        } catch (Exception e) {
            listenableFuture.setException(e);
            return listenableFuture;
        }
    }

    /**
     * The tag defaults to the resolver's class and is replaced only by a non-null value from
     * attachCompleter. An exception thrown by attachCompleter fails the returned future instead of
     * reaching the caller.
     */
    public static CompleterFuture createFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new CancellationFuture();
        CompleterFuture listenableFuture = new CompleterFuture(completer);
        completer.future = listenableFuture;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
                return listenableFuture;
            }
            return listenableFuture;
        } catch (Exception e) {
            listenableFuture.setException(e);
            return listenableFuture;
        }
    }

    /**
     * Removes spans of the new span's class only where they cover exactly start..end with flags 33
     * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE), then attaches newSpan with the same flags. Repeated
     * calls do not stack identical spans, while spans with other bounds or flags stay in place.
     */
    public static void replaceSpan(SpannableStringBuilder builder, Object newSpan, int start, int end) {
        Object[] targets = builder.getSpans(start, end, newSpan.getClass());
        int i = 0;
        int length = targets.length;
        while (i < length) {
            Object target = targets[i];
            if ((builder.getSpanStart(target) == start) && (builder.getSpanEnd(target) == end) && (builder.getSpanFlags(target) == 33)) {
                builder.removeSpan(target);
            }
            i++;
        }
        builder.setSpan(newSpan, start, end, 33);
    }

    /**
     * Null is a no-op. Runtime exceptions from closing propagate, and checked ones are swallowed.
     */
    public static void closeQuietly(Cursor closeable) {
        if (closeable != null) {
            try {
                Closeables.close(closeable);
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Resets and rebuilds path on each call, so one PathHolder can be reused, as a
     * downward-pointing triangle (0,0) to (w/2, 5dp*scale) to (w,0) with w = 10dp*scale. The path
     * is moved above the node and drawn as a 2.5dp stroke on a canvas rotated around the draw
     * area's center.
     */
    public static final void drawCalloutArrow(DrawingScope drawScope, PathHolder path, BoundsRect nodeBounds, long color, float alpha, ArrowSpec arrow) {
        path.reset();
        path.moveTo(0.0f, 0.0f);
        float arrowWidth = drawScope.toPx(10.0f);
        float scale = arrow.scale;
        path.lineTo(arrowWidth * scale / 2.0f, drawScope.toPx(5.0f) * scale);
        path.lineTo(drawScope.toPx(10.0f) * scale, 0.0f);
        // Half the node's shorter side; the arrow's middle is placed that far right of the node's
        // left edge.
        float radius = Math.min(nodeBounds.right - nodeBounds.left, nodeBounds.bottom - nodeBounds.top) / 2.0f;
        float halfArrowWidth = drawScope.toPx(10.0f) * scale / 2.0f;
        // Example at scale 1 and 2 px per dp: w = 20, so halfArrowWidth = 10. A 100x60 node at
        // (40,80) gives radius 30, rectCx = 40 + 30 - 10 = 60 and rectCy = 80 - 5 = 75.
        float rectCx = Float.intBitsToFloat((int) (nodeBounds.topLeft() >> 32)) + radius - halfArrowWidth;
        float rectCy = Float.intBitsToFloat((int) (nodeBounds.topLeft() & 0xffffffffL)) - drawScope.toPx(2.5F);
        // The offset packs x into the high 32 bits and y into the low 32 bits.
        path.translate((long) Float.floatToRawIntBits(rectCx) << 32 | Float.floatToRawIntBits(rectCy) & 0xffffffffL);
        // The rotation amount is arrow.position minus 2.5dp in pixels, applied around the draw
        // scope's center.
        float arcCy = arrow.position - drawScope.toPx(2.5F);
        long pivot = drawScope.center();
        DrawContextHolder canvasScope = drawScope.drawContext();
        long previousSize = canvasScope.getSize();
        // The save and the restore in finally bracket the rotation, so it never outlives this draw
        // even if drawing throws.
        canvasScope.getCanvas().save();
        try {
            ((ViewConfigHolder) canvasScope.transform).rotate(arcCy, pivot);
            DrawingScope.drawPathDefault(drawScope, path, color, alpha, new StrokeStyle(0, 0, drawScope.toPx(2.5f), 0.0f, 30), 48);
        } finally {
            CanvasRestore.restore(canvasScope, previousSize);
        }
    }

    /**
     * Chooses a body for the current ContentState inside a full-size Box, then overlays a gradient
     * header and an action button. The height the button reports on placement is fed back into the
     * content and the gradient. The index parameter carries the caller's change flags, three bits
     * per parameter in order, above a force bit 0.
     */
    public static final void ContentStateScaffold(ContentState state, ValueFlow2 favorites, CoroutineScopeMarker onToggleFavorite, CoroutineScopeMarker onBack, BrushSpec strings, ComposeSession composer, int index) {
        composer.beginRestartGroup(-1912923647);
        int dirty;
        // A parameter's field is asked of the composer only when the caller left it zero. Index
        // bit 8 (and bit 0x40 for favorites) switches the check from changed to changedInstance.
        if ((index & 6) == 0) {
            dirty = (((index & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | index;
        } else {
            dirty = index;
        }
        if ((index & 0x30) == 0) {
            dirty |= ((index & 0x40) == 0 ? composer.changed(favorites) : composer.changedInstance(favorites)) ? 32 : 16;
        }
        if ((index & 0x180) == 0) {
            dirty |= composer.changedInstance(onToggleFavorite) ? 256 : 128;
        }
        if ((index & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        int dirtyAll = (index & 0x6000) == 0 ? dirty | (composer.changedInstance(strings) ? 16384 : 8192) : dirty;
        // 0x2493 keeps the force bit and the low "unchanged" bit of all five fields. 9362 is
        // 0x2492, the pattern where all five are unchanged, so only then may the body be skipped.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // The collecting effect is rebuilt when favorites, onBack or strings changed;
            // onToggleFavorite and state are not captured by it and do not count here.
            int effectInvalid = ((dirtyAll & 0x70) != 32 && ((dirtyAll & 0x40) == 0 || !composer.changedInstance(favorites)) ? 0 : 1)
                    | ((dirtyAll & 0x1c00) == 2048 ? 1 : 0)
                    | ((0xe000 & dirtyAll) == 16384 ? 1 : 0);
            Object effectBlock = composer.rememberedValue();
            SentinelValue empty = ComposeSentinels.EMPTY;
            if (effectInvalid != 0 || effectBlock == empty) {
                CollectEffectLambda effect = new CollectEffectLambda(favorites, onBack, strings, null, 0);
                composer.updateRememberedValue(effect);
                effectBlock = effect;
            }
            Function2 function = (Function2) effectBlock;
            LaunchUtils.launchedEffect(composer, UnitMarker.INSTANCE, function);
            ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
            // A remembered state holding a DpValue that starts at 0. It is handed to the onPlaced
            // callback below and read both for LoadedContent and for the gradient height.
            Object heightState = composer.rememberedValue();
            if (heightState == empty) {
                heightState = androidx.compose.runtime.d.j(new DpValue(0.0F));
                composer.updateRememberedValue(heightState);
            }
            LazyValue staggerOf = (LazyValue) heightState;
            FillModifier modifierError = SizeModifiers.fillMaxSize;
            WeakHashMap insetsHolders = InsetsHolders.holders;
            ModifierChain rootModifier = Objects2.background(
                    Background.withBrush(modifierError, LocalContent.current(composer).backgroundBrush),
                    ((AppTheme) composer.consume(LocalAppTheme.key)).colors.background,
                    ScaffoldParts.defaultShape);
            BoxMeasure measurePolicy = BoxLayout.measurePolicy(ComposeHelper.topStart, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            ModifierChain materialized = ModifierMaterializer.materialize(composer, rootModifier);
            // Opens the Box's node group, creating a node while inserting and reusing the existing
            // one otherwise. The node must exist before the updateNode calls, and the group is
            // closed by endGroup(true) after the button.
            composer.beginReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutTreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            AnimationUtils2.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy);
            AnimationUtils2.updateNode(composer, locals, NodeSetters.setLocals);
            AnimationUtils2.updateNode(composer, compositeKeyHash, NodeSetters.setCompositeKeyHash);
            AnimationUtils2.reconcileKey(composer);
            AnimationUtils2.updateNode(composer, materialized, NodeSetters.setModifier);
            // Each state branch sits in its own replace group with a distinct key, so switching
            // state kinds replaces the slot contents instead of reading another branch's
            // remembered values.
            if (state.equals(LoadingState.INSTANCE)) {
                composer.beginReplaceGroup(1882266030);
                CanvasViews.LoadingIndicator(null, composer, 0);
                composer.endGroup(false);
            } else if (state.equals(FavoritesEmptyState.INSTANCE)) {
                composer.beginReplaceGroup(1882268171);
                // (dirtyAll & 0x380) == 256 means onToggleFavorite changed. The empty, error and
                // button callbacks each wrap it with a different code (4, 5 or 6) and are rebuilt
                // only then.
                int callbackChanged = (dirtyAll & 0x380) == 256 ? 1 : 0;
                Object onConfirm = composer.rememberedValue();
                if (callbackChanged != 0 || onConfirm == empty) {
                    onConfirm = new CallbackLambda(4, onToggleFavorite);
                    composer.updateRememberedValue(onConfirm);
                }
                EmptyFavoritesState(48, (BrushSpec) onConfirm, composer, modifierError);
                composer.endGroup(false);
            } else if (state instanceof ErrorState) {
                composer.beginReplaceGroup(1882274275);
                String message = ((ErrorState) state).message;
                int callbackChanged = (dirtyAll & 0x380) == 256 ? 1 : 0;
                Object onRetry = composer.rememberedValue();
                if (callbackChanged != 0 || onRetry == empty) {
                    onRetry = new CallbackLambda(5, onToggleFavorite);
                    composer.updateRememberedValue(onRetry);
                }
                CollectorScopeFactory.ErrorScreen(message, (BrushSpec) onRetry, composer, 0);
                composer.endGroup(false);
            } else {
                // Any other ContentState subtype opens and closes an empty group and then reports
                // a failed exhaustive when.
                if (!(state instanceof LoadedState)) {
                    composer.beginReplaceGroup(1882264824);
                    composer.endGroup(false);
                    ErrorReporter2.noWhenBranchMatched();
                    return;
                }
                composer.beginReplaceGroup(1882280252);
                // State's and onToggleFavorite's change bits already sit in the fields
                // LoadedContent uses for its first and third parameters, so they are passed
                // through unshifted.
                PineIconButtonKt.LoadedContent((LoadedState) state, ((DpValue) staggerOf.getValue()).value, onToggleFavorite, modifierError,
                        composer, dirtyAll & 0x380 | (dirtyAll & 0xe | 0xc00));
                composer.endGroup(false);
            }
            float headerHeight = ((DpValue) staggerOf.getValue()).value;
            AlignmentValue topCenter = ComposeHelper.topCenter;
            BoxAligner aligner = BoxAligner.INSTANCE;
            EmptyModifier companion = EmptyModifier.INSTANCE;
            CommonUtils.GradientBackground(headerHeight, 0, 0, composer, aligner.align(companion, topCenter));
            int buttonCallbackChanged = (dirtyAll & 0x380) == 256 ? 1 : 0;
            Object onClick = composer.rememberedValue();
            if (buttonCallbackChanged != 0 || onClick == empty) {
                onClick = new CallbackLambda(6, onToggleFavorite);
                composer.updateRememberedValue(onClick);
            }
            BrushSpec onButtonClick = (BrushSpec) onClick;
            ModifierChain buttonModifier = aligner.align(companion, topCenter);
            // The placement callback captures density, so it is rebuilt when density changes;
            // otherwise the remembered instance is reused.
            boolean densityChanged = composer.changed(density);
            Object placedCallback = composer.rememberedValue();
            if (densityChanged || placedCallback == empty) {
                placedCallback = new SizeCaptureLambda(density, staggerOf, 2);
                composer.updateRememberedValue(placedCallback);
            }
            ScaffoldParts.ActionButton(0, onButtonClick, composer, CoroutineDelays.onPlaced(buttonModifier, (CoroutineScopeMarker) placedCallback));
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restarter receives the original index flags, not dirtyAll, so a restart redoes the
        // change checks itself.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScaffoldRestarter(state, favorites, onToggleFavorite, onBack, strings, index, 2);
        }
    }

    /**
     * Formatting and emission both happen under LOG_LOCK, so log lines from concurrent callers
     * come out whole and in lock order.
     */
    public static void logDebug(String tag, String message) {
        Object lock;
        lock = LOG_LOCK;
        synchronized (lock) {
            Log.d(tag, createFormattedMessage(message, null));
        }
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable tr) {
        Object lock;
        lock = LOG_LOCK;
        synchronized (lock) {
            Log.e(tag, createFormattedMessage(message, tr));
        }
    }

    public static void logError(String tag, String message) {
        Object lock;
        lock = LOG_LOCK;
        synchronized (lock) {
            Log.e(tag, createFormattedMessage(message, null));
        }
    }

    public static void logInfo(String tag, String message) {
        Object lock;
        lock = LOG_LOCK;
        synchronized (lock) {
            Log.i(tag, createFormattedMessage(message, null));
        }
    }

    public static void logWarn(String tag, String message) {
        Object lock;
        lock = LOG_LOCK;
        synchronized (lock) {
            Log.w(tag, createFormattedMessage(message, null));
        }
    }

    public static void logWarnWithThrowable(String tag, String message, Throwable tr) {
        Object lock;
        lock = LOG_LOCK;
        synchronized (lock) {
            Log.w(tag, createFormattedMessage(message, tr));
        }
    }

    /**
     * Without a throwable, message is returned unchanged. Otherwise the cause chain is walked: any
     * UnknownHostException in it replaces the trace with a short no-network note. If none is
     * found, the full stack trace is trimmed and its tabs become four spaces.
     */
    public static String createFormattedMessage(String message, Throwable tr) {
        Object lock;
        String tsStr;
        if (tr != null) {
            lock = LOG_LOCK;
            synchronized (lock) {
                Throwable cause = tr;
                while (true) {
                    if (cause == null) {
                        tsStr = Log.getStackTraceString(tr).trim().replace("\t", "    ");
                        break;
                    }
                    if (cause instanceof UnknownHostException) {
                        tsStr = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }
            }
        } else {
            tsStr = null;
        }
        // A non-empty trace is appended after the builder from BuilderUtils.startWith(message, "\n
        // "), with every newline followed by two spaces and a final newline added. An empty trace
        // returns message alone.
        return !TextUtils.isEmpty(tsStr)
                ? BuilderUtils.startWith(message, "\n  ").append(tsStr.replace("\n", "\n  ")).append('\n').toString()
                : message;
    }

    /**
     * Shows the empty-favorites state with a heart icon, title, body and a button wired to
     * strings. Here index carries the caller's change flags, and only strings gets a change check.
     */
    public static final void EmptyFavoritesState(int index, BrushSpec strings, ComposeSession composer, ModifierChain modifier) {
        composer.beginRestartGroup(1242221881);
        int dirty = (composer.changedInstance(strings) ? 4 : 2) | index;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty << 18 & 0x380000 moves the strings change bits from bits 1–3 to bits 19–21 of
            // the flags passed to EmptyState.
            EmptyStateViews.EmptyState(CoroutineDelays.loadPainter(R$drawable.ic_heart_line, composer, 0),
                    CollectorHelper.resolveString(R$string.favorites_empty_title, composer),
                    CollectorHelper.resolveString(R$string.noFavorites, composer), modifier,
                    CollectorHelper.resolveString(R$string.fine, composer), strings, composer,
                    dirty << 18 & 0x380000 | 0xc08, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new EmptyFavoritesRestarter(strings, modifier, index, 0);
        }
    }

    /**
     * Lock-free get-or-create of the lifecycle's scope. A caller that finds one returns it;
     * otherwise it builds a scope on a supervisor job and the immediate main dispatcher and tries
     * to install it.
     */
    public static final LifecycleScopeHolder getLifecycleScope(LifecycleHost owner) {
        LifecycleTracker lifecycle = owner.getLifecycle();
        while (true) {
            LifecycleScopeHolder existing = (LifecycleScopeHolder) lifecycle.getInternalScopeRef().reference.get();
            if (existing != null) {
                return existing;
            }
            JobHandle job = Jobs.supervisorJob();
            DispatcherSet dispatchers = DispatcherRegistry.defaultDispatcher;
            CollectorContext context = CollectorScopeFactory.combineContext(job, MainDispatchers.main.immediate);
            LifecycleScopeHolder created = new LifecycleScopeHolder(lifecycle, context);
            AtomicReference scopeRef = lifecycle.getInternalScopeRef().reference;
            do {
                // Only the thread whose compareAndSet wins launches the scope's startup task and
                // returns it. A loser sees a non-null reference, leaves the inner loop and returns
                // the installed scope on the next outer pass, discarding its own unlaunched one.
                if (scopeRef.compareAndSet(null, created)) {
                    DispatcherSet launchDispatchers = DispatcherRegistry.defaultDispatcher;
                    LaunchUtils.launch(created, MainDispatchers.main.immediate, null, new CoroutineTask2(created, null, 12), 2);
                    return created;
                }
            } while (scopeRef.get() == null);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable leaves without a throws
        // clause. The declared RuntimeException return lets callers write throw sneakyThrow(...)
        // for flow analysis.
        throw (T) thrown;
    }
}
