/*
 * Random-access list of ints over a public elements array, with adding and reading left to
 * subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractIntList extends c3 implements RandomAccess {
    public int[] elements;

    public abstract void addInt(int element);

    public abstract int getInt(int index);
}
