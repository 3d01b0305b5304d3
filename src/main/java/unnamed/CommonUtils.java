/*
 * Static helpers for several unrelated areas: Compose UI (a color quad, a profile header, a
 * gradient band, a progress stop marker, modifier builders), HTTP cache eligibility, pssh box
 * parsing and building, component registration, resource closing and tests on packed longs. The
 * methods mostly stand alone. The only shared state is the lazily created SharedCache singleton
 * and the color quad cached on each ColorScheme. Many helpers read two 32-bit values from one
 * long, with the high half as the first value (x or width) and the low half as the second.
 * buildPsshAtom writes the same byte layout that parsePsshAtom reads back.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.InputEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;

public abstract class CommonUtils {
    /**
     * Holds the lazily created singleton. It is volatile so that the unlocked first read in
     * getInstance sees a fully constructed SharedCache.
     */
    public static volatile SharedCache sharedInstance;
    public static final NamedMarker RESUME_TOKEN = new NamedMarker("RESUME_TOKEN", 27, false);
    public static final ComposableBlock contentBlock;
    public static final ComposableBlock alternateContentBlock;
    public static final NamedMarker HEAP_DUMP;
    public static final IndexedAction sharedAction;

    static {
        // These values are built once when the class loads. The integer arguments pass unchanged
        // into the lambda and block constructors.
        ComposableBlockLambda contentLambda = new ComposableBlockLambda(15);
        contentBlock = new ComposableBlock(721595878, false, contentLambda);
        ComposableBlockLambda alternateLambda = new ComposableBlockLambda(16);
        alternateContentBlock = new ComposableBlock(165459023, false, alternateLambda);
        HEAP_DUMP = new NamedMarker("HEAP_DUMP", 28, false);
        sharedAction = new IndexedAction(17);
    }

    public abstract Object handleUriEvent(Uri uri, InputEvent event, Continuation continuation);

    public abstract Object handleUri(Uri uri, Continuation continuation);

    public abstract Object handle(Continuation continuation);

    /**
     * On the first call for a scheme, fills its quad cache from the current content color:
     * transparent, content, transparent, and content at 38% alpha. It then returns a copy of the
     * cached quad made with primary, secondary, an unspecified third value and secondary at 38%
     * alpha. Because the cache is set only once, a later change of content color does not reach
     * the cached quad for that scheme.
     */
    public static ColorQuad createShader(long primary, long secondary, Composer composer) {
        long unspecified = ColorValue.UNSPECIFIED;
        long dimFactor = ColorValue.withAlpha(0.38f, secondary);
        // Reads the theme and the content color from composition locals, so this must run during
        // composition.
        ColorScheme scheme = ((AppTheme) composer.consume(LocalAppTheme.KEY)).colors;
        long tertiaryContent = ((ColorValue) composer.consume(ContentColorLocals.CONTENT)).value;
        
        ColorQuad existing = scheme.quadCache;
        if (existing == null) {
            existing = new ColorQuad(
                    ColorValue.TRANSPARENT,
                    tertiaryContent,
                    ColorValue.TRANSPARENT,
                    ColorValue.withAlpha(0.38f, tertiaryContent)
            );
            scheme.quadCache = existing;
        }
        return existing.copy(primary, secondary, unspecified, dimFactor);
    }

    /**
     * Decides in two stages: first by status code, then by no-store. Codes 200, 203, 204, 300,
     * 301, 308, 404, 405, 410, 414 and 501 pass the first stage directly. 302 and 307 pass only
     * with an Expires header, a max-age, or a public or private directive. Every other code
     * returns false at once. Example: a 302 carrying only Cache-Control max-age=60 passes, while a
     * 302 with none of these headers does not.
     */
    public static boolean isResponseCacheable(HttpResponse response, HttpRequest request) {
        // A null request throws NullPointerException here, before any header is read.
        request.getClass();
        int code = response.code;
        cacheableStatus:
        {
            if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                if (code != 307) {
                    if (code == 308 || code == 404 || code == 405) {
                        break cacheableStatus;
                    }
                    switch (code) {
                        case 300:
                        case 301:
                            break cacheableStatus;
                        case 302:
                            break;
                        default:
                            return false;
                    }
                }
                // 302 and 307 need explicit freshness or visibility to be cached
                String expires = response.headers.get("Expires");
                if ((expires == null ? null : expires) == null && response.cacheControl().maxAgeSeconds == -1 && !response.cacheControl().isPublic && !response.cacheControl().isPrivate) {
                    return false;
                }
            }
        }
        // A no-store on either side rules out caching. The request's directives are parsed from
        // its headers on first use and stored on the request, so later calls reuse them.
        if (!response.cacheControl().noStore) {
            CacheControl cacheControl = request.cacheControl;
            if (cacheControl == null) {
                CacheControl companion = CacheControl.Companion;
                cacheControl = CacheControlParser.parse(request.headers);
                request.cacheControl = cacheControl;
            }
            if (!cacheControl.noStore) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every byte outside -128..-65, that is outside 0x80..0xBF, the UTF-8
     * continuation-byte range. Both ASCII bytes and lead bytes return true.
     */
    public static boolean isSingleByteChar(byte value) {
        return value > -65;
    }

    /**
     * The direct executor comes back as is, with no callback wrapper. Any other executor is
     * wrapped in a CallbackExecutor with the given callback. A null executor throws
     * NullPointerException from getClass.
     */
    public static Executor wrapExecutor(Executor executor, ExecutorCallback callback) {
        executor.getClass();
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new CallbackExecutor(executor, callback, 1);
    }

    /**
     * Reads one attribute through the platform Animation_Activity style and returns its resource
     * id, or -1 when the attribute has none. The TypedArray is recycled before returning because
     * the platform pools these arrays.
     */
    public static int resolveThemeAttribute(int attr, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Builds a type-1 LibraryVersion component that declares a Context requirement. Its factory
     * receives str and extractor and is run with that Context.
     */
    public static ComponentDefinition createComponentWithContext(String str, VersionExtractor extractor) {
        ComponentBuilder builder = ComponentDefinition.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(ComponentRequirement.of(Context.class));
        builder.factory = new ContextVersionFactory(23, str, extractor);
        return builder.build();
    }

    /**
     * Creates cls through its declared no-argument constructor and casts the result to
     * ComponentFactory. A missing constructor, a non-public constructor, IllegalAccessException
     * and InstantiationException each report a "Cannot create an instance of" message and return
     * null. Other throwables escape unchanged through rethrowUnchecked, such as an
     * InvocationTargetException wrapping a constructor failure or a failed cast.
     */
    public static ComponentFactory newInstanceOrNull(Class cls) {
        try {
            Constructor constructor;
            try {
                constructor = cls.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                ErrorLogger.fail(HashUtil.withPrefix(cls, "Cannot create an instance of "), e);
                return null;
            }
            if (!Modifier.isPublic(constructor.getModifiers())) {
                ErrorReporter.report(HashUtil.withPrefix(cls, "Cannot create an instance of "));
                return null;
            }
            try {
                Object newInstance = constructor.newInstance(null);
                newInstance.getClass();
                return (ComponentFactory) newInstance;
            } catch (IllegalAccessException e2) {
                ErrorLogger.fail(HashUtil.withPrefix(cls, "Cannot create an instance of "), e2);
                return null;
            } catch (InstantiationException e3) {
                ErrorLogger.fail(HashUtil.withPrefix(cls, "Cannot create an instance of "), e3);
                return null;
            }
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * Returns a fixed value for each listed level. Levels 6 and 18 share 768000, and levels 8 and
     * 30 share 2250000. Any other level, such as 13, 19 or 21 through 29, returns -2147483647,
     * which is one above Integer.MIN_VALUE.
     */
    public static int getMaxBitrate(int level) {
        switch (level) {
            case 5:
                return 80000;
            case 6:
                return 768000;
            case 7:
                return 192000;
            case 8:
                return 2250000;
            case 9:
                return 40000;
            case 10:
                return 100000;
            case 11:
                return 16000;
            case 12:
                return 7000;
            case 14:
                return 3062500;
            case 15:
                return 8000;
            case 16:
                return 256000;
            case 17:
                return 336000;
            case 18:
                return 768000;
            case 20:
                return 63750;
            case 30:
                return 2250000;
            default:
                return -2147483647;
        }
    }

    /**
     * Throws th unchanged without declaring it. T is inferred as RuntimeException at call sites
     * and the cast is erased at run time, so checked exceptions pass through. It never returns;
     * callers write throw rethrowUnchecked(...) so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Throws an ArgumentFailure carrying msg when condition is false. The message is the first
     * argument and the condition the second.
     */
    public static void checkArgument(String msg, boolean condition) throws ArgumentFailure {
        if (!condition) {
            throw ArgumentFailure.create(null, msg);
        }
    }

    /**
     * Uses double-checked locking. The fast path reads the volatile field once without a lock, and
     * the second read inside the lock stops two racing threads from each creating a SharedCache.
     */
    public static SharedCache getInstance() {
        SharedCache cache = sharedInstance;
        if (cache == null) {
            synchronized (CommonUtils.class) {
                cache = sharedInstance;
                if (cache == null) {
                    cache = new SharedCache();
                    sharedInstance = cache;
                }
            }
        }
        return cache;
    }

    /**
     * Registers an already built LibraryVersion as a type-1 component whose factory is handed that
     * prebuilt instance. Unlike createComponentWithContext, it declares no Context requirement.
     */
    public static ComponentDefinition createLibraryVersionComponent(String str, String str2) {
        LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        ComponentBuilder builder = ComponentDefinition.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion, 0);
        return builder.build();
    }

    /**
     * Closes sqliteStatement after work that may have failed with th. When th is set, closing goes
     * through closeResource, and any close failure is added to th as suppressed so th stays the
     * primary error. When th is null, the object is released by its type: close for AutoCloseable,
     * shutdown for executors, recycle for TypedArray, release for the two media classes, and
     * reportUnknownCloseable for anything else. A null sqliteStatement does nothing.
     */
    public static final void closeSafely(SqliteStatement sqliteStatement, Throwable th) {
        try {
            if (sqliteStatement != null) {
                if (th != null) {
                    try {
                        ExceptionUtil.closeResource(sqliteStatement);
                        return;
                    } catch (Throwable th2) {
                        Closeables.addSuppressed(th, th2);
                        return;
                    }
                }
                if (sqliteStatement instanceof AutoCloseable) {
                    sqliteStatement.close();
                } else if (sqliteStatement instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) sqliteStatement;
                    // The common ForkJoinPool is skipped because shutting it down has no effect.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        if (!isTerminated) {
                            executorService.shutdown();
                            boolean win = false;
                            // Waits in one-day slices until the executor terminates. The first
                            // interrupt switches to shutdownNow and later interrupts are ignored.
                            // After the loop the interrupt flag is restored so the caller still
                            // sees it.
                            while (!isTerminated) {
                                try {
                                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (!win) {
                                        executorService.shutdownNow();
                                        win = true;
                                    }
                                }
                            }
                            if (win) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (sqliteStatement instanceof TypedArray) {
                    ((TypedArray) sqliteStatement).recycle();
                } else if (sqliteStatement instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) sqliteStatement).release();
                } else if ((Object) sqliteStatement instanceof MediaDrm) {
                    ((MediaDrm) (Object) sqliteStatement).release();
                } else {
                    Fallbacks.reportUnknownCloseable();
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrowUnchecked(undeclared$);
        }
    }

    /**
     * Composable profile header. When the change bits allow a skip, the group is skipped.
     * Otherwise it remembers a float state and a visibility state derived from the theme defaults
     * and a 200 dp offset in pixels, then runs an effect keyed on whether the header is collapsed.
     * The scrim alpha animates to 1 when visible and 0 when hidden, and all these states go to the
     * content lambda inside a full-size surface on the theme background. The restart lambda calls
     * this function again with the same arguments on recomposition.
     */
    public static final void ProfileHeader(ProfileState profileState, CoroutineScopeMarker content, CoroutineScopeMarker onAction, Modifier2 modifier, Composer composer, int changed) {
        profileState.getClass();
        content.getClass();
        onAction.getClass();
        composer.startGroup(-845471943);
        // ORs in the change bits of profileState (4 if changed, else 2) and of content (32 or 16).
        // 0xc00 is always set.
        int nextSlot = changed | (composer.changed(profileState) ? 4 : 2) | (composer.changedInstance(content) ? 32 : 16) | 0xc00;
        boolean collapsed = false;
        Modifier2 modifier2;
        if (composer.shouldExecute(nextSlot & 1, (nextSlot & 0x493) != 1170)) {
            RateBucket rateBucket = ThemeDefaults.rememberThemeDefaults(composer);
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            Object value = composer.rememberedValue();
            float hiddenAlpha = 0.0f;
            EmptyMarker empty = ComposerDefaults.EMPTY;
            if (value == empty) {
                value = androidx.compose.runtime.d.j(new FloatState(0.0f));
                composer.updateRememberedValue(value);
            }
            LazyValue offsetState = (LazyValue) value;
            // This is 200 dp in pixels. The derived visibility state below is rebuilt whenever
            // this pixel value changes, for example after a density change.
            int maxOffset = density.toPx(200.0f);
            boolean changed2 = composer.changed(maxOffset);
            Object value2 = composer.rememberedValue();
            if (changed2 || value2 == empty) {
                value2 = androidx.compose.runtime.d.d(new ScrimSource(rateBucket, maxOffset, 1));
                composer.updateRememberedValue(value2);
            }
            State visibleState = (State) value2;

            ProfileHeaderExpandable expandable;
            if (profileState instanceof ProfileHeaderExpandable) {
                expandable = (ProfileHeaderExpandable) profileState;
            } else {
                expandable = null;
            }
            // Collapsed is true only for expandable states whose header is hidden; other state
            // types never collapse.
            if (expandable != null && !(Boolean) visibleState.getValue()) {
                collapsed = true;
            }
            Boolean b = collapsed;
            boolean changed3 = composer.changed(collapsed);
            Object value3 = composer.rememberedValue();
            // The effect action is recreated when collapsed flips, and launchEffect, keyed on the
            // same Boolean, runs it again for the new value.
            if (changed3 || value3 == empty) {
                value3 = new ScrimClickAction(onAction, collapsed, null, 1);
                composer.updateRememberedValue(value3);
            }
            CoroutineDelays.launchEffect(composer, b, (Function2) value3);
            State animatedScrim = Animations.animatedFloat(((Boolean) visibleState.getValue()).booleanValue() ? 1.0f : hiddenAlpha, null, "profileHeaderScrim", composer, 3072, 22);
            Surface2.layout(
                    ObjectEquality.background(SizeModifiers.FILL_MAX_SIZE, ((AppTheme) composer.consume(LocalAppTheme.KEY)).colors.background, ShapeDefaults.DEFAULT),
                    null,
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    new NoBorder(),
                    Composables.composableLambda(-1844155382, new ProfileHeaderContent(profileState, content, rateBucket, expandable, density, offsetState, animatedScrim, visibleState), composer),
                    composer,
                    805306368,
                    254
            );
            // On the executed path the restart lambda gets the default modifier; on the skipped
            // path it keeps the passed one.
            modifier2 = ModifierCompanion.DEFAULT;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }

        // endRestartGroup returns null when no restart scope is needed. Otherwise the updater
        // captures the arguments so this header can be recomposed on its own.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updater = new ProfileHeaderRestart(profileState, content, onAction, modifier2, changed, 5);
        }
    }

    public static final boolean isSecondBitSet(long j) {
        return (j & 2L) != 0L;
    }

    public static final long getVisibleOffset(InputItem tuple, boolean directionAware) {
        long result = OffsetMath.computeOffset(tuple.position, tuple.previousPosition);
        return (directionAware || !tuple.isConsumed()) ? result : 0L;
    }

    /**
     * Walks the layout node's modifier chain from the head, looking for the first FocusTargetNode
     * that carries kind bit 8 and descending into delegating nodes. The aggregateKinds check ends
     * the walk once no later node carries the bit. A FocusTargetNode must be found; otherwise
     * targetNode stays null and getClass throws NullPointerException. The result wraps that
     * target's node, isForReuse, the layout node, and its configuration or a new empty FocusState.
     */
    public static final SemanticsNode createSemanticsNode(LayoutNode layoutNode, boolean isForReuse) {
        ModifierNode head = (ModifierNode) layoutNode.nodes.head;
        // node kind bit looked for in the chain
        int kindMask = 8;
        ModifierNode targetNode = null;
        if ((head.aggregateKinds & kindMask) != 0) {
            ModifierNode currentBuffer = head;
            outer:
            while (currentBuffer != null) {
                if ((currentBuffer.kinds & kindMask) != 0) {
                    ModifierNode childCandidate = currentBuffer;
                    ModifierList nestedChildren = null;
                    while (childCandidate != null) {
                        if (childCandidate instanceof FocusTargetNode) {
                            targetNode = childCandidate;
                            break outer;
                        }
                        // A delegating node's delegates that carry the bit are visited
                        // depth-first. If there is only one, it becomes the next candidate
                        // directly. If there are several, all are pushed on nestedChildren and
                        // taken off one at a time.
                        if ((childCandidate.kinds & kindMask) != 0 && (childCandidate instanceof DelegatingNode)) {
                            int subIndex = 0;
                            DelegatingNode delegatingNode = (DelegatingNode) childCandidate;
                            for (ModifierNode child = delegatingNode.delegate; child != null; child = child.child) {
                                if ((child.kinds & kindMask) != 0) {
                                    subIndex++;
                                    if (subIndex == 1) {
                                        childCandidate = child;
                                        continue;
                                    }
                                    if (nestedChildren == null) {
                                        nestedChildren = new ModifierList(new ModifierNode[16]);
                                    }
                                    if (childCandidate != null) {
                                        nestedChildren.add(childCandidate);
                                        childCandidate = null;
                                    }
                                    nestedChildren.add(child);
                                }
                            }
                            if (subIndex == 1) {
                                continue;
                            }
                        }
                        // Takes the next pending delegate from the stack, continuing the search
                        // under this chain node.
                        childCandidate = NodeVectors.pop(nestedChildren);
                    }
                }
                if ((currentBuffer.aggregateKinds & kindMask) == 0) {
                    break;
                }
                currentBuffer = currentBuffer.child;
            }
        }
        targetNode.getClass();
        ModifierNode focusNode = ((ModifierNode) (FocusTargetNode) targetNode).node;
        FocusState focusState = layoutNode.getConfiguration();
        if (focusState == null) {
            focusState = new FocusState();
        }
        return new SemanticsNode(focusNode, isForReuse, layoutNode, focusState);
    }

    /**
     * Draws a full-width band 24 plus animationProgress tall, filled with a nine-stop gradient of
     * the theme background. The gradient's alpha falls from 0.95 at the start to fully transparent
     * at the end. Bit 2 of changed1 means the caller omitted modifier: the default modifier is
     * then used, and the modifier is not compared for skipping. Example: animationProgress 8 gives
     * a band 32 tall.
     */
    public static final void GradientBackground(float animationProgress, int changed, int changed1, Composer composer, Modifier2 modifier) {
        composer.startGroup(836353518);
        int changedMask = (composer.changed(animationProgress) ? 4 : 2) | changed;
        int params = changed1 & 2;
        Modifier2 targetModifier;
        if (params != 0) {
            changedMask |= 0x30;
        } else {
            changedMask |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(changedMask & 1, (changedMask & 0x13) != 18)) {
            if (params != 0) {
                targetModifier = ModifierCompanion.DEFAULT;
            } else {
                targetModifier = modifier;
            }
            // Stop offsets must stay in ascending order. Alpha drops slowly to 0.8 at the midpoint
            // and then quickly, which gives a soft fade at the far edge.
            NamedIcon[] stops = new NamedIcon[9];
            long baseColor = ((AppTheme) composer.consume(LocalAppTheme.KEY)).colors.background;
            Modifier2 boxed = SizeModifiers.height(SizeModifiers.fillMaxWidth(targetModifier, 1.0f), 24.0f + animationProgress);
            stops[0] = new NamedIcon(0.0f, new ColorValue(ColorValue.withAlpha(0.95f, baseColor)));
            stops[1] = new NamedIcon(0.25f, new ColorValue(ColorValue.withAlpha(0.88f, baseColor)));
            stops[2] = new NamedIcon(0.5f, new ColorValue(ColorValue.withAlpha(0.8f, baseColor)));
            stops[3] = new NamedIcon(0.6f, new ColorValue(ColorValue.withAlpha(0.72f, baseColor)));
            stops[4] = new NamedIcon(0.7f, new ColorValue(ColorValue.withAlpha(0.52f, baseColor)));
            stops[5] = new NamedIcon(0.8f, new ColorValue(ColorValue.withAlpha(0.28f, baseColor)));
            stops[6] = new NamedIcon(0.9f, new ColorValue(ColorValue.withAlpha(0.08f, baseColor)));
            stops[7] = new NamedIcon(0.95f, new ColorValue(ColorValue.withAlpha(0.02f, baseColor)));
            stops[8] = new NamedIcon(1.0f, new ColorValue(ColorValue.TRANSPARENT));
            BoxLayout.render(
                    ObjectEquality.gradientBackground(boxed, LinkMerger.toList(stops), null, 6),
                    composer,
                    0
            );
        } else {
            composer.skipToGroupEnd();
            targetModifier = modifier;
        }
        ScopeUpdate updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updater = new GradientRestart(animationProgress, changed, changed1, targetModifier);
        }
    }

    /**
     * Draws the end marker of a progress track. drawSize packs the width as a float in the high 32
     * bits and the height in the low 32 bits. The marker size is the smaller of the stroke width
     * and cornerRadius in pixels, and the marker is pushed right of the filled part plus length,
     * shrinking by the overlap. Example: width 100, progress 0.9, length 4, stroke 8 and corner 6
     * px give size 6, inset 2, start 92 and minStart 94, so the size becomes 4 and start becomes
     * 94. Cap 1 draws a circle; other caps draw a square centered vertically.
     */
    public static final void drawStopIndicator(DrawScope drawScope, float progress, long drawSize, float cornerRadius, float length, BorderStroke strokeStyle, long angleOffset) {
        float indicatorSize = Math.min(strokeStyle.width, drawScope.toPx(cornerRadius));
        float strokeWidth = strokeStyle.width;
        // The quarter-stroke inset applies only when the corner radius, not the stroke width, set
        // the size.
        float inset = indicatorSize == strokeWidth ? 0.0f : strokeWidth / 4.0f;
        int widthBits = (int) (drawSize >> 32);
        float start = Float.intBitsToFloat(widthBits) - indicatorSize - inset;
        float minStart = Float.intBitsToFloat(widthBits) * progress + length;
        // shrink the indicator so it does not overlap the progress part
        if (start <= minStart) {
            indicatorSize = Math.max(0.0f, indicatorSize - (minStart - start));
            start = minStart;
        }
        // A marker fully covered by the progress part draws nothing.
        if (indicatorSize > 0.0f) {
            if (strokeStyle.cap == 1) {
                float radius = indicatorSize / 2.0f;
                float midHeight = Float.intBitsToFloat((int) (drawSize & 4294967295L)) / 2.0f;
                DrawUtils.drawArcSegment(drawScope, angleOffset, radius,
                        (long) Float.floatToRawIntBits(start + radius) << 32 | Float.floatToRawIntBits(midHeight) & 4294967295L, null,
                        120);
                return;
            }
            float top = (Float.intBitsToFloat((int) (drawSize & 4294967295L)) - indicatorSize) / 2.0f;
            long startBits = Float.floatToRawIntBits(start);
            DrawUtils.drawRectSegment(drawScope, angleOffset, Float.floatToRawIntBits(top) & 4294967295L | startBits << 32,
                    (long) Float.floatToRawIntBits(indicatorSize) << 32 | Float.floatToRawIntBits(indicatorSize) & 4294967295L, 0.0f, null,
                    120);
        }
    }

    /**
     * Writes each string followed by a single newline (code 10) in TextEncoding.CHARSET, replacing
     * any existing file content. On failure the writer is closed through closeFinally with the
     * error, and the error is rethrown. On success the writer is closed normally, which flushes
     * the buffered text. Every element of list must be a String, or a ClassCastException is
     * thrown.
     */
    public static final void writeLines(File file, List list) throws IOException {
        Charset charset = TextEncoding.CHARSET;
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), charset);
        try {
            for (String line : (List<String>) list) {
                writer.write(line);
                writer.write(10);
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(writer, e);
            }
        }
        writer.close();
    }

    /**
     * Parses one whole pssh box. The layout is a 4-byte size, a 4-byte type, a 4-byte
     * version-and-flags word, a 16-byte system id, then for version 1 a key id count and 16-byte
     * key ids, then a 4-byte data size and the data. Returns null, with a log message, when the
     * buffer is under 32 bytes, a size disagrees with the buffer, the type is wrong or the version
     * is above 1. Example: a version-0 box with 8 data bytes must be exactly 40 bytes long.
     */
    public static PsshAtom parsePsshAtom(byte[] atom) {
        ByteReader reader = new ByteReader(atom);
        // 32 bytes is the smallest version-0 box, one with empty data.
        if (reader.limit < 32) {
            return null;
        }
        reader.setPosition(0);
        int bytesLeft = reader.bytesLeft();
        int advertisedSize = reader.readInt();
        // The buffer must hold exactly one box; trailing or missing bytes are rejected.
        if (advertisedSize != bytesLeft) {
            Logger.warn("PsshAtomUtil", "Advertised atom size (" + advertisedSize + ") does not match buffer size: " + bytesLeft);
            return null;
        }
        int atomType = reader.readInt();
        // 'pssh' box type
        if (atomType != 1886614376) {
            Diagnostics.logInt(atomType, "Atom type is not pssh: ", "PsshAtomUtil");
            return null;
        }
        int version = PsshVersion.fromInt(reader.readInt());
        if (version > 1) {
            Diagnostics.logInt(version, "Unsupported pssh version: ", "PsshAtomUtil");
            return null;
        }
        UUID uuid = new UUID(reader.readLong(), reader.readLong());
        UUID[] keyIds;
        // Key ids exist only in version 1; for version 0 keyIds stays null in the result.
        if (version == 1) {
            int keyIdCount = reader.readUnsignedInt();
            keyIds = new UUID[keyIdCount];
            for (int i = 0; i < keyIdCount; i++) {
                keyIds[i] = new UUID(reader.readLong(), reader.readLong());
            }
        } else {
            keyIds = null;
        }
        int dataSize = reader.readUnsignedInt();
        int remaining = reader.bytesLeft();
        // The data must run exactly to the end of the buffer.
        if (dataSize != remaining) {
            Logger.warn("PsshAtomUtil", "Atom data size (" + dataSize + ") does not match the bytes left: " + remaining);
            return null;
        }
        byte[] data = new byte[dataSize];
        reader.readBytes(data, 0, dataSize);
        return new PsshAtom(uuid, version, data, keyIds);
    }

    /**
     * Reads source once and returns the value only if it is a ValueHolder, otherwise null.
     * getValueOrZero then maps that null to 0.
     */
    public static final ValueHolder findValueHolder(ValueSource source) {
        Object value = source.read();
        if (value instanceof ValueHolder) {
            return (ValueHolder) value;
        }
        return null;
    }

    public static final float getValueOrZero(ValueHolder floatData) {
        if (floatData != null) {
            return floatData.value;
        }
        return 0.0f;
    }

    /**
     * Appends one ShadowElement to the chain. The parameters are passed in a different order:
     * alpha, elevation, spread and blurRadius come first, then the two offsets, the brushes and
     * the strokes.
     */
    public static final Modifier2 applyShadow(Modifier2 modifier, BrushSpec brushSpec, BrushSpec secondaryBrush, BrushSpec strokeBrush, BrushSpec fillBrush, long dx, long dy, BorderStroke innerStroke, BorderStroke outerStroke, float alpha, float blurRadius, float elevation, float spread) {
        return modifier.then(new ShadowElement(alpha, elevation, spread, blurRadius, dx, dy, brushSpec, secondaryBrush, strokeBrush, fillBrush, innerStroke, outerStroke));
    }

    public static final boolean isSameModel(long j, long j2) {
        return j == j2;
    }

    public static final Modifier2 applyColorFilter(Modifier2 modifier, DispatchFunction2 colorFilter) {
        return modifier.then(new NodeElement(colorFilter));
    }

    /**
     * True only on the frame a press starts (not pressed before, pressed now), and only while the
     * item is unconsumed.
     */
    public static final boolean isOpeningTransition(InputItem tuple) {
        return !tuple.isConsumed() && !tuple.previousPressed && tuple.pressed;
    }

    /**
     * True only on the frame a press ends (pressed before, not now), and only while the item is
     * unconsumed.
     */
    public static final boolean isClosingTransition(InputItem tuple) {
        return !tuple.isConsumed() && tuple.previousPressed && !tuple.pressed;
    }

    /**
     * An alpha of exactly 1 returns the modifier unchanged, which avoids an extra graphics layer.
     * Any other value adds a layer with that alpha.
     */
    public static final Modifier2 applyAlpha(Modifier2 modifier, float alpha) {
        if (alpha == 1.0f) {
            return modifier;
        }
        return Dispatcher.graphicsLayer(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 1044475);
    }

    /**
     * Writes the layout that parsePsshAtom reads. Without key ids it emits a version-0 box of 32
     * bytes plus the data length. With key ids the size comes from computePsshSize and a version-1
     * header word is written. Null data and empty data both write a zero data size. Example: no
     * key ids and 8 data bytes give a 40-byte array whose first int is 40.
     */
    public static byte[] buildPsshAtom(UUID uuid, UUID[] keyIds, byte[] data) {
        int size;
        if (data != null) {
            size = data.length + 32;
        } else {
            size = 32;
        }
        if (keyIds != null) {
            size = SizeMath.computePsshSize(keyIds.length, 16, 4, size);
        }
        ByteBuffer buffer = ByteBuffer.allocate(size);
        buffer.putInt(size);
        buffer.putInt(1886614376);
        // version 1 header when key ids are present
        buffer.putInt(keyIds != null ? 0x01000000 : 0);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        if (keyIds != null) {
            buffer.putInt(keyIds.length);
            for (UUID keyId : keyIds) {
                buffer.putLong(keyId.getMostSignificantBits());
                buffer.putLong(keyId.getLeastSignificantBits());
            }
        }
        if (data != null && data.length != 0) {
            buffer.putInt(data.length);
            buffer.put(data);
        } else {
            buffer.putInt(0);
        }
        return buffer.array();
    }

    /**
     * Compares j against four fixed packed model values in turn; any other value returns
     * "Unknown".
     */
    public static String getColorSpaceName(long j) {
        return isSameModel(j, 12884901888L) ? "Rgb" : isSameModel(j, 12884901889L) ? "Xyz" : isSameModel(j, 12884901890L) ? "Lab" : isSameModel(j, 17179869187L) ? "Cmyk" : "Unknown";
    }

    /**
     * Same press-start test as isOpeningTransition, but it ignores consumption, so a consumed item
     * still counts.
     */
    public static final boolean isOpeningOrOpen(InputItem tuple) {
        return !tuple.previousPressed && tuple.pressed;
    }

    /**
     * j holds x in the high 32 bits and y in the low 32 bits, both as floats. Equal halves print
     * one value as circular; different halves print both as elliptical.
     */
    public static String cornerRadiusToString(long j) {
        if (Float.intBitsToFloat((int) (j >> 32)) == Float.intBitsToFloat((int) (j & 4294967295L))) {
            return StringUtils.concat3("CornerRadius.circular(", MediaSource.formatFloat(Float.intBitsToFloat((int) (j >> 32))), ")");
        }
        return StringUtils.concat5("CornerRadius.elliptical(", MediaSource.formatFloat(Float.intBitsToFloat((int) (j >> 32))), ", ", MediaSource.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))), ")");
    }

    /**
     * Same press-end test as isClosingTransition, but it ignores consumption.
     */
    public static final boolean isClosingOrClosed(InputItem tuple) {
        return tuple.previousPressed && !tuple.pressed;
    }

    public static final Modifier2 applyBorder(Modifier2 modifier, BrushSpec brushSpec, CoroutineScopeMarker onAction, long outerCornerRadius, long borderColor, BorderStroke strokeStyle, BorderStroke outlineColor, float alpha, float length, float angle, float padding) {
        return modifier.then(new BorderElement(alpha, length, angle, padding, outerCornerRadius, borderColor, brushSpec, onAction, strokeStyle, outlineColor));
    }

    /**
     * input must not be null, since getClass throws NullPointerException before the reader is
     * created. Each call gets its own new ReaderOptions.
     */
    public static final InputReader createInputReader(InputStream input) {
        input.getClass();
        return new InputReader(input, new ReaderOptions());
    }

    public static final boolean isSameBits(long value, long bits) {
        return value == bits;
    }

    public static final boolean isFirstBitSet(long j) {
        return (j & 1L) != 0L;
    }

    /**
     * Reads the float stored in the high 32 bits. The flag bits tested by isFirstBitSet and
     * isSecondBitSet lie in the low half.
     */
    public static final float unpackFloat(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    /**
     * Orders packed values. A value with bit 0 set sorts before one without. Otherwise the
     * high-half floats decide, unless both floats are non-negative and bit 1 differs; then the
     * value with bit 1 set sorts first whatever the floats. Example: floats 3 and 5, with bit 1
     * set only on the 5, give 1 rather than -1.
     */
    public static final int comparePacked(long j, long j2) {
        boolean firstBitSet = isFirstBitSet(j);
        if (firstBitSet != isFirstBitSet(j2)) {
            return firstBitSet ? -1 : 1;
        }
        int result = (int) Math.signum(unpackFloat(j) - unpackFloat(j2));
        if (Math.min(unpackFloat(j), unpackFloat(j2)) < 0.0f || isSecondBitSet(j) == isSecondBitSet(j2)) {
            return result;
        }
        return isSecondBitSet(j) ? -1 : 1;
    }

    /**
     * True when the position lies outside 0..width and 0..height of innerSize, whose halves are
     * integers, while position and padding hold floats. Example: width 100, padding x 10 and type
     * 1 make x 105 inside and x -11 outside; for other types x 105 is outside.
     */
    public static final boolean isOutsideClip(InputItem tuple, long innerSize, long padding) {
        // the padding only widens the bounds for items of type 1
        int axisSign = tuple.type == 1 ? 1 : 0;
        long position = tuple.position;
        float posX = Float.intBitsToFloat((int) (position >> 32));
        float posY = Float.intBitsToFloat((int) (position & 4294967295L));
        float paddingX = Float.intBitsToFloat((int) (padding >> 32)) * axisSign;
        float paddingY = Float.intBitsToFloat((int) (padding & 4294967295L)) * axisSign;
        // The non-short-circuit | evaluates all four comparisons; the result is the same as with
        // ||.
        return posX > (int) (innerSize >> 32) + paddingX | posX < -paddingX | posY < -paddingY
                | posY > (int) (innerSize & 4294967295L) + paddingY;
    }
}
