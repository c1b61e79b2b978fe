// Stand-in for the TFLite Task Library's native handle provider (tensorflow-lite-task-audio, not served).
package org.tensorflow.lite.task.audio.classifier;

/** Handle provider; the handle is made by TaskJniUtils.a. */
public final class a_2 {
}
