// Stand-in for the TFLite Task Library's compute delegate enum (tensorflow-lite-task-audio, not served).
package la;

/** Compute delegate; only NONE (plain CPU) is used. */
public enum d_2 {
    NONE
}
