/*
 * Feature flag object carrying a single Context. The constructor rejects a null context, and
 * equals, hashCode and toString all delegate to that context, so two flags are equal exactly when
 * Url.areEqual reports their contexts equal.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class LoadExternalModsEnabled implements FeatureFlag {
    public final Context context;

    public LoadExternalModsEnabled(Context context) {
        // A null context throws a NullPointerException here, so hashCode can call context.hashCode
        // without a null check.
        Objects.requireNonNull(context);
        this.context = context;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadExternalModsEnabled)) {
            return false;
        }
        return Url.areEqual(this.context, ((LoadExternalModsEnabled) other).context);
    }

    @Override
    public int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public String toString() {
        return "LoadExternalModsEnabled(context=" + this.context + ")";
    }
}
