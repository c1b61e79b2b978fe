// Stand-in for the TFLite Task Library's AudioClassifier (tensorflow-lite-task-audio, not served).
// It runs no model: it measures the newest samples (frame RMS, onset, duration, spectra) and scores
// clap / whistle / other against the thresholds read from fftool.tflite. TensorAudio and Category
// are the real served classes of tensorflow-lite-support-api.
package org.tensorflow.lite.task.audio.classifier;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.TaskJniUtils;

/**
 * Stands in for the library classifier without running any model. The constructor picks a
 * threshold map from TaskJniUtils.CONFIGS by handle. k and g size the input tensor and the
 * recorder from that map. classify scores clap and whistle from RMS envelopes and 512-point
 * spectra, and gives other as one minus the larger of the two.
 */
public final class AudioClassifier {
    /** Holds the options; the thresholds come from the asset instead. */
    public static final class AudioClassifierOptions {
        final b_2 builder;

        public AudioClassifierOptions(b_2 builder) {
            this.builder = builder;
        }
    }

    private static final int FFT_SIZE = 512;

    private final Map<String, String> config;
    private final int handle;
    private final int sampleRate;
    private boolean analysed;
    private int lastChecksum;

    public AudioClassifier(long handle) {
        synchronized (TaskJniUtils.CONFIGS) {
            config = TaskJniUtils.CONFIGS.get((int) handle);
        }
        this.handle = (int) handle;
        sampleRate = (int) num("sample_rate");
    }

    /** Frees the thresholds kept for this handle; the handle is not reused. */
    public void close() {
        synchronized (TaskJniUtils.CONFIGS) {
            // Only the shared slot is cleared. The map stays referenced by the config field, so k,
            // g and classify keep working after close. The library instead throws
            // IllegalStateException once the classifier is closed.
            TaskJniUtils.CONFIGS.set(handle, null);
        }
    }

    private float num(String key) {
        return Float.parseFloat(config.get(key));
    }

    /** Input tensor: mono, at the configured rate, `window` samples long. */
    public TensorAudio k() {
        TensorAudio.TensorAudioFormat format =
                TensorAudio.TensorAudioFormat.builder().setChannels(1).setSampleRate(sampleRate).build();
        return TensorAudio.create(format, (int) num("window"));
    }

    /** Recorder with the tensor's format (mono float), holding at least one window. */
    public AudioRecord g() {
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_FLOAT);
        return new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_FLOAT, Math.max(minBuffer, (int) num("window") * 4));
    }

    /** One head: clap, whistle and other, sorted by score. Unchanged input since the last call is Other 1.0. */
    public List<Classifications> classify(TensorAudio tensor) {
        float[] all = tensor.getTensorBuffer().getFloatArray();
        // Only the newest analysis_ms of samples are scored, whereas the library feeds the whole
        // tensor to its model. For example, at 16000 Hz and 500 ms the last 8000 samples are used.
        // A tensor shorter than that is used whole.
        int n = Math.min(all.length, (int) (num("analysis_ms") * sampleRate / 1000f));
        float[] x = Arrays.copyOfRange(all, all.length - n, all.length);
        int checksum = Arrays.hashCode(x);
        float clap = 0f;
        float whistle = 0f;
        if (!analysed || checksum != lastChecksum) {
            clap = clapScore(x);
            whistle = whistleScore(x);
        }
        analysed = true;
        lastChecksum = checksum;
        List<Category> categories = new ArrayList<>();
        categories.add(category("clap", clap));
        categories.add(category("whistle", whistle));
        categories.add(category("other", 1f - Math.max(clap, whistle)));
        categories.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        return Collections.singletonList(new Classifications(categories));
    }

    private Category category(String name, float score) {
        String label = config.get(name + ".label");
        return Category.create(label, label, score, (int) num(name + ".index"));
    }

    /** Loud, sudden, short and broadband, judged on the 10 ms RMS envelope. */
    private float clapScore(float[] x) {
        int hop = sampleRate / 100;
        int frames = x.length / hop;
        if (frames < 3 || x.length < FFT_SIZE) {
            return 0f;
        }
        float[] rms = new float[frames];
        for (int i = 0; i < frames; i++) {
            rms[i] = rms(x, i * hop, hop);
        }
        float[] sorted = rms.clone();
        Arrays.sort(sorted);
        float floor = Math.max(sorted[frames / 2], 1e-6f);
        int p = 0;
        for (int i = 1; i < frames; i++) {
            if (rms[i] > rms[p]) {
                p = i;
            }
        }
        float peak = rms[p];
        // The run of frames above half the peak gives the onset and the duration.
        int start = p;
        while (start > 0 && rms[start - 1] >= peak / 2) {
            start--;
        }
        int end = p;
        while (end < frames - 1 && rms[end + 1] >= peak / 2) {
            end++;
        }
        float durationMs = (end - start + 1) * 10f;
        // Level within 20 ms after the onset against the frame 20 ms before it.
        float rise = 0f;
        if (start >= 2) {
            float reached = 0f;
            for (int i = start; i <= Math.min(start + 2, end); i++) {
                reached = Math.max(reached, rms[i]);
            }
            rise = reached / Math.max(rms[start - 2], 1e-9f);
        }
        int offset = Math.max(0, Math.min(x.length - FFT_SIZE, p * hop + hop / 2 - FFT_SIZE / 2));
        double[] power = powerSpectrum(x, offset);
        double logSum = 0;
        double sum = 0;
        for (int k = 1; k < power.length; k++) {
            logSum += Math.log(power[k] + 1e-20);
            sum += power[k] + 1e-20;
        }
        float flatness = (float) (Math.exp(logSum / (power.length - 1)) / (sum / (power.length - 1)));
        return score(
                atLeast(peak, num("clap.min_peak")),
                atLeast(peak / floor, num("clap.min_peak_to_floor")),
                atLeast(rise, 4f),
                atMost(durationMs, num("clap.max_duration_ms")),
                atLeast(flatness, num("clap.min_flatness")));
    }

    /** A steady, pure, loud enough tone in the whistle band over 512-sample frames. */
    private float whistleScore(float[] x) {
        int frames = x.length / FFT_SIZE;
        if (frames == 0) {
            return 0f;
        }
        float minHz = num("whistle.min_hz");
        float maxHz = num("whistle.max_hz");
        float minPurity = num("whistle.min_purity");
        float minLevel = num("whistle.min_level");
        float binHz = (float) sampleRate / FFT_SIZE;
        int halfBand = (int) (100f / binHz);
        float[] hz = new float[frames];
        float[] purity = new float[frames];
        float[] level = new float[frames];
        int first = -1;
        int last = -1;
        int count = 0;
        float low = Float.MAX_VALUE;
        float high = 0f;
        int base = x.length - frames * FFT_SIZE;
        for (int j = 0; j < frames; j++) {
            int offset = base + j * FFT_SIZE;
            double[] power = powerSpectrum(x, offset);
            int top = 1;
            double total = 0;
            for (int k = 1; k < power.length; k++) {
                total += power[k];
                if (power[k] > power[top]) {
                    top = k;
                }
            }
            double near = 0;
            for (int k = Math.max(1, top - halfBand); k <= Math.min(power.length - 1, top + halfBand); k++) {
                near += power[k];
            }
            hz[j] = top * binHz;
            purity[j] = total > 0 ? (float) (near / total) : 0f;
            level[j] = rms(x, offset, FFT_SIZE);
            if (hz[j] >= minHz && hz[j] <= maxHz && purity[j] >= minPurity && level[j] >= minLevel) {
                if (first < 0) {
                    first = j;
                }
                last = j;
                count++;
                low = Math.min(low, hz[j]);
                high = Math.max(high, hz[j]);
            }
        }
        float medianHz = median(hz);
        float spanMs = first < 0 ? 0f : (last - first + 1) * FFT_SIZE * 1000f / sampleRate;
        float density = first < 0 ? 0f : (float) count / (last - first + 1);
        float drift = count < 2 ? 1f : (high - low) / ((high + low) / 2);
        return score(
                Math.min(medianHz - minHz, maxHz - medianHz) / ((maxHz - minHz) / 2),
                atLeast(median(purity), minPurity),
                atLeast(median(level), minLevel),
                atLeast(spanMs, num("whistle.min_sustain_ms")),
                atLeast(density, 0.7f),
                atMost(drift, 0.15f));
    }

    /** Relative margins (>= 0 means the condition holds). All hold: 0.5-1.0 by the mean margin; else below 0.3. */
    private static float score(float... margins) {
        int held = 0;
        float sum = 0f;
        for (float m : margins) {
            if (m >= 0) {
                held++;
                sum += Math.min(m, 1f);
            }
        }
        if (held < margins.length) {
            return 0.3f * held / margins.length;
        }
        return 0.5f + 0.5f * sum / margins.length;
    }

    private static float atLeast(float value, float threshold) {
        return (value - threshold) / threshold;
    }

    private static float atMost(float value, float threshold) {
        return (threshold - value) / threshold;
    }

    private static float median(float[] values) {
        float[] sorted = values.clone();
        Arrays.sort(sorted);
        return sorted[sorted.length / 2];
    }

    private static float rms(float[] x, int offset, int length) {
        double sum = 0;
        for (int i = offset; i < offset + length; i++) {
            sum += (double) x[i] * x[i];
        }
        return (float) Math.sqrt(sum / length);
    }

    /** Power of bins 0..N/2-1 of a Hann-windowed 512-point frame. */
    private static double[] powerSpectrum(float[] x, int offset) {
        double[] re = new double[FFT_SIZE];
        double[] im = new double[FFT_SIZE];
        for (int i = 0; i < FFT_SIZE; i++) {
            re[i] = x[offset + i] * (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (FFT_SIZE - 1)));
        }
        fft(re, im);
        double[] power = new double[FFT_SIZE / 2];
        for (int k = 0; k < power.length; k++) {
            power[k] = re[k] * re[k] + im[k] * im[k];
        }
        return power;
    }

    /** In-place iterative radix-2 FFT; the length is a power of two. */
    private static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
                t = im[i];
                im[i] = im[j];
                im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int a = i + k;
                    int b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
    }
}
