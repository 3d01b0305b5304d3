/*
 * Keeps the FilterState built from FilterSettings and derives adjusted copies of it for each kind
 * of event branch.
 */
package unnamed;

public final class MediaFilter {
    public final FilterState config;

    public MediaFilter(FilterSettings settings) {
        if (settings != null) {
            // The sixth flag is the inverse of settings.isEnabled(), and the settings' mode is
            // carried in; the other flags start false and the other values start null.
            this.config = new FilterState(null, null, false, false, false, !settings.isEnabled(), settings.getMode(), false);
        } else {
            throw null;
        }
    }

    /**
     * Every call copies the stored config, which is never replaced. Primary and Unspecified
     * branches get no extra value, z3 true, z2 false and 98. DetailBranch gets the given extra, z3
     * false, z2 true and 96. Any other branch gets the stored state back unchanged.
     */
    public final FilterState updateConfig(Summary summary, EventBranch eventBranch, ExtraValue extraValue, boolean z) {
        boolean isPrimary = eventBranch instanceof PrimaryBranch ? true : eventBranch instanceof Unspecified;
        FilterState config = this.config;
        boolean z2;
        int i;
        ExtraValue extra;
        boolean z3;
        if (isPrimary) {
            z2 = false;
            i = 98;
            extra = null;
            z3 = true;
        } else {
            if (!(eventBranch instanceof DetailBranch)) {
                return config;
            }
            z2 = true;
            i = 96;
            z3 = false;
            extra = extraValue;
        }
        return FilterState.copy(config, summary, extra, z3, z2, z, i);
    }
}
