package p4;

/**
 * CustomCircularSeekBarView's listener: applyAngle casts it to GeometryRotationListener to reach
 * the config holder, so it declares nothing.
 */
public interface CircularSeekBarListener {
}
