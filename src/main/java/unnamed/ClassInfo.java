/*
 * Snapshot of an Android ComponentName's package and class names, with value equality, hashing and
 * a readable string.
 */
package unnamed;

import android.content.ComponentName;
import kotlin.jvm.internal.Intrinsics;

public final class ClassInfo {

    /**
     * The package name of the component.
     */
    public final String packageName;

    /**
     * The class name of the component.
     */
    public final String className;

    public ClassInfo(ComponentName c) {
        packageName = c.getPackageName();
        className = c.getClassName();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Demands the exact runtime class rather than instanceof; a null argument yields a null
        // class and so false.
        Class c1 = obj != null ? obj.getClass() : null;
        if (!ClassInfo.class.equals(c1)) {
            return false;
        }

        ClassInfo classInfo = (ClassInfo) obj;

        // Intrinsics.areEqual tolerates null names, unlike hashCode below.
        if (!Intrinsics.areEqual(packageName, classInfo.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(className, classInfo.className)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from 0, the result is 31 times the package hash plus the class hash, and either
        // name being null makes it throw.
        int result = 0;

        result = 31 * result + packageName.hashCode();
        result = 31 * result + className.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Produces text such as ClassInfo { packageName: a.b, className: a.b.C }.
        StringBuilder sb = new StringBuilder();
        sb.append("ClassInfo { ");
        sb.append("packageName: ").append(packageName);
        sb.append(", className: ").append(className);
        sb.append(" }");
        return sb.toString();
    }

}
