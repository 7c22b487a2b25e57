package reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads what a Java record declares: whether a class is a record, its component names, its
 * canonical constructor and the accessor method of a component field.
 */
public abstract class ReflectionAccessor {

    /**
     * Subclasses pass null; the argument is not kept.
     */
    protected ReflectionAccessor(Object unused) {
    }

    public abstract boolean isRecord(Class raw);

    public abstract String[] getRecordComponentNames(Class raw);

    public abstract Constructor getCanonicalConstructor(Class raw);

    public abstract Method getAccessorMethod(Class raw, Field field);
}
