/*
 * Answers record questions by calling Class.isRecord, Class.getRecordComponents and the
 * component's getName and getType through Method objects that the constructor looks up once. The
 * constructor throws NoSuchMethodException when Class lacks these methods, so a successful
 * construction shows that the JVM has them. Each later call invokes the stored methods with the
 * class or component as receiver. Any ReflectiveOperationException is wrapped in a
 * RuntimeException whose message also carries the cause.
 */
package v3;

import reflect.ReflectionAccessor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * {@link ReflectionAccessor} that reads Java record information by invoking the record methods
 * of {@code Class} and of the record component type through reflection.
 */
public final class ReflectiveRecordAccessor extends ReflectionAccessor {

  /**
   * Looked up once here and reused by every call, with no lookup per call.
   */
  public final Method isRecordMethod;
  public final Method getRecordComponentsMethod;
  public final Method componentNameMethod;
  public final Method componentTypeMethod;

  public ReflectiveRecordAccessor() throws NoSuchMethodException {
    super(null);
    isRecordMethod = Class.class.getMethod("isRecord");
    getRecordComponentsMethod = Class.class.getMethod("getRecordComponents");

    // The component class is taken from getRecordComponents' array return type, so no class name
    // is hard-coded; getComponentType gives the element type of that array.
    Class<?> recordComponentType = getRecordComponentsMethod.getReturnType().getComponentType();
    componentNameMethod = recordComponentType.getMethod("getName");
    componentTypeMethod = recordComponentType.getMethod("getType");
  }

  @Override public boolean isRecord(Class raw) {
    try {
      // Invoked with raw as receiver and no arguments; the Boolean result is unboxed.
      return (boolean) isRecordMethod.invoke(raw);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unexpected ReflectiveOperationException occurred"
          + " (Gson 2.10.1)."
          + " To support Java records, reflection is utilized to read out information"
          + " about records. All these invocations happens after it is established"
          + " that records exist in the JVM. This exception is unexpected behavior.", e);
    }
  }

  @Override public String[] getRecordComponentNames(Class raw) {
    try {
      // raw must be a record, because getRecordComponents returns null for any other class.
      // Components come in declaration order, so the names match the canonical constructor's
      // parameter order.
      Object[] recordComponents = (Object[]) getRecordComponentsMethod.invoke(raw);
      String[] componentNames = new String[recordComponents.length];
      for (int i = 0; i < recordComponents.length; i++) {
        componentNames[i] = (String) componentNameMethod.invoke(recordComponents[i]);
      }
      return componentNames;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unexpected ReflectiveOperationException occurred"
          + " (Gson 2.10.1)."
          + " To support Java records, reflection is utilized to read out information"
          + " about records. All these invocations happens after it is established"
          + " that records exist in the JVM. This exception is unexpected behavior.", e);
    }
  }

  @Override public Constructor getCanonicalConstructor(Class raw) {
    try {
      Object[] recordComponents = (Object[]) getRecordComponentsMethod.invoke(raw);
      Class<?>[] recordComponentTypes = new Class<?>[recordComponents.length];
      for (int i = 0; i < recordComponents.length; i++) {
        recordComponentTypes[i] = (Class<?>) componentTypeMethod.invoke(recordComponents[i]);
      }

      // The canonical constructor's parameters are exactly the component types in order; for
      // example, record Point(int x, int y) leads to getDeclaredConstructor(int.class, int.class).
      return raw.getDeclaredConstructor(recordComponentTypes);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unexpected ReflectiveOperationException occurred"
          + " (Gson 2.10.1)."
          + " To support Java records, reflection is utilized to read out information"
          + " about records. All these invocations happens after it is established"
          + " that records exist in the JVM. This exception is unexpected behavior.", e);
    }
  }

  @Override public Method getAccessorMethod(Class raw, Field field) {
    try {
      // A record's accessor has the component's name and no parameters, so the field name finds
      // it. getMethod finds only public methods, including inherited ones.
      return raw.getMethod(field.getName());
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unexpected ReflectiveOperationException occurred"
          + " (Gson 2.10.1)."
          + " To support Java records, reflection is utilized to read out information"
          + " about records. All these invocations happens after it is established"
          + " that records exist in the JVM. This exception is unexpected behavior.", e);
    }
  }
}
