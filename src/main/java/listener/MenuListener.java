package listener;

/**
 * Choices of the image picker dialog.
 */
public interface MenuListener {
    /**
     * Called before the picker dialog dismisses itself.
     */
    void onCameraSelected();

    void onGallerySelected();
}
