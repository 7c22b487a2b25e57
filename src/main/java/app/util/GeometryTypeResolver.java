package app.util;

/**
 * Reads enum values stored as ints: 0 stands for none, and value v for the constant of ordinal
 * v - 1.
 */
public final class GeometryTypeResolver {
    private GeometryTypeResolver() {
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }

    public static int resolve(int value) {
        return value - 1;
    }

    /**
     * Maps a custom attribute's type code (1 int, 2 float, 3 colour, 4 colour drawable, 5 string,
     * 6 boolean, 7 dimension, 8 reference) to the slot constraint.attr.CustomAttribute.setValue
     * stores it in; any other code gives -1.
     */
    public static int resolveType(int type) {
        switch (type) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 0;
            case 4:
                return 7;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 3;
            default:
                return -1;
        }
    }
}
