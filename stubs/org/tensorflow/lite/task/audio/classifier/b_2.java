// Stand-in for the TFLite Task Library's AudioClassifierOptions builder (tensorflow-lite-task-audio, not served).
package org.tensorflow.lite.task.audio.classifier;

import java.util.List;

/** Options builder, filled field by field by the caller. */
public final class b_2 {
    /** Base options. */
    public la.a_2 a;
    /** Display names locale. */
    public String b;
    /** Max results (-1 = all). */
    public int c;
    /** Label allow list. */
    public List<String> d;
    /** Label deny list. */
    public List<String> e;
}
