/*
 * A mutable pair of float coordinates.
 */
package app.geometry;

public final class Vector2 {

    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(Vector2 a, Vector2 b) {
        // Euclidean distance through hypot: (0,0) to (3,4) gives 5.
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
