package m5;

/**
 * Told by the shake detector (m5.c_2) when the device has been shaken.
 */
public interface a_2 {

    void refreshWallpaper();
}
