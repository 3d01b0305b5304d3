/*
 * Metadata frame with the fixed id "----" that carries a domain, a description and a reason.
 * Objects are compared and hashed by all three strings.
 */
package unnamed;

public final class DomainError extends MetadataFrame {
    public final String domain;
    public final String description;
    public final String reason;

    public DomainError(String domain, String description, String reason) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (obj == null || DomainError.class != obj.getClass()) {
            return false;
        }
        DomainError other = (DomainError) obj;
        // All three strings must be non-null, since equals is called on them directly.
        return this.description.equals(other.description) && this.domain.equals(other.domain) && this.reason.equals(other.reason);
    }

    public final int hashCode() {
        int partial = HashMixer.mix(HashMixer.mix(527, 31, this.domain), 31, this.description);
        return this.reason.hashCode() + partial;
    }

    public final String toString() {
        // The reason is left out of the text form, even though it takes part in equality.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }
}
