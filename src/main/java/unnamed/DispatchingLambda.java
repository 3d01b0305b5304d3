/*
 * Packs many unrelated one-argument callbacks into one class. The kind code chosen at construction
 * selects a branch of invoke, and first and second carry the objects that branch captured, cast to
 * the types the branch expects. invoke casts arg the same way, so pairing a kind with objects or
 * an argument of other types fails with ClassCastException when the branch runs. The branches
 * cover drawing and placement, lazy list building, listener cleanup on completion, theming of
 * library-credit views, a cached page or font load, and pusher calls. Most branches return Unit;
 * the rest return a new handle, a load result, or a string.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.aboutlibraries.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import ru.valronor.pusher.ValroNorPusher;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class DispatchingLambda implements CoroutineScopeMarker {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and any other value,
     * including negatives, takes the default card-theming branch.
     */
    public final int kind;

    /**
     * First captured object, whose type depends on kind: for example a ModPageCallback for kind 0
     * or a LayoutNode for kind 4.
     */
    public final Object first;

    /**
     * Second captured object, cast per kind like first. Kind 27 uses it uncast as the observer to
     * register.
     */
    public final Object second;

    /**
     * Stores the three values without checking that they suit kind, so a mismatch only shows up as
     * a cast failure once invoke reaches that branch.
     */
    public DispatchingLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the branch for kind with arg as its single input. Each branch casts arg to its expected
     * type before doing any work, and a null arg passes the cast.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                ModPageCallback callback = (ModPageCallback) this.first;
                ValueWrapper value = (ValueWrapper) this.second;
                Throwable body = (Throwable) arg;
                // The Throwable argument is cast but never read, so the captured value is
                // delivered the same way whether or not a failure was passed in.
                callback.deliver(value);
                return Unit.INSTANCE;
            }
            case 1: {
                SwipeableController swipeable = (SwipeableController) this.first;
                DragState state = (DragState) this.second;
                long result = ((SuccessState) arg).value;
                // A reversed swipe flips the sign of the whole packed offset before an axis
                // component is picked out.
                float scale = swipeable.isReversed() ? -1.0f : 1.0f;
                long dx = VectorMath.scaleOffset(scale, result);
                // The offset packs two floats into one long: a vertical orientation reads the low
                // 32 bits and any other orientation the high 32 bits, and intBitsToFloat turns
                // those bits back into a float. For example, dx = 0x3F800000_40000000 gives 2.0f
                // when vertical and 1.0f otherwise.
                float delta =
                        Float.intBitsToFloat(((int) (swipeable.orientation == Orientation.Vertical ? dx & 4294967295L : dx >> 32)));
                // The anchors turn the relative delta into an absolute offset, which is then
                // written to the drag state.
                float newOffset = swipeable.anchors.offsetBy(delta);
                DragState.setOffset(state, newOffset);
                return Unit.INSTANCE;
            }
            case 2: {
                ViewEvent binding = (ViewEvent) this.first;
                ViewBinding viewBinding = (ViewBinding) this.second;
                CoroutineScope it = (CoroutineScope) arg;
                // Pairs the event binding with a new listener over the view binding and returns
                // them as a Session. The coroutine scope argument is not read.
                ViewBindingListener listener = new ViewBindingListener(viewBinding, 0);
                return new Session(binding, listener);
            }
            case 3: {
                ScrollView2 view = (ScrollView2) this.first;
                PositionProvider provider = (PositionProvider) this.second;
                TokenValue it = (TokenValue) arg;
                // Installs the provider, then refreshes the view, and returns a new
                // ScrollPosition(0). The token argument is ignored.
                view.setPositionProvider(provider);
                view.refresh();
                return new ScrollPosition(0);
            }
            case 4: {
                LayoutNode node = (LayoutNode) this.first;
                Modifier2 other = (Modifier2) this.second;
                Modifier2 modifier = (Modifier2) arg;
                // Combines the incoming modifier with the captured one, calling combine on the
                // incoming modifier, and replaces the node's modifier with the result.
                node.setModifier(modifier.combine(other));
                return Unit.INSTANCE;
            }
            case 5: {
                Canceller canceller = (Canceller) this.first;
                SuspendingLazyHolder holder = (SuspendingLazyHolder) this.second;
                Completion it = (Completion) arg;
                Unit unit = Unit.INSTANCE;
                // Disposes and clears the canceller's handle, then resumes and clears the holder's
                // waiter. Nulling both fields makes a repeated call skip both steps.
                Disposable disposable = canceller.handle;
                if (disposable != null) {
                    disposable.dispose();
                }

                canceller.handle = null;
                Waiter flow = holder.flow;
                if (flow != null) {
                    flow.resume(unit);
                }

                holder.flow = null;
                return unit;
            }
            case 6: {
                BackDispatchHelper helper = (BackDispatchHelper) this.first;
                BackEventData eventData = (BackEventData) this.second;
                TokenValue it = (TokenValue) arg;
                // Dispatches the back event at once and returns a kind-0 KindedLambda over the
                // same helper and event data.
                helper.dispatchBackEvent(eventData);
                return new KindedLambda(0, helper, eventData);
            }
            case 7: {
                AlignmentSpec spec = (AlignmentSpec) this.first;
                Params params2 = (Params) this.second;
                // Places the argument placeable with the captured alignment at 0,0, using the
                // padding from the captured params.
                Placeable.place((Placeable) arg, spec, 0, 0, params2.padding, 4);
                return Unit.INSTANCE;
            }
            case 8: {
                PathHolder path = (PathHolder) this.first;
                DrawStyle style1 = (DrawStyle) this.second;
                DrawScope body = (DrawScope) arg;
                // The existing content is drawn first, so the path stroke is painted on top of it.
                body.drawContent();
                DrawUtils.drawPath$default(body, path, style1, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 9: {
                ShapeHolder holder2 = (ShapeHolder) this.first;
                DrawStyle style2 = (DrawStyle) this.second;
                DrawScope body = (DrawScope) arg;
                body.drawContent();
                // Works like kind 8, except that the path is read from the shape holder each time
                // this runs.
                DrawUtils.drawPath$default(body, holder2.path, style2, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 10: {
                ListenerHolder holder3 = (ListenerHolder) this.first;
                Listener listener2 = (Listener) this.second;
                Throwable it = (Throwable) arg;
                // Unregisters the listener from the holder's owner on completion. The Throwable is
                // not read, so success and failure are handled alike.
                holder3.owner.unregister(listener2);
                return Unit.INSTANCE;
            }
            case 11: {
                String oldValue = (String) this.first;
                CoroutineScopeMarker marker = (CoroutineScopeMarker) this.second;
                String it = (String) arg;
                // Calling getClass throws NullPointerException for a null string before any
                // filtering.
                it.getClass();
                StringBuilder digits =
                        new StringBuilder();

                // Keeps only characters that Character.isDigit accepts, which includes non-ASCII
                // digits. For example, "12-3a4" becomes "1234".
                for (int i = 0, len = it.length(); i < len; i++) {
                    char c = it.charAt(i);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }

                String formatted = StringsUtils.sanitize(6, digits.toString());
                // The marker is called only when the sanitized digits differ from oldValue, so
                // repeating the same input triggers no update.
                if (!formatted.equals(oldValue)) {
                    marker.invoke(formatted);
                }

                return Unit.INSTANCE;
            }
            case 12: {
                ToggleState toggle = (ToggleState) this.first;
                DrawStyle style4 = (DrawStyle) this.second;
                DrawScope body = (DrawScope) arg;
                body.drawContent();
                // Both flags must hold Boolean state values. The rectangle is drawn over the
                // content only while at least one of them is true.
                if (((Boolean) ((StateValue) toggle.flagA).getValue()).booleanValue() ||
                        ((Boolean) ((StateValue) toggle.flagB).getValue()).booleanValue()) {
                    DrawUtils.drawRect$default(body, style4, 0L, 0L, 0.0f, null, 126);
                }

                return Unit.INSTANCE;
            }
            case 13: {
                DatabaseHolder holder4 = (DatabaseHolder) this.first;
                OpenCallback callback2 = (OpenCallback) this.second;
                SqliteConnection connection3 = (SqliteConnection) arg;
                // Rejects a null connection before forwarding it, with the captured callback, to
                // the database's onOpen.
                connection3.getClass();
                holder4.database.onOpen(connection3, callback2);
                return Unit.INSTANCE;
            }
            case 14: {
                MonitorHolder holder5 = (MonitorHolder) this.first;
                SubscriptionState subscription = (SubscriptionState) this.second;
                IOException e = (IOException) arg;
                e.getClass();
                // The release runs while holding the holder's monitor, so it cannot interleave
                // with other code that synchronizes on the same holder. A null exception is
                // rejected first by getClass.
                synchronized (holder5) {
                    subscription.release();
                }

                return Unit.INSTANCE;
            }
            case 15: {
                TypeSwitchWrapper wrapper = (TypeSwitchWrapper) this.first;
                ListDeliverer deliverer = (ListDeliverer) this.second;
                List it = (List) arg;
                // Hands the list and both captured objects to the static deliver without
                // inspecting them.
                ListDeliverer.deliver(wrapper, deliverer, it);
                return Unit.INSTANCE;
            }
            case 16: {
                ItemsHolder holder6 = (ItemsHolder) this.first;
                CoroutineScopeMarker marker2 = (CoroutineScopeMarker) this.second;
                LazyListBuilder lazyListBuilder = (LazyListBuilder) arg;
                lazyListBuilder.getClass();
                // Adds one lazy item per element of items, built from key, type and content
                // factories over the same list, and counted from the list size at this moment.
                List items = holder6.items;
                MultiCaseFunction key = new MultiCaseFunction(13);
                int count = items.size();

                lazyListBuilder.items(
                        count,
                        new LazyItemsFactory(7, key, items),
                        new ItemTypes(items, 3),
                        new ComposableBlock(
                                802480018, true, new ItemContent(items, marker2, holder6)));

                // The loader item is added after all list items, so when shown it always comes
                // last.
                if (holder6.showLoader) {
                    LazyListBuilder.item(lazyListBuilder, "pagination_loader", LazyItemSpec.LOADER, 2);
                }

                return Unit.INSTANCE;
            }
            case 17: {
                ModPageCallback callback3 = (ModPageCallback) this.first;
                PageState state2 = (PageState) this.second;
                Throwable body = (Throwable) arg;
                // Works like kind 0, but delivers the captured PageState. The Throwable is
                // ignored.
                callback3.deliver(state2);
                return Unit.INSTANCE;
            }
            case 18: {
                ChannelLoader loader = (ChannelLoader) this.first;
                FetchRequest request2 = (FetchRequest) this.second;
                CoroutineScopeMarker marker3 = (CoroutineScopeMarker) arg;
                // Takes the repository, dispatcher and fallback loader from the channel loader. A
                // null repository fails right away at getClass.
                Repository repository = loader.repository;
                Dispatcher dispatcher = loader.dispatcher;
                FallbackLoader fallbackLoader = loader.fallback;
                repository.getClass();
                Source source = request2.source;

                Object result;

                // Only a ListSource goes through the cached-item lookup below. Any other source,
                // including null, leaves result null and falls through to the font path.
                if (source instanceof ListSource) {
                    List items = ((ListSource) source).items;
                    Anchor anchor = request2.anchor;
                    int mode = request2.mode;

                    // Exact anchor matches are preferred.
                    List shortItems = new ArrayList(items.size());
                    // Collects items whose key equals the anchor, but only in mode 0. In any other
                    // mode this list stays empty, and the nearest-anchor search below runs.
                    for (int i = 0; i < items.size(); i++) {
                        Object item = items.get(i);
                        if (Objects2.equal(((RequestBody) item).key, anchor) && mode == 0) {
                            shortItems.add(item);
                        }
                    }

                    // With no exact match, the items are filtered by mode. That keeps every item
                    // in mode 0 and none otherwise.
                    if (shortItems.isEmpty()) {
                        List newItems = new ArrayList(items.size());
                        for (int i = 0; i < items.size(); i++) {
                            Object item = items.get(i);
                            ((RequestBody) item).getClass();
                            if (mode == 0) {
                                newItems.add(item);
                            }
                        }

                        // If the mode filter kept nothing, the full list is searched instead. An
                        // empty item list stays empty either way.
                        List lastItems = !newItems.isEmpty() ? newItems : items;
                        int target = anchor.value;

                        // Otherwise the closest anchor is chosen, searching downward or upward
                        // depending on where the requested anchor lies.
                        if (anchor.compareTo(Anchor.MIN) < 0) {
                            // For an anchor below MIN, the scan tracks the largest key under
                            // target and the smallest key at or above it, and a key equal to
                            // target ends the scan at once. The lower key wins. For example,
                            // target 3 with keys 1, 5, 2 picks 2.
                            Anchor maxAnchor = null;
                            Anchor minAnchor = null;
                            for (int i = 0; i < lastItems.size(); i++) {
                                Anchor k = ((RequestBody) lastItems.get(i)).key;
                                int value = k.value;
                                if (Objects2.compare(value, target) < 0) {
                                    if (maxAnchor == null || Objects2.compare(value, maxAnchor.value) > 0) {
                                        maxAnchor = k;
                                    }
                                } else {
                                    if (Objects2.compare(value, target) <= 0) {
                                        maxAnchor = k;
                                        minAnchor = maxAnchor;
                                        break;
                                    }
                                    if (minAnchor == null || Objects2.compare(value, minAnchor.value) < 0) {
                                        minAnchor = k;
                                    }
                                }
                            }

                            // The nearest key above target is used only when no key lies below it.
                            if (maxAnchor == null) {
                                maxAnchor = minAnchor;
                            }

                            // Keeps every item whose key equals the chosen anchor, so items
                            // sharing that key are all passed on.
                            shortItems = new ArrayList(lastItems.size());
                            for (int i = 0; i < lastItems.size(); i++) {
                                Object item = lastItems.get(i);
                                if (Objects2.equal(((RequestBody) item).key, maxAnchor)) {
                                    shortItems.add(item);
                                }
                            }
                        } else if (anchor.compareTo(Anchor.MAX) > 0) {
                            // For an anchor above MAX, the scan is the same, but the nearest key
                            // at or above target wins, and the lower key is used only when none is
                            // higher. For example, target 3 with keys 1, 5, 2 picks 5.
                            Anchor maxAnchor2 = null;
                            Anchor minAnchor2 = null;
                            for (int i = 0; i < lastItems.size(); i++) {
                                Anchor k2 = ((RequestBody) lastItems.get(i)).key;
                                int value = k2.value;
                                if (Objects2.compare(value, target) < 0) {
                                    if (maxAnchor2 == null || Objects2.compare(value, maxAnchor2.value) > 0) {
                                        maxAnchor2 = k2;
                                    }
                                } else {
                                    if (Objects2.compare(value, target) <= 0) {
                                        maxAnchor2 = k2;
                                        minAnchor2 = maxAnchor2;
                                        break;
                                    }
                                    if (minAnchor2 == null || Objects2.compare(value, minAnchor2.value) < 0) {
                                        minAnchor2 = k2;
                                    }
                                }
                            }

                            if (minAnchor2 != null) {
                                maxAnchor2 = minAnchor2;
                            }

                            shortItems = new ArrayList(lastItems.size());
                            for (int i = 0; i < lastItems.size(); i++) {
                                Object item = lastItems.get(i);
                                if (Objects2.equal(((RequestBody) item).key, maxAnchor2)) {
                                    shortItems.add(item);
                                }
                            }
                        } else {
                            // For an anchor between MIN and MAX, the search prefers the upper key,
                            // like the branch above, but only considers keys whose value is at
                            // most MAX.value.
                            Anchor maxAnchor3 = null;
                            Anchor minAnchor3 = null;
                            for (int i = 0; i < lastItems.size(); i++) {
                                Anchor k3 = ((RequestBody) lastItems.get(i)).key;
                                if (Objects2.compare(k3.value, Anchor.MAX.value) <= 0) {
                                    int value = k3.value;
                                    if (Objects2.compare(value, target) < 0) {
                                        if (maxAnchor3 == null || Objects2.compare(value, maxAnchor3.value) > 0) {
                                            maxAnchor3 = k3;
                                        }
                                    } else {
                                        if (Objects2.compare(value, target) <= 0) {
                                            maxAnchor3 = k3;
                                            minAnchor3 = maxAnchor3;
                                            break;
                                        }
                                        if (minAnchor3 == null || Objects2.compare(value, minAnchor3.value) < 0) {
                                            minAnchor3 = k3;
                                        }
                                    }
                                }
                            }

                            if (minAnchor3 != null) {
                                maxAnchor3 = minAnchor3;
                            }

                            shortItems = new ArrayList(lastItems.size());
                            for (int i = 0; i < lastItems.size(); i++) {
                                Object item = lastItems.get(i);
                                if (Objects2.equal(((RequestBody) item).key, maxAnchor3)) {
                                    shortItems.add(item);
                                }
                            }

                            // When the bounded search selected no items, the upward-preferring
                            // search is repeated over keys at or above MAX instead.
                            if (shortItems.isEmpty()) {
                                Anchor lowerBound = Anchor.MAX;
                                Anchor maxAnchor4 = null;
                                Anchor minAnchor4 = null;
                                for (int i = 0; i < lastItems.size(); i++) {
                                    Anchor k4 = ((RequestBody) lastItems.get(i)).key;
                                    if (lowerBound == null || Objects2.compare(k4.value, lowerBound.value) >= 0) {
                                        int value = k4.value;
                                        if (Objects2.compare(value, target) < 0) {
                                            if (maxAnchor4 == null || Objects2.compare(value, maxAnchor4.value) > 0) {
                                                maxAnchor4 = k4;
                                            }
                                        } else {
                                            if (Objects2.compare(value, target) <= 0) {
                                                maxAnchor4 = k4;
                                                minAnchor4 = maxAnchor4;
                                                break;
                                            }
                                            if (minAnchor4 == null || Objects2.compare(value, minAnchor4.value) < 0) {
                                                minAnchor4 = k4;
                                            }
                                        }
                                    }
                                }

                                if (minAnchor4 != null) {
                                    maxAnchor4 = minAnchor4;
                                }

                                shortItems = new ArrayList(lastItems.size());
                                for (int i = 0; i < lastItems.size(); i++) {
                                    Object item = lastItems.get(i);
                                    if (Objects2.equal(((RequestBody) item).key, maxAnchor4)) {
                                        shortItems.add(item);
                                    }
                                }
                            }
                        }
                    }

                    // Walks the chosen items in order, looking up each one's cache entry. Items
                    // with no entry go into missing, entries holding null are skipped, and the
                    // first non-null cached value ends the walk.
                    List remaining = shortItems;
                    FetchRequestBuilder builder = repository.builder;
                    int size = remaining.size();
                    List missing = null;
                    int index = 0;
                    while (true) {
                        NamedIcon load;
                        if (index < size) {
                            RequestBody element = (RequestBody) remaining.get(index);
                            element.getClass();
                            builder.getClass();
                            dispatcher.getClass();
                            KeyHolder keyHolder = new KeyHolder(element);
                            CacheEntry entry;
                            // The cache read and the getOrCreate fallback both happen under
                            // builder.lock, so other users of that lock see them as one step.
                            synchronized (builder.lock) {
                                entry = (CacheEntry) ((CacheMap) builder.cache).get(keyHolder);
                                if (entry == null) {
                                    entry = (CacheEntry) ((CacheStore) builder.store).getOrCreate(keyHolder);
                                }
                            }

                            if (entry == null) {
                                if (missing == null) {
                                    missing = ListUtils.mutableListOf(new RequestBody[]{element});
                                } else {
                                    missing.add(element);
                                }
                                index++;
                                continue;
                            }

                            Object cached = entry.value;
                            if (cached == null) {
                                index++;
                                continue;
                            }

                            // The first usable cached value is resolved with the request's extra,
                            // anchor and mode, and is paired with any items found missing before
                            // it.
                            Object fetched = CacheResolver.resolve(request2.extra, cached, element, request2.anchor, request2.mode);
                            load = new NamedIcon(missing, fetched);
                        } else {
                            // No item produced a usable value, so the fallback loader builds the
                            // page, still paired with whatever was missing.
                            Object deferrable = fallbackLoader.invoke(request2);
                            load = new NamedIcon(missing, deferrable);
                        }

                        List pending = (List) load.first;
                        Object page = load.second;
                        // With no missing items the page is complete and is returned directly. For
                        // example, items A without an entry and B with a cached value give missing
                        // [A], so a loading action is launched instead.
                        if (pending == null) {
                            result = new LoadResult(page, true);
                            break;
                        }

                        // Starts an ActionHandler over the missing items, the page and the request
                        // in the repository's scope with the UNDISPATCHED start mode, and returns
                        // a PendingLoad that wraps the action.
                        FetchRequestBuilder requestBuilder = repository.builder;
                        ActionHandler action = new ActionHandler(
                                pending, page, request2,
                                requestBuilder, marker3, dispatcher
                        );
                        LaunchUtils.launch$default(
                                repository.scope, null,
                                CoroutineStart.UNDISPATCHED, new ActionBlock(action, null, 6), 1);
                        result = new PendingLoad(action);
                        break;
                    }
                } else {
                    result = null;
                }

                // Reached only for non-list sources, because the list path always sets a result. A
                // null or EmptySource loads the default typeface, file and resource sources load
                // their own, and any other source type is unsupported.
                if (result == null) {
                    FontLoader fontLoader = (FontLoader) loader.holder.loader;
                    Source fontSource = request2.source;
                    int mode = request2.mode;
                    Anchor anchor = request2.anchor;

                    Typeface typeface = null;
                    boolean supported = true;
                    if (fontSource != null && !(fontSource instanceof EmptySource)) {
                        if (fontSource instanceof FileSource) {
                            typeface = fontLoader.loadFile((FileSource) fontSource, anchor, mode);
                        } else if (fontSource instanceof ResourceSource) {
                            // A resource source already holds its Typeface, so it is read directly
                            // without calling the font loader.
                            typeface = (Typeface) ((ResourceSource) fontSource).holder.value;
                        } else {
                            supported = false;
                        }
                    } else {
                        typeface = fontLoader.loadDefault(anchor, mode);
                    }

                    if (supported) {
                        result = new LoadResult(typeface, true);
                    } else {
                        // An unsupported source is reported through IllegalStateHandler, and the
                        // result stays null.
                        IllegalStateHandler.report("Could not load font");
                        result = null;
                    }
                }

                return result;
            }
            case 19: {
                PusherHandle handle = (PusherHandle) this.first;
                Function2 callback = (Function2) this.second;
                // Fetches channels for the argument string through the imported pusher class's
                // static helper, passing along the captured handle and callback, and returns
                // whatever that helper returns.
                return ValroNorPusher.fetchChannelsAsync(handle, (String) arg, callback);
            }
            case 20:
                // Sends an identify call with the captured handle, the captured string, and then
                // the argument string.
                return ValroNorPusher.sendIdentify((PusherHandle) this.first, (String) this.second, (String) arg);
            case 21: {
                PremiumGamesContent content = (PremiumGamesContent) this.first;
                CoroutineScopeMarker marker4 = (CoroutineScopeMarker) this.second;
                LazyListBuilder item1 = (LazyListBuilder) arg;
                item1.getClass();

                // A title item always comes first. The ad banner follows only for non-premium
                // content, and after that comes one item per game.
                LazyListBuilder.item(item1, "title", AnimationUtils2.TITLE, 2);
                if (!content.isPremium) {
                    LazyListBuilder.item(item1, "ad_banner", AnimationUtils2.AD_BANNER, 2);
                }

                List games = content.games;
                MultiCaseFunction key = new MultiCaseFunction(24);
                int count = games.size();
                item1.items(
                        count,
                        new LazyItemsFactory(8, key, games),
                        new ItemTypes(games, 4),
                        new ComposableBlock(802480018, true,
                                new GamesItems(
                                        games, marker4, 0
                                ))
                );

                return Unit.INSTANCE;
            }
            case 22: {
                HandlerHolder handler = (HandlerHolder) this.first;
                RunnableTask runnable = (RunnableTask) this.second;
                Throwable it4 = (Throwable) arg;
                // Removes the pending runnable from the handler on completion, whether or not a
                // Throwable is passed.
                handler.handler.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 23: {
                AppConfig config = (AppConfig) this.first;
                AppConfig request = (AppConfig) this.second;
                PagingResult paging = (PagingResult) arg;
                // A startIndex of -1 marks config as unset, so only the first page's range start
                // is recorded, while request.startIndex always moves past the end of the latest
                // range. For example, range 20..39 on a fresh config sets config.startIndex to 20
                // and request.startIndex to 40.
                if (config.startIndex == -1) {
                    config.startIndex = ((PagedResult) paging).range().first;
                }

                request.startIndex = ((PagedResult) paging).range().last + 1;
                return "";
            }
            case 24: {
                AboutViews views = (AboutViews) this.first;
                Context context = (Context) this.second;
                TypedArray attributes = (TypedArray) arg;
                // Rejects a null TypedArray before any colour is read.
                attributes.getClass();
                views.titleView.setTextColor(
                        attributes.getColorStateList(
                                R.styleable.AboutLibraries_aboutLibrariesDescriptionTitle));

                views.descriptionView.setTextColor(
                        attributes.getColorStateList(
                                R.styleable.AboutLibraries_aboutLibrariesDescriptionText));

                views.licenseView.setTextColor(
                        attributes.getColorStateList(
                                R.styleable.AboutLibraries_aboutLibrariesDescriptionText));

                // If the attribute is not set, the divider uses the colour from
                // ProcessUtils.resolveColor, which receives the divider theme attribute and the
                // light divider colour as its fallback argument.
                views.dividerView.setBackgroundColor(attributes.getColor(R.styleable.AboutLibraries_aboutLibrariesDescriptionDivider,
                        ProcessUtils.resolveColor(context, R.attr.aboutLibrariesDescriptionDivider,
                                context.getColor(R.color.about_libraries_dividerLight_openSource))));

                // All three special buttons take their text colour from the same attribute.
                views.specialButton1.setTextColor(
                        attributes.getColorStateList(
                                R.styleable.AboutLibraries_aboutLibrariesSpecialButtonText));

                views.specialButton2.setTextColor(
                        attributes.getColorStateList(
                                R.styleable.AboutLibraries_aboutLibrariesSpecialButtonText));

                views.specialButton3.setTextColor(
                        attributes.getColorStateList(
                                R.styleable.AboutLibraries_aboutLibrariesSpecialButtonText));

                return Unit.INSTANCE;
            }
            case 25: {
                PathHolder path2 = (PathHolder) this.first;
                PulseAnimation pulseAnimation = (PulseAnimation) this.second;
                DrawScope body = (DrawScope) arg;
                body.drawContent();
                // The colour is read from the ticker on every draw, so each frame fills the path
                // with the ticker's current value over the drawn content.
                TickerScheduler scheduler = pulseAnimation.ticker;
                scheduler.getClass();
                long color = ((ColorValue) scheduler.current()).value;
                DrawUtils.drawPath$default(body, path2, new SolidBrush(color), 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 26: {
                Subscriber subscriber = (Subscriber) this.first;
                ListenerKey k = (ListenerKey) this.second;
                TokenValue it = (TokenValue) arg;
                // Unregisters the key, sets loading to true, and returns a kind-2 KindedLambda
                // over the same subscriber and key.
                subscriber.registry.unregister(k);
                LazyValue state3 = subscriber.loading;
                Boolean bool = Boolean.TRUE;
                ((StateValue) state3).setValue(bool);
                return new KindedLambda(2, subscriber, k);
            }
            case 27: {
                ObserverRegistry registry = (ObserverRegistry) this.first;
                Object observer = this.second;
                TokenValue it = (TokenValue) arg;
                // Registers the observer now and returns a kind-3 KindedLambda holding the same
                // registry and observer.
                registry.observers.register(observer);
                return new KindedLambda(3, registry, observer);
            }
            case 28: {
                Owner owner = (Owner) this.first;
                ConfigValue configValue = (ConfigValue) this.second;
                Map it = (Map) arg;
                // Builds a new ObserverRegistry from the owner, the map argument and the config
                // value. Nothing is registered at this point.
                return new ObserverRegistry(owner, it, configValue);
            }
            default: {
                // Any kind outside 0 to 28 themes a library-credit card. Background and divider
                // colours use getColor with a resolved theme fallback, while text views use colour
                // state lists.
                CardViews views = (CardViews) this.first;
                Context context = (Context) this.second;
                TypedArray attributes = (TypedArray) arg;
                attributes.getClass();
                MaterialCardView materialCardView = views.card;
                materialCardView.setCardBackgroundColor(attributes.getColor(R.styleable.AboutLibraries_aboutLibrariesCardBackground,
                        ProcessUtils.resolveColor(context, R.attr.aboutLibrariesCardBackground,
                                context.getColor(R.color.about_libraries_card))));

                // Saves the card's current ripple colour into views, read after the background
                // colour has been set.
                views.rippleColor = materialCardView.getRippleColor();
                views.titleView.setTextColor(attributes.getColorStateList(R.styleable.AboutLibraries_aboutLibrariesOpenSourceTitle));
                views.textView.setTextColor(attributes.getColorStateList(R.styleable.AboutLibraries_aboutLibrariesOpenSourceText));
                views.dividerView.setBackgroundColor(attributes.getColor(R.styleable.AboutLibraries_aboutLibrariesOpenSourceDivider,
                        ProcessUtils.resolveColor(context, R.attr.aboutLibrariesOpenSourceDivider,
                                context.getColor(R.color.about_libraries_dividerLight_openSource))));

                views.licenseView.setTextColor(attributes.getColorStateList(R.styleable.AboutLibraries_aboutLibrariesOpenSourceText));
                // The licence divider uses the same attribute and fallback chain as the main
                // divider.
                views.licenseDivider.setBackgroundColor(attributes.getColor(R.styleable.AboutLibraries_aboutLibrariesOpenSourceDivider,
                        ProcessUtils.resolveColor(context, R.attr.aboutLibrariesOpenSourceDivider,
                                context.getColor(R.color.about_libraries_dividerLight_openSource))));

                views.urlView.setTextColor(attributes.getColorStateList(R.styleable.AboutLibraries_aboutLibrariesOpenSourceText));
                views.linkView.setTextColor(attributes.getColorStateList(R.styleable.AboutLibraries_aboutLibrariesOpenSourceText));
                return Unit.INSTANCE;
            }
        }
    }
}
