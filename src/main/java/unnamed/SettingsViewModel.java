/*
 * View model for settings. It holds a mutable UI state, exposed read-only as state, that starts
 * with two empty strings and two false flags. It also holds an event channel, exposed as events.
 * Each dispatched action is handled in a coroutine launched in the view model scope.
 */
package unnamed;

public final class SettingsViewModel extends AppContext {

    public static final int marker;
    public final SettingsRepository settings;

    public final RemoteDataSource dataSource;

    public final ModPageStateFlow mutableState;

    public final ReadOnlyStateFlow state;

    public final LinkEmitter mutableEvents;

    public final EventFlow events;

    static {
        marker = 0;
        DataSourceConfig config = RemoteDataSource.DEFAULT_CONFIG;
    }

    public SettingsViewModel(SettingsRepository settingsRepository, RemoteDataSource remoteDataSource) {
        this.settings = settingsRepository;
        this.dataSource = remoteDataSource;
        this.mutableState = StateFlows.create(new SettingsUiState("", "", false, false));
        // The read-only wrapper is built on the same mutable flow, so collectors of state see
        // every update made to mutableState.
        this.state = new ReadOnlyStateFlow(mutableState);
        this.mutableEvents = ChannelFactory.create(0, 0, null, 7);
        this.events = new EventFlow(mutableEvents);
    }

    public final void dispatchAction(UiAction uiAction) {
        // Each call starts a separate coroutine that carries this model and the action.
        LaunchUtils.launch(ViewModels.viewModelScope(this), null, null, new MultiStateSuspendLambda2(this, uiAction, null, 10), 3);
    }
}
