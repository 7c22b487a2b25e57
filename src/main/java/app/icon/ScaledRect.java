/*
 * Holds a rectangle by its four edges, with right fixed at construction, plus a mode flag that
 * starts at 0.
 */
package app.icon;

public final class ScaledRect {
    public float left;
    public float top;
    public final float right;
    public float bottom;
    public int mode;

    public ScaledRect(float left, float top, float right, float bottom) {
        mode = 0;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
