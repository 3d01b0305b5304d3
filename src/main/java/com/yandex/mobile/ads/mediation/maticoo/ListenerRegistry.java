/*
 * Keeps, for each string key, a concurrent set of weak references to interstitial event listeners,
 * so registration does not keep a listener alive. Registering adds to the key's set and creates
 * the set atomically. Unregistering removes matching entries and drops the key once its set is
 * empty.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.FunctionWrapper;
import unnamed.InvokableFunction;
import unnamed.Objects2;
import unnamed.PredicateWrapper;

public final class ListenerRegistry {
	public final ConcurrentHashMap listenersByKey = new ConcurrentHashMap();

	public final void register(String str, InterstitialEventListener interstitialEventListener) {
		ConcurrentHashMap concurrentHashMap = this.listenersByKey;
		concurrentHashMap.compute(str, (key, value) -> {
			// compute runs atomically per key, so two concurrent registrations under a new key
			// share one set rather than replacing each other.
			Set set = value != null ? (Set) value : ConcurrentHashMap.newKeySet();
			set.add(new WeakReference(interstitialEventListener));
			return set;
		});
	}

	public final void unregister(String str, InterstitialEventListener interstitialEventListener) {
		Set set = (Set) this.listenersByKey.get(str);
		if (set != null) {
			set.removeIf(new PredicateWrapper(new FunctionWrapper(interstitialEventListener, 13), 1));
		}
		// Returning null from the remapping function removes the key from the map.
		this.listenersByKey.computeIfPresent(str, (key, value) -> ((Set) value).isEmpty() ? null : value);
	}

	public static final boolean isSameListener(InterstitialEventListener interstitialEventListener, WeakReference reference) {
		// A reference whose listener has been collected yields null here.
		return Objects2.areEqual(reference.get(), interstitialEventListener);
	}

	public static final boolean testPredicate(InvokableFunction function, Object obj) {
		return (Boolean) function.invoke(obj);
	}

}
