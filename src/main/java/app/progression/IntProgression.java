/*
 * Describes an arithmetic sequence of ints that starts at first and advances by step, iterated
 * through Kotlin's IntProgressionIterator. The constructor rejects a zero or minimum-int step. It
 * also moves last to the final value the sequence actually reaches, so iteration bounds are exact.
 */
package app.progression;

import java.util.Iterator;

import kotlin.ranges.IntProgressionIterator;

public abstract class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == -2147483648) {
            // The negative branch computes -step, and negating the minimum int overflows back to
            // itself.
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = first;
            // Move last back to the final element reachable from first by step
            if (step > 0) {
                if (first < last) {
                    int lastMod = last % step;
                    if (lastMod < 0) {
                        lastMod += step;
                    }
                    int firstMod = first % step;
                    if (firstMod < 0) {
                        firstMod += step;
                    }
                    int diff = (lastMod - firstMod) % step;
                    // Example: first 1, last 10, step 3 gives lastMod 1, firstMod 1 and diff 0, so
                    // last stays 10. With last 9, lastMod is 0 and diff -1 becomes 2, giving last
                    // 7.
                    last -= diff < 0 ? diff + step : diff;
                }
            } else if (step < 0) {
                // When first is not past last in the step's direction, the range is empty and last
                // stays unchanged.
                if (first > last) {
                    int negStep = -step;
                    int firstMod = first % negStep;
                    if (firstMod < 0) {
                        firstMod += negStep;
                    }
                    int lastMod = last % negStep;
                    if (lastMod < 0) {
                        lastMod += negStep;
                    }
                    int diff = (firstMod - lastMod) % negStep;
                    last += diff < 0 ? diff + negStep : diff;
                }
            } else {
                throw new IllegalArgumentException("Step is zero.");
            }
            this.last = last;
            this.step = step;
        }
    }

    @Override
    public final Iterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
