/*
 * A ContentObserver that probes capabilities on each change notification, using a
 * CapabilitiesWatcher's context, attributes and routed device, and then hands the result back to
 * that watcher. Notifications arrive through the Handler given to the constructor. Kind 0 uses
 * CapabilitiesProbe and onCapabilities; any other kind uses the legacy probe and its callback.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
    public final int kind;
    public final Object target;
    /**
     * The resolver and uri are stored, but onChange never reads them. selfChange is ignored as
     * well, so every notification triggers a fresh probe.
     */
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentChangeObserver(Object target, Handler handler, ContentResolver resolver, Uri uri, int kind) {
        super(handler);
        this.kind = kind;
        this.target = target;
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean selfChange) {
        int kind = this.kind;
        Object target = this.target;
        // Re-reads the capabilities of the watcher's context whenever the observed setting changes.
        switch (kind) {
            case 0:
                CapabilitiesWatcher watcher = (CapabilitiesWatcher) target;
                // The watcher's fields are cast on each call. They must hold a Context,
                // PlaybackAttributes and RoutedDevice, or the cast fails.
                watcher.onCapabilities(CapabilitiesProbe.read((Context) watcher.context, (PlaybackAttributes) watcher.attributes, (RoutedDevice) watcher.routedDevice));
                return;
            default:
                CapabilitiesWatcher legacyWatcher = (CapabilitiesWatcher) target;
                legacyWatcher.onLegacyCapabilities(LegacyCapabilitiesProbe.read((Context) legacyWatcher.context, (LegacyPlaybackAttributes) legacyWatcher.attributes, (RoutedDevice) legacyWatcher.routedDevice));
                return;
        }
    }
}
