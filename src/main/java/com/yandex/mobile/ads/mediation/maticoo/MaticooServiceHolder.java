/*
 * Holds one load-time listener store and one show-time ListenerRegistry, both created fresh for
 * each holder instance.
 */
package com.yandex.mobile.ads.mediation.maticoo;

public final class MaticooServiceHolder {
	public final NativeLoaderSource sdkComponents;
	public final ListenerRegistry listenerRegistry;

	public MaticooServiceHolder(
	) {
		NativeLoaderSource sources = new NativeLoaderSource();
		ListenerRegistry registry = new ListenerRegistry();

		this.sdkComponents = sources;
		this.listenerRegistry = registry;
	}
}
