package recycler;

/**
 * Marks a list's item comparison. The adapters here do no diffing, so it carries no methods.
 */
public abstract class DiffItemCallback {
}
