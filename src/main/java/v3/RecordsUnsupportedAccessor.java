package v3;

import reflect.ReflectionAccessor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * {@link ReflectionAccessor} for JVMs without Java records: no class is reported as a record and
 * the other record methods throw UnsupportedOperationException.
 */
public final class RecordsUnsupportedAccessor extends ReflectionAccessor {

  /**
   * Creates a {@link RecordsUnsupportedAccessor}.
   */
  public RecordsUnsupportedAccessor() {
    super(null);
  }

  /**
   * Always false, so a caller that checks isRecord first never reaches the three methods below,
   * which throw for any input.
   */
  @Override public boolean isRecord(Class raw) {
    return false;
  }

  @Override public String[] getRecordComponentNames(Class raw) {
    // Thrown for every class, record or not, since no component data can be read here.
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method"
        + " should not be called");
  }

  @Override public Constructor getCanonicalConstructor(Class raw) {
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method"
        + " should not be called");
  }

  @Override public Method getAccessorMethod(Class raw, Field field) {
    throw new UnsupportedOperationException("Records are not supported on this JVM, this method"
        + " should not be called");
  }
}
