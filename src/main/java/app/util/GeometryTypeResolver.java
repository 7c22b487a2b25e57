package app.util;

/**
 * Reads enum values stored as ints: 0 stands for none, and value v for the constant of ordinal
 * v - 1.
 */
public final class GeometryTypeResolver {

    public static boolean matches(int value, int other) {
        return value == other;
    }

    public static int resolve(int value) {
        return value - 1;
    }
}
