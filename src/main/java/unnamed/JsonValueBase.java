/*
 * Abstract JSON node marked to serialize through JsonValueBaseSerializer, whose toString returns
 * what each subclass produces from toContentString.
 */
package unnamed;

@SerializedWith(with = JsonValueBaseSerializer.class)
public abstract class JsonValueBase extends JsonNode {
    public static final JsonValueBaseCompanion Companion = new JsonValueBaseCompanion();

    @Override
    public String toString() {
        return toContentString();
    }

    public abstract String toContentString();
}
