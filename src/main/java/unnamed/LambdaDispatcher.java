/*
 * Four-argument function whose kind selects one of eight bodies. Kinds 0, 1 and 5 draw a piece of
 * UI through the composer when it reports that rendering is needed, and otherwise skip the group.
 * Kinds 3 and 4 draw a content block unconditionally, and kind 2 returns directly. Kind 6
 * constructs a collector session from its arguments, and any other kind delegates to an external
 * factory. All UI kinds return the shared unit value, since their output goes through the
 * composer.
 */
package unnamed;

import android.content.Context;

public final class LambdaDispatcher implements QuadFunction {
    public final int kind;

    public LambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                LayoutScope scope = (LayoutScope) arg1;
                ((Integer) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int flags = ((Integer) arg4).intValue();
                // The mask 0x81 keeps bits 7 and 0, and the second argument is false only when bit
                // 7 is set and bit 0 clear, so flags 128 passes (0, false) while 129 passes (1,
                // true).
                if (composer.shouldRender(flags & 1, (flags & 0x81) != 128)) {
                    // The block fills the full width (fraction 1.0) at height 72 and is decorated
                    // before BoxLayout draws it.
                    BoxLayout.render(AnimationUtils2.decorate(0.0f, 1, composer, SizeModifiers.height(SizeModifiers.fillWidth(Modifiers.empty, 1.0f), 72.0f)), composer, 0);
                } else {
                    // When the composer reports nothing to render, the group is skipped rather
                    // than drawn.
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                LayoutScope scope = (LayoutScope) arg1;
                ((Integer) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int flags = ((Integer) arg4).intValue();
                if (composer.shouldRender(flags & 1, (flags & 0x81) != 128)) {
                    WorkerTasks.render(0, composer);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2: {
                ContentScope contentScope = (ContentScope) arg1;
                RouteEntry entry = (RouteEntry) arg2;
                UiComposer composer = (UiComposer) arg3;
                ((Integer) arg4).intValue();
                return unit;
            }
            case 3: {
                ContentScope contentScope = (ContentScope) arg1;
                RouteEntry entry = (RouteEntry) arg2;
                UiComposer composer = (UiComposer) arg3;
                ((Integer) arg4).intValue();
                LoadingContent.render(0, composer);
                return unit;
            }
            case 4: {
                ContentScope contentScope = (ContentScope) arg1;
                RouteEntry entry = (RouteEntry) arg2;
                UiComposer composer = (UiComposer) arg3;
                ((Integer) arg4).intValue();
                IconContent.render(0, composer);
                return unit;
            }
            case 5: {
                LayoutScope scope = (LayoutScope) arg1;
                ((Integer) arg2).intValue();
                UiComposer composer = (UiComposer) arg3;
                int flags = ((Integer) arg4).intValue();
                if (composer.shouldRender(flags & 1, (flags & 0x81) != 128)) {
                    PlaceholderBlock.render(0, composer);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 6: {
                CollectorContext coroutineContext = (CollectorContext) arg1;
                Context context = (Context) arg2;
                CollectorConfig config = (CollectorConfig) arg3;
                CollectorStorage storage = (CollectorStorage) arg4;
                // The four arguments become the session's context, Android context, config and
                // storage, in that order.
                return new CollectorSession(coroutineContext, context, config, storage);
            }
            default:
                // Every kind above 6 lands here, with the four arguments cast in order for the
                // factory.
                return com.chartboost.sdk.impl.s1.a((com.chartboost.sdk.impl.wj) arg1, (com.chartboost.sdk.impl.yj.b) arg2,
                        (TaskDispatcher) arg3, (com.chartboost.sdk.impl.k8) arg4);
        }
    }
}
