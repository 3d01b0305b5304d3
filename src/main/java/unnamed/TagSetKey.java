package unnamed;

import java.util.Objects;
import java.util.Set;

/**
 * Value key over source, target and tag set; any field may be null, and the set is held as passed,
 * so changing it later changes the hash.
 */
public final class TagSetKey {

    public final String source;
    public final String target;
    public final Set tags;

    public TagSetKey(String source, String target, Set tags) {
        this.source = source;
        this.target = target;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagSetKey)) return false;
        TagSetKey that = (TagSetKey) o;
        return Objects.equals(source, that.source) &&
                Objects.equals(target, that.target) &&
                Objects.equals(tags, that.tags);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(source, target, tags);
    }
}
