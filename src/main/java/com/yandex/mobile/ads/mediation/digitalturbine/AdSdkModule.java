/*
 * Supplies an executor that is built once, on first use and under synchronization, from a
 * ValueInitializer, and a factory that returns a new InitializationCoordinator on each call.
 */
package com.yandex.mobile.ads.mediation.digitalturbine;

import unnamed.LazyValue;
import unnamed.SynchronizedLazyValue;
import unnamed.ValueInitializer;

public final class AdSdkModule {

    public final LazyValue executor;

    public AdSdkModule() {
        ValueInitializer initializer = new ValueInitializer(24);
        this.executor = new SynchronizedLazyValue(initializer);
    }

    public static final InitializationCoordinator createCoordinator() {
        return new InitializationCoordinator();
    }
}
