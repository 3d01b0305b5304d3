/*
 * Bundles a package name, a notification id and a Notification into one immutable task value.
 */
package unnamed;

import android.app.Notification;

public final class NotifyTask {

    public final Notification notification;
    public final int id;

    public final String packageName;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    /**
     * The tag part is the fixed text tag:null. The id and the closing text are passed to
     * StringBuilders.appendAndBuild.
     */
    public final String toString() {
        StringBuilder sbZ = new StringBuilder("NotifyTask[packageName:");
        sbZ.append(this.packageName);
        sbZ.append(", id:");
        return StringBuilders.appendAndBuild(this.id, ", tag:null]", sbZ);
    }
}
