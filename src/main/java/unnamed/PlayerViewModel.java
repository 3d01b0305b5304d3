/*
 * Coordinates playback state for a view model. The constructor sets defaults and registers a
 * Pipeline. initPlayback launches a runner and lazily builds the position ticker from a color key,
 * and startCollectors launches two more runners. collectFrames gathers items from the source flow
 * through a bridge into a fresh list. The looping and isCollecting flags feed both the initial
 * scale and the color key.
 */
package unnamed;

import java.util.ArrayList;

public final class PlayerViewModel extends BaseViewModel implements PlaybackCallbacks {
    public float speed;
    public boolean looping;
    public float volume;
    public u98 collectJob;
    public SourceConfig sourceConfig;
    public ModPageCallback source;
    public FrameFactory renderer;
    public TickerScheduler positionState;
    public boolean isCollecting;
    public final Pipeline pipeline;
    public final TickerScheduler shapeState;


    public PlayerViewModel(boolean looping, ModPageCallback modPageCallback, SourceConfig sourceConfig, FrameFactory frameFactory) {
        this.looping = looping;
        this.source = modPageCallback;
        this.speed = 2.0f;
        this.volume = 1.0f;
        this.sourceConfig = sourceConfig;
        this.renderer = frameFactory;
        // isCollecting is still false during construction, so this always yields 1.0f whatever
        // looping is.
        Scale scale = new Scale((!this.isCollecting || !this.looping) ? 1.0f : 2.0f);
        FunctionPair pair = Defaults.PAIR;
        this.shapeState = new TickerScheduler(scale, pair, null, 12);

        MultiActionFunction multiActionFunction = new MultiActionFunction(this, 1);
        FontScaleProvider fontScaleProvider = new FontScaleProvider();
        Pipeline pipeline = new Pipeline(fontScaleProvider, multiActionFunction);

        registerPipeline(pipeline);
        this.pipeline = pipeline;
    }

    public static final Object collectFrames(PlayerViewModel playerViewModel, ArityContinuationLambda continuation) {
        // Each collection starts with isCollecting cleared and a new empty list shared with the
        // bridge.
        playerViewModel.isCollecting = false;
        ArrayList arrayList = new ArrayList();

        ModPageCallback source = playerViewModel.source;
        ContinuationBridge continuationBridge = new ContinuationBridge(5, arrayList, playerViewModel);
        source.flow.collect(continuationBridge, continuation);
        // The suspension marker is returned whatever collect itself returned.
        return ci1.COROUTINE_SUSPENDED;
    }


    @Override
    public final boolean isAtEnd() {
        return false;
    }

    @Override
    public final void initPlayback() {
        // Each call replaces the stored job reference with a newly launched mode-2 runner.
        this.collectJob = LaunchUtils.launch(getViewModelScope(), null, null, new ToggleAnimationRunner(this, null, 2), 3);
        // positionState is built only once, so later calls keep the first ticker even if looping
        // or isCollecting have changed.
        if (this.positionState == null) {
            SourceConfig sourceConfig = this.sourceConfig;
            if (sourceConfig == null) {
                // The fallback colors come from the theme and font-scale locals and are not saved
                // into sourceConfig.
                sourceConfig = ComposeHelper.buildColors(((AppTheme) ComposeLocals.lookup(this, LocalAppTheme.KEY)).colors, (FontScale) ComposeLocals.lookup(this, LocalFontProvider.KEY));
            }
            long key = sourceConfig.resolveKey(this.looping, this.isCollecting);
            ColorValue colorValue = new ColorValue(key);
            s21 space = ColorValue.spaceOf(key);
            b9 easing = b9.w;
            ColorSpaceMapper colorSpaceMapper = new ColorSpaceMapper(space, 3);
            FunctionPair pair = new FunctionPair(easing, colorSpaceMapper);
            this.positionState = new TickerScheduler(colorValue, pair, null, 12);
        }
    }

    public final void startCollectors() {
        // Modes 0 and 1 are launched here and their jobs are discarded, unlike collectJob.
        LaunchUtils.launch(getViewModelScope(), null, null, new ToggleAnimationRunner(this, null, 0), 3);
        LaunchUtils.launch(getViewModelScope(), null, null, new ToggleAnimationRunner(this, null, 1), 3);
    }
}
