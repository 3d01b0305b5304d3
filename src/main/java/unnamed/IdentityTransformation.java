/*
 * Implements a no-op ResourceTransformation: transform returns the given resource whatever the
 * requested size, and updateDigest feeds no bytes into the digest.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final ResourceHandle transform(Context context, ResourceHandle resource, int maxProgress, int height) {
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest0) {
    }
}
