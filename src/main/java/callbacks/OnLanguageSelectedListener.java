package callbacks;

/**
 * Marks the screen that receives the language picked in LanguageAdapter.
 */
public interface OnLanguageSelectedListener {
}
