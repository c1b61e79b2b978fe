package torch;

/**
 * State of one runtime permission; callers switch on the ordinal.
 */
public enum PermissionStatus {
    /**
     * Callers switch on the ordinal, so add new values only at the end.
     */
    GRANTED,
    // Not granted and never asked before.
    DENIED,
    SHOULD_SHOW_RATIONALE,
    // Denied and the system will not ask again.
    PERMANENTLY_DENIED
}
