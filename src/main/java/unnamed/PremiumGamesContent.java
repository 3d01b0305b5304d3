/*
 * Content model that pairs a non-null games list with a premium flag and is compared by value.
 */
package unnamed;

import java.util.List;

public final class PremiumGamesContent implements ContentModel {

    public final List games;
    public final boolean isPremium;

    public PremiumGamesContent(List games, boolean isPremium) {
        // getClass throws NullPointerException at construction if games is null.
        games.getClass();
        this.games = games;
        this.isPremium = isPremium;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumGamesContent)) {
            return false;
        }
        PremiumGamesContent content = (PremiumGamesContent) obj;
        if (!EqualityUtils.areEqual(this.games, content.games)) {
            return false;
        }
        return this.isPremium == content.isPremium;
    }

    @Override
    public final int hashCode() {
        // For an empty list (hash 1) with isPremium true this gives 31 + 1231 = 1262, because
        // Boolean.hashCode returns 1231 for true and 1237 for false.
        return (this.games.hashCode() * 31) + Boolean.hashCode(this.isPremium);
    }

    @Override
    public final String toString() {
        return "Content(games=" + this.games + ", isPremium=" + this.isPremium + ")";
    }
}
