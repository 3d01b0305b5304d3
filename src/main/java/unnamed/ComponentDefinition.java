/*
 * Immutable description of a component for a dependency container: the interfaces it is registered
 * under, its dependencies, two int modes, the factory that produces it, and published interfaces.
 * The constructor wraps each set in an unmodifiable view. requiredOf and requiredClassOf start a
 * builder for one key or class, and createComponent builds the simple case of a given object
 * wrapped in a factory and listed under one or more interface classes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int componentType;
    public final InstanceFactory factory;
    public final Set publishedInterfaces;

    public ComponentDefinition(String str, Set set, Set set2, int i, int i2, InstanceFactory factory, Set set3) {
        this.name = str;
        // These are views, not copies, so later changes to a caller's set show through;
        // createComponent passes sets only it holds.
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.instantiation = i;
        this.componentType = i2;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder requiredOf(InterfaceKey key) {
        return new ComponentBuilder(key, new InterfaceKey[0]);
    }

    public static ComponentBuilder requiredClassOf(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    public static ComponentDefinition createComponent(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(InterfaceKey.of(cls));
        for (Class cls2 : clsArr) {
            // Each extra interface is checked against null with the "Null interface" message
            // before being keyed.
            MediaSource.requireNonNull(cls2, "Null interface");
            hashSet.add(InterfaceKey.of(cls2));
        }
        // Name is null, both int modes are 0, dependencies and published interfaces are empty, and
        // duplicate interface classes collapse in the set.
        return new ComponentDefinition(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, new IndexedFactory(obj, 1), hashSet3);
    }

    @Override
    public final String toString() {
        // For a definition from createComponent with one key k this gives Component<[k]>{0,
        // type=0, deps=[]}.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
