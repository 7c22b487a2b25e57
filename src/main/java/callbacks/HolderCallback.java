package callbacks;

/**
 * Marks ItemHolderWrapper as the holder of the slider's ConfigHolder; nothing calls through it.
 */
public interface HolderCallback {
}
