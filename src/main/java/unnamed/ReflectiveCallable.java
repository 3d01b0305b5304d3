/*
 * Describes a callable by arity, flags, owner class, optional receiver, name and signature, with
 * equality and hashing over all of these. getOwner turns the owner class into an OwnerReference,
 * and toString hands rendering to ReflectionRenderer. The four-argument constructor describes a
 * constructor reference, named <init> with no bound receiver.
 */
package unnamed;

import java.io.Serializable;

public class ReflectiveCallable implements ArityFunction, Serializable {
    private final int arity;
    private final int flags;
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;

    public ReflectiveCallable(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // The lowest bit of flags is kept as isTopLevel and the rest are shifted down; for example, 3 is stored as 1.
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * A null owner gives null. With the top-level bit set, the class is wrapped as a
     * TopLevelOwner; otherwise ReflectionSupport.classOf resolves it. The getClass call only
     * forces a null check on factory.
     */
    public OwnerReference getOwner() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        if (this.isTopLevel) {
            ReflectionSupport.factory.getClass();
            return new TopLevelOwner(cls);
        }
        return ReflectionSupport.classOf(cls);
    }

    /**
     * Combines receiver, owner, name, signature, isTopLevel, arity and flags, the same fields
     * equals compares. A null receiver or owner adds 0, and the boolean adds 1231 or 1237.
     */
    public int hashCode() {
        Object obj = this.receiver;
        int iHashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        if (cls != null) {
            return ((((StringUtils.combineHash(StringUtils.combineHash((iHashCode + cls.hashCode()) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
        }
        return ((((StringUtils.combineHash(StringUtils.combineHash((iHashCode + 0) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    public String toString() {
        ReflectionSupport.factory.getClass();
        return ReflectionRenderer.render(this);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReflectiveCallable)) {
            return false;
        }
        ReflectiveCallable reflectiveCallable = (ReflectiveCallable) other;
        // name and signature are dereferenced directly, so both must be non-null, while receiver
        // and owner may be null.
        return this.isTopLevel == reflectiveCallable.isTopLevel && this.arity == reflectiveCallable.arity && this.flags == reflectiveCallable.flags && Objects2.areEqual(this.receiver, reflectiveCallable.receiver) && Objects2.areEqual(this.owner, reflectiveCallable.owner) && this.name.equals(reflectiveCallable.name) && this.signature.equals(reflectiveCallable.signature);
    }

    public ReflectiveCallable(int i, Class cls, String str, int i2) {
        this(i, i2, cls, ReceiverDefaults.NO_RECEIVER, "<init>", str);
    }
}
