/*
 * Checks that IntProgression trims its last element to the final value reachable from first by
 * whole steps, that it handles negative steps and negative ranges, and that it rejects a zero
 * step.
 */
package app.progression;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class IntProgressionTest {

    private static List<Object> elements(int first, int last, int step) {
        List<Object> out = new ArrayList<>();
        // Elements come out boxed, so collecting them as Objects lets the lists compare equal to
        // List.of.
        for (Object i : new IntProgression(first, last, step) { }) {
            out.add(i);
        }
        return out;
    }

    @Test
    public void iteratesToTheTrimmedLastElement() {
        // From 1 with step 4: 1, 5, 9, and the next value 13 passes 10, so 9 is the last element.
        assertEquals(List.of(1, 5, 9), elements(1, 10, 4));
        assertEquals(List.of(10, 6, 2), elements(10, 1, -4));
        assertEquals(List.of(-7, -4, -1), elements(-7, 0, 3));
        // A positive step with first above last gives no elements at all.
        assertEquals(List.of(), elements(5, 1, 2));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAZeroStep() {
        new IntProgression(0, 1, 0) { };
    }
}
