/*
 * Holds a session's collaborators and combines a local state flow with storage.observe() into one
 * shared flow. It also keeps a channel that is exposed through d47. The constructor rejects null
 * arguments and finishes by launching ScreenUpdateCoroutine in the class's scope.
 */
package unnamed;

public final class StreamSession extends AppContext {
    public final String sessionId;
    public final GamesListMapper settings;
    public final LoginProfileLoader scheduler;
    public final RemoteDataSource storage;
    public final oa8 stateFlow;
    public final f47 sharedFlow;
    public final y08 channel;
    public final d47 flowAdapter;

    static {
        // Loads RemoteDataSource's companion together with this class.
        RemoteDataSourceCompanion companion = RemoteDataSource.Companion;
    }

    public StreamSession(String sessionId, GamesListMapper settings, LoginProfileLoader scheduler, RemoteDataSource storage) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned.
        sessionId.getClass();
        settings.getClass();
        scheduler.getClass();
        storage.getClass();
        this.sessionId = sessionId;
        this.settings = settings;
        this.scheduler = scheduler;
        this.storage = storage;
        InitialSessionState initialState = InitialSessionState.INSTANCE;
        // Starts from InitialSessionState, which is also the initial value given to the shared
        // flow below.
        this.stateFlow = q35.f(initialState);
        // dw2 merges stateFlow and storage.observe() through SessionStateCombiner. su2.r0 then
        // shares the result in nh9.a(this) with ia8(5000L, Long.MAX_VALUE).
        this.sharedFlow = su2.r0(new dw2(this.stateFlow, storage.observe(), new SessionStateCombiner(3, 0, null), 0), nh9.a(this), new ia8(5000L, Long.MAX_VALUE), initialState);
        this.channel = oa3.d(0, 0, null, 7);
        this.flowAdapter = new d47(this.channel);
        // This is launched last, so the coroutine starts only after every field has been assigned.
        launchInScope(new ScreenUpdateCoroutine(this, null, 1));
    }
}
