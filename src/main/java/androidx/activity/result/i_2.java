package androidx.activity.result;

/**
 * Merged class. Built with an Object, it is the queue BehaviorSubscription fills while an
 * emission is in progress: values go in chunks of a slots, slot a of each chunk links the next.
 * a = chunk capacity, b = next free slot in the tail chunk, c = head chunk, d = tail chunk.
 */
public final class i_2 {

    public int a;
    public int b;
    public Object c;
    public Object d;

    public i_2(Object unused) {
        this.a = 4;
        Object[] chunk = new Object[a + 1];
        this.c = chunk;
        this.d = chunk;
    }

    /** The picked-image holder (p()). */
    private i_2() {
    }

    private static i_2 pickedImage;

    /**
     * The picked-image holder MainActivity.showPickedImage fills and the crop screens read:
     * c = the picked Bitmap, d = its ImageSource, a and b = 0 for each new picture.
     */
    public static i_2 p() {
        if (pickedImage == null) {
            pickedImage = new i_2();
        }
        return pickedImage;
    }
}
