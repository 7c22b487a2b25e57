package a2;

import java.util.Random;

/**
 * A per-thread value. Kind 4 gives each thread its own Random.
 */
public final class i_2 extends ThreadLocal {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 4:
                return new Random();
            default:
                return null;
        }
    }
}
