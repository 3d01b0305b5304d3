/*
 * View model whose page state starts as PageLoading, exposed read-only through stateFlow, with a
 * separate event flow for one-off emissions. Creating it immediately launches a
 * FavoritesPageLoader for page 1. access$updateState either replaces the state with a PageError
 * or, through a compare-and-set retry loop, applies a fixed PageContent.copy to content states and
 * leaves other states as they were.
 */
package unnamed;

import android.content.res.Resources;

import java.util.LinkedHashSet;

public final class ResourceViewModel2 extends AppContext {
    public final RemoteDataSource router;
    public final FavoritesQueryWrapper repository;
    public final FavoritesRepositoryImpl mapper;
    public final FavoritesQueryWrapper provider;
    public final Resources resources;
    public final ModPageStateFlow state;

    /**
     * Read-only view over state, so outside code observes the page state but cannot set it.
     */
    public final ReadOnlyStateFlow stateFlow;
    public final LinkEmitter events;
    public final EventFlow eventFlow;
    /**
     * Starts as an empty string.
     */
    public String lastMessage;
    public final LinkedHashSet pending;

    public ResourceViewModel2(final RemoteDataSource router, final FavoritesQueryWrapper repository, final FavoritesRepositoryImpl mapper, final FavoritesQueryWrapper provider, final Resources resources) {
        this.router = router;
        this.repository = repository;
        this.mapper = mapper;
        this.provider = provider;
        this.resources = resources;
        this.state = Closeables.mutableFlowOf(PageLoading.INSTANCE);
        this.stateFlow = new ReadOnlyStateFlow(this.state);
        this.events = ChannelFactory.sharedFlow(0, 0, null, 7);
        this.eventFlow = new EventFlow(this.events);
        this.lastMessage = "";
        this.pending = new LinkedHashSet();
        // Runs last so that every field is assigned before the loader, which receives this, can
        // use it.
        this.load(1, true);
    }

    public static final void access$updateState(final ResourceViewModel2 resourceViewModel2, final boolean isError, final String message) {
        final ModPageStateFlow state = resourceViewModel2.state;
        if (isError) {
            final PageError error = new PageError(message);
            // An error replaces whatever state is current, whether loading or content.
            state.updateValue(null, error);
            return;
        }
        Object current;
        PageState next;
        // Reads the current state, derives the next one and publishes it only if the state is
        // still the value read. A concurrent change makes compareAndSet fail, and the loop retries
        // on the newer state.
        do {
            current = state.getValue();
            next = (PageState)current;
            if (next instanceof PageContent) {
                next = PageContent.copy((PageContent)next, null, false, null, 23);
            }
        } while (!state.compareAndSet(current, next));
    }

    /**
     * Each call launches a separate FavoritesPageLoader for this view model, passing n and b
     * through unchanged.
     */
    public final void load(final int n, final boolean b) {
        this.launch(new FavoritesPageLoader(this, n, b, null));
    }
}
