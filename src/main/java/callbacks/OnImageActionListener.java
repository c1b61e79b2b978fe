package callbacks;

/**
 * Marks the screen that owns the feedback image strip of ImageAdapter.
 */
public interface OnImageActionListener {
}
