/*
 * Supplies the Random held in a ThreadRandomStorage; getRandom throws a NullPointerException if
 * the storage returns null.
 */
package app.rng;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class StoredRandomSource extends RandomSource {

    public final ThreadRandomStorage storage = new ThreadRandomStorage();

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }

}
