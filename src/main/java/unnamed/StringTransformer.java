/*
 * Transformer whose one added method maps a string to a new string.
 */
package unnamed;

public interface StringTransformer extends Transformer {
    String transform(String text);
}
