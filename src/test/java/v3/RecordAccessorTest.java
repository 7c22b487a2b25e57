/*
 * Checks two record accessors against one small record: the reflective one lists Point's component
 * names in declaration order, builds a Point through its canonical constructor and reads a
 * component through the accessor matched to a field. The other reports no class as a record and
 * throws UnsupportedOperationException from each lookup.
 */
package v3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RecordAccessorTest {

    /**
     * Component order, x then label, fixes both the expected names and the constructor's argument
     * order.
     */
    public record Point(int x, String label) { }

    @Test
    public void reflectiveAccessorReadsRecords() throws Exception {
        ReflectiveRecordAccessor accessor = new ReflectiveRecordAccessor();
        assertTrue(accessor.isRecord(Point.class));
        assertFalse(accessor.isRecord(String.class));
        assertArrayEquals(new String[] {"x", "label"}, accessor.getRecordComponentNames(Point.class));
        // Arguments follow component order: the int 3, then the String "a".
        Point point = (Point) accessor.getCanonicalConstructor(Point.class).newInstance(3, "a");
        assertEquals("a", accessor.getAccessorMethod(Point.class,
                Point.class.getDeclaredField("label")).invoke(point));
    }

    @Test
    public void unsupportedAccessorRefusesRecords() throws Exception {
        RecordsUnsupportedAccessor accessor = new RecordsUnsupportedAccessor();
        // Even a real record class is reported as not a record.
        assertFalse(accessor.isRecord(Point.class));
        assertThrows(UnsupportedOperationException.class,
                () -> accessor.getRecordComponentNames(Point.class));
        assertThrows(UnsupportedOperationException.class,
                () -> accessor.getCanonicalConstructor(Point.class));
        assertThrows(UnsupportedOperationException.class,
                () -> accessor.getAccessorMethod(Point.class, Point.class.getDeclaredField("x")));
    }
}
