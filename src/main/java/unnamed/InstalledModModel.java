/*
 * Immutable record of an installed mod: id, titles, path, size, file set, enabled flag and update
 * time. The masked constructor builds it from deserialized values plus a bit set of which fields
 * were present, rejecting input that lacks required ones and defaulting the two optional ones.
 * copy builds a changed instance from an existing one, and equals, hashCode and toString cover all
 * eight fields.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

@SerializableModel
public final class InstalledModModel {
    public static final InstalledModModelCompanion Companion = new InstalledModModelCompanion();

    /**
     * One slot per field in declaration order; only slot 5, the files set, holds a serializer,
     * produced lazily from an AlertBuilder, and the rest are null.
     */
    public static final IntrinsicsJvm[] $childSerializers;

    public final int id;
    public final String title;
    public final String titleEn;
    public final String path;
    public final long size;
    public final Set files;
    public final boolean enabled;
    public final long updatedAt;

    static {
        AlertBuilder alertBuilder = new AlertBuilder(1);
        $childSerializers = new IntrinsicsJvm[]{null, null, null, null, null, LazyFactory.lazy(SystemUtils.PUBLICATION, alertBuilder), null, null};
    }

    /**
     * Bit mask seen records which values were actually present. 123 covers every bit except 4 and
     * 128, so all fields must be present except titleEn and updatedAt. Example: seen 119 lacks bit
     * 8, 119 & 123 gives 115, not 123, and the missing-field exception is thrown; seen 127 passes,
     * and updatedAt becomes 0.
     */
    public InstalledModModel(int seen, int id, String title, String titleEn, String path, long size, Set set, boolean enabled, long updatedAt) {
        if (123 != (seen & 123)) {
            SerializationErrors.throwMissingFieldException(seen, 123, InstalledModModelSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.title = title;
        // An absent titleEn becomes null, even if a non-null argument was passed.
        if ((seen & 4) == 0) {
            this.titleEn = null;
        } else {
            this.titleEn = titleEn;
        }
        this.path = path;
        this.size = size;
        this.files = set;
        this.enabled = enabled;
        // An absent updatedAt becomes 0 whatever the argument holds.
        if ((seen & 128) == 0) {
            this.updatedAt = 0L;
        } else {
            this.updatedAt = updatedAt;
        }
    }

    // Bits 2, 4 and 64 of mask keep the model's own title, titleEn and enabled.
    public static InstalledModModel copy(InstalledModModel installedModModel, String title, String titleEn, boolean enabled, int mask) {
        // id, path, size, files and updatedAt always come from the source model. Example: mask 66
        // keeps the source title and enabled flag but takes titleEn from the argument, and mask 0
        // takes all three from the arguments.
        int id = installedModModel.id;
        String newTitle = (mask & 2) != 0 ? installedModModel.title : title;
        String newTitleEn = (mask & 4) != 0 ? installedModModel.titleEn : titleEn;
        String path = installedModModel.path;
        long size = installedModModel.size;
        Set files = installedModModel.files;
        boolean newEnabled = (mask & 64) != 0 ? installedModModel.enabled : enabled;
        long updatedAt = installedModModel.updatedAt;
        // The chosen title, the source path and the source files must be non-null, or a
        // NullPointerException is thrown before any object is built.
        Objects.requireNonNull(newTitle);
        Objects.requireNonNull(path);
        Objects.requireNonNull(files);
        return new InstalledModModel(id, newTitle, newTitleEn, path, size, files, newEnabled, updatedAt);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstalledModModel)) {
            return false;
        }
        InstalledModModel installedModModel = (InstalledModModel) other;
        // Equal only if all eight fields match; reference fields go through Url.areEqual, and size
        // and updatedAt are compared as longs.
        if (this.id != installedModModel.id || !Url.areEqual(this.title, installedModModel.title) || !Url.areEqual(this.titleEn, installedModModel.titleEn) || !Url.areEqual(this.path, installedModModel.path) || this.size != installedModModel.size || !Url.areEqual(this.files, installedModModel.files) || this.enabled != installedModModel.enabled || this.updatedAt != installedModModel.updatedAt) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields with multiplier 31 in declaration order: id, title, titleEn, path, size,
        // files, enabled, then updatedAt, which is added last without a further multiply.
        int titleHash = ModelHelpers.hashWithString(Integer.hashCode(this.id) * 31, 31, this.title);
        String str = this.titleEn;
        // A null titleEn contributes 0 to the hash instead of throwing.
        int sizeHash = ModelHelpers.hashWithLong(ModelHelpers.hashWithString((titleHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.path), 31, this.size);
        int enabledHash = CommandReceiverKt.hashWithBoolean((this.files.hashCode() + sizeHash) * 31, 31, this.enabled);
        return Long.hashCode(this.updatedAt) + enabledHash;
    }

    @Override
    public String toString() {
        int i = this.id;
        String str = this.title;
        String str2 = this.titleEn;
        String str3 = this.path;
        long j = this.size;
        Set set = this.files;
        boolean z = this.enabled;
        long j2 = this.updatedAt;
        StringBuilder sb = new StringBuilder();
        sb.append("InstalledModModel(id=");
        sb.append(i);
        sb.append(", title=");
        sb.append(str);
        sb.append(", titleEn=");
        sb.append(str2);
        sb.append(", path=");
        sb.append(str3);
        sb.append(", size=");
        sb.append(j);
        sb.append(", files=");
        sb.append(set);
        sb.append(", enabled=");
        sb.append(z);
        sb.append(", updatedAt=");
        sb.append(j2);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Direct constructor used by copy; it null-checks only title, while titleEn may be null and
     * path and files are stored as given.
     */
    public InstalledModModel(int id, String title, String titleEn, String path, long size, Set<String> files, boolean enabled, long updatedAt) {
        Objects.requireNonNull(title);
        this.id = id;
        this.title = title;
        this.titleEn = titleEn;
        this.path = path;
        this.size = size;
        this.files = files;
        this.enabled = enabled;
        this.updatedAt = updatedAt;
    }
}
