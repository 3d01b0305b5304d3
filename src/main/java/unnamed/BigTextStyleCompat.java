/*
 * Applies an expanded big-text style to a platform notification builder and names the
 * support-library style class it corresponds to.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends BaseSampleQueue {
    public CharSequence bigText;

    @Override
    public final void applyStyle(NotificationBuilderHolder builderHolder) {
        Notification.Builder builder = (Notification.Builder) builderHolder.builder;
        // The platform style constructor binds itself to the builder, so the new style object need
        // not be kept.
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
