package app.media.image;

/**
 * Where an image is picked from.
 */
public enum ImageSource {
    /**
     * Only these two sources exist; no other origin is modelled.
     */
    CAMERA,
    GALLERY
}
