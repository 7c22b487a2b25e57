package app.rng;

import java.util.Random;

/**
 * A per-thread value that gives each thread its own Random.
 */
public final class ThreadRandomStorage extends ThreadLocal {

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
