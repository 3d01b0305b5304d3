/*
 * A value object wrapping one non-null string. Its equality, hash code and string form are all
 * based on that string alone.
 */
package unnamed;

public final class FavoritesListModel {
    public final String post;

    public FavoritesListModel(final String post) {
        // getClass() throws NullPointerException on null, so post is never null and hashCode can
        // call it directly.
        post.getClass();
        this.post = post;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoritesListModel)) {
            return false;
        }
        FavoritesListModel model = (FavoritesListModel) o;
        if (!ObjectUtils.areEqual(post, model.post)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int result = post.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return StringHelper.concat("FavoritesListModel(post=", post, ")");
    }
}
