// Stand-in for the TFLite Task Library's handle-loader argument (tensorflow-lite-task-audio, not served).
package f6;

import android.content.res.AssetFileDescriptor;

import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.a_2;

/** Holds the asset descriptor until TaskJniUtils.a reads it, before the caller closes it. */
public final class m_2 {
    public final a_2 loader;
    public final AssetFileDescriptor descriptor;
    public final AudioClassifier.AudioClassifierOptions options;

    public m_2(a_2 loader, AssetFileDescriptor descriptor, AudioClassifier.AudioClassifierOptions options) {
        this.loader = loader;
        this.descriptor = descriptor;
        this.options = options;
    }
}
