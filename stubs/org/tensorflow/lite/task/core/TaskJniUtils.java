// Stand-in for the TFLite Task Library's TaskJniUtils (tensorflow-lite-task-audio, not served).
// fftool.tflite is a plain `key=value` thresholds file here, not a model; the handle is its index in CONFIGS.
package org.tensorflow.lite.task.core;

import android.content.res.AssetFileDescriptor;

import f6.m_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaskJniUtils {
    /** Parsed threshold files; a handle is an index into this list. */
    public static final List<Map<String, String>> CONFIGS = new ArrayList<>();

    private TaskJniUtils() {
    }

    /** Reads the asset (at most its declared length) as key=value lines and returns the handle. */
    public static long a(m_2 loader) throws IOException {
        AssetFileDescriptor fd = loader.descriptor;
        long length = fd.getDeclaredLength();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = fd.createInputStream()) {
            byte[] buffer = new byte[4096];
            while (length < 0 || bytes.size() < length) {
                int want = length < 0 ? buffer.length : (int) Math.min(buffer.length, length - bytes.size());
                int read = in.read(buffer, 0, want);
                if (read <= 0) {
                    break;
                }
                bytes.write(buffer, 0, read);
            }
        }
        Map<String, String> config = new HashMap<>();
        for (String line : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("\n")) {
            int eq = line.indexOf('=');
            if (eq > 0 && !line.trim().startsWith("#")) {
                config.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        synchronized (CONFIGS) {
            CONFIGS.add(config);
            return CONFIGS.size() - 1;
        }
    }
}
