/*
 * Comparator that chains two comparators lexicographically, with the second used only to break
 * ties left by the first. Equality and hashing follow the comparator array's contents, so two
 * instances built from equal comparators in the same order are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering extends a66 implements Serializable {
  private static final long serialVersionUID = 0;
  public final Comparator[] comparators;

  public CompoundOrdering(vk0 first, vk0 second) {
    super(0);
    // Array order sets precedence: first is always consulted before second.
    this.comparators = new Comparator[]{first, second};
  }

  @Override // unnamed.a66, java.util.Comparator
  public final int compare(Object o, Object other) {
    // Returns the first nonzero result. For example, if first gives 0 and second gives -3, the
    // answer is -3; 0 comes back only when every comparator reports a tie.
    for (int i = 0;  i < this.comparators.length; i++) {
      int result =
          this.comparators[i].compare(o, other);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override // java.util.Comparator
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof CompoundOrdering) {
      return Arrays.equals(((CompoundOrdering) object).comparators, this.comparators);
    }
    return false;
  }

  public final int hashCode() {
    return Arrays.hashCode(this.comparators);
  }

  public final String toString() {
    return StringUtils.l(
        new StringBuilder("Ordering.compound("),
        Arrays.toString(this.comparators),
        ")");
  }
}
