/*
 * Keeps saved state per key. For one key, Content builds a SaveableRegistry from that key's saved
 * map and offers it to the content through two composition locals. It also runs an effect tied to
 * this store, the key and the holder through LaunchUtils.runEffect. A key that fails the
 * canBeSaved check stops composition with an error about the key type. discardKey removes the key
 * from registries, and drops its saved map only when that removal returned null.
 */
package unnamed;

import java.util.Map;

public final class ParcelableStateStore implements StateHolder {
    public static final FieldDescriptor DESCRIPTOR = new FieldDescriptor(27, new KeyField(16), new ValueSelector(0));
    public final Map savedStates;
    public final FloatKey registries;
    public final LambdaDispatcher2 canBeSaved;
    public StateRegistry registry;

    public ParcelableStateStore(Map map) {
        this.savedStates = map;
        long[] emptyGroup = ScatterArrays.EMPTY_GROUP;
        this.registries = new FloatKey();
        this.canBeSaved = new LambdaDispatcher2(this, 2);
    }

    @Override
    public final void Content(Object obj, CacheConfig2 content, w73 composer, int i) {
        int i2;
        composer.Y(533563200);
        // Each slot of i says whether an argument's change state is already known. When a slot is
        // zero, composer.h decides the flag: 4 or 2 for obj, 32 or 16 for content, and 256 or 128
        // for this.
        if ((i & 6) == 0) {
            if (composer.h(obj)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (composer.h(content)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((i & 384) == 0) {
            if (composer.h(this)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        // The mask 147 keeps bits 1, 2, 16 and 128. The second argument is false only when the
        // masked value is 146, the sum of the three markers 2, 16 and 128. composer.N then decides
        // from it and bit 0 whether the body runs or composer.Q runs instead.
        if (composer.N(i2 & 1, (i2 & 147) != 146)) {
            composer.Z(obj);
            Object cached = composer.K();
            EmptyMarker marker = ComposerEmpty.EMPTY;
            // The holder is built only when the composer returns the empty marker. After that, h0
            // stores it, so later passes read the same holder back from K.
            if (cached == marker) {
                LambdaDispatcher2 saveCheck = this.canBeSaved;
                if (!((Boolean) saveCheck.invoke(obj)).booleanValue()) {
                    ErrorUtils.fail(CommonUtils.concat(obj, "Type of the key ", " is not supported. On Android you can only use types which can be stored inside the Bundle."));
                    return;
                }
                // map is null when the key has no saved entry, and it is passed to
                // SaveableRegistry as it is.
                Map map = (Map) this.savedStates.get(obj);
                SessionScope registryLocal = SaveableLocals.REGISTRY;
                SaveableRegistry saveableRegistry = new SaveableRegistry(map, saveCheck);
                RegistryHolder registryHolder = new RegistryHolder(saveableRegistry);
                composer.h0(registryHolder);
                cached = registryHolder;
            }
            final RegistryHolder holder = (RegistryHolder) cached;
            LocalBinding[] bindings = new LocalBinding[2];
            bindings[0] = SaveableLocals.REGISTRY.provide(holder);
            bindings[1] = StateLocals.LOCAL.provide(holder);
            LocalProviders.withValues(bindings, content, composer, (i2 & 112) | 8);
            // The effect object is rebuilt when this, the key or the holder changed, or when
            // nothing was remembered yet.
            boolean changed = composer.h(this) | composer.h(obj) | composer.h(holder);
            Object effect = composer.K();
            if (changed || effect == marker) {
                effect = new EffectLambda(this, obj, holder, 18);
                composer.h0(effect);
            }
            LaunchUtils.runEffect(q49.a, (CoroutineScopeMarker) effect, composer);
            if (composer.y && composer.G.i == composer.z) {
                composer.z = -1;
                composer.y = false;
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        ComposerScope scope = composer.r();
        if (scope != null) {
            // The restart block runs Content again with the same key, content and original flags
            // i.
            scope.restartBlock = new RestartLambda(this, obj, content, i, 11);
        }
    }

    @Override
    public final void discardKey(Object obj) {
        if (this.registries.remove(obj) == null) {
            this.savedStates.remove(obj);
        }
    }
}
