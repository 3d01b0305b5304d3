/*
 * Instantiator for a given class whose construction can throw NoSuchMethodException.
 */
package unnamed;

public final class ClassInstantiator extends Instantiator {
    public ClassInstantiator(Class clazz) throws NoSuchMethodException {
        super(clazz);
    }
}
