package com.yandex.mobile.ads.mediation.maticoo;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.FunctionWrapper;
import unnamed.InvokableFunction;
import unnamed.Objects2;
import unnamed.PredicateWrapper;

/**
 * Per-placement sets of weak references to interstitial listeners, so a listener that is no longer
 * referenced anywhere else does not stay in memory.
 */
public final class ListenerRegistry {
	public final ConcurrentHashMap listenersByKey = new ConcurrentHashMap();

	public final void register(String str, InterstitialEventListener interstitialEventListener) {
		ConcurrentHashMap concurrentHashMap = this.listenersByKey;
		Object objKeySet = concurrentHashMap.get(str);
		// putIfAbsent makes sure that when two threads race, both end up adding to the same set.
		if (objKeySet == null) {
			objKeySet = ConcurrentHashMap.newKeySet();
			Object objPutIfAbsent = concurrentHashMap.putIfAbsent(str, objKeySet);
			if (objPutIfAbsent != null) {
				objKeySet = objPutIfAbsent;
			}
		}
		((Set) objKeySet).add(new WeakReference(interstitialEventListener));
	}

	/**
	 * Removes references to this listener; a listener that has been collected is not matched. An
	 * empty set is then dropped.
	 */
	public final void unregister(String str, InterstitialEventListener interstitialEventListener) {
		Set set = (Set) this.listenersByKey.get(str);
		if (set != null) {
			set.removeIf(new PredicateWrapper(new FunctionWrapper(interstitialEventListener, 13), 1));
		}
		Set set2 = (Set) this.listenersByKey.get(str);
		if (set2 != null && set2.isEmpty()) {
			this.listenersByKey.remove(str);
		}
	}

	public static final boolean isSameListener(InterstitialEventListener interstitialEventListener, WeakReference reference) {
		return Objects2.areEqual(reference.get(), interstitialEventListener);
	}

	public static final boolean testPredicate(InvokableFunction function, Object obj) {
		return (Boolean) function.invoke(obj);
	}

}
