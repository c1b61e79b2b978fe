/*
 * Runs one of several jobs on the target object, chosen by kind. Kind 0 maintains a disk cache, 2
 * parses a URI, 3 builds an hb around a gb for a task's context and ad unit id, and 4 reads view
 * signals. Any other kind wraps a measurement host's source in a g6_2.
 */
package app.diskcache;

import adservices.AdServices;
import adservices.AdSignalTask;

import adutil.AdUtils;
import adutil.UtilProvider;

import adview.SignalView;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.gb;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.measurement.g6_2;

import java.io.IOException;
import java.util.concurrent.Callable;

import measure.MeasurementHost;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                DiskCache cache = (DiskCache) this.target;
                // Holding the cache lock, a cache with a non-null journal is trimmed to size, and
                // its journal is rebuilt with the redundant operation count reset to zero when a
                // rebuild is required; a null journal leaves the cache untouched.
                synchronized (cache) {
                    if (cache.journal != null) {
                        ((DiskCache) this.target).trimToSize();
                        if (((DiskCache) this.target).journalRebuildRequired()) {
                            ((DiskCache) this.target).rebuildJournal();
                            ((DiskCache) this.target).redundantOpCount = 0;
                        }
                    }
                }
                return null;
            case 2:
                // the shared instances are read before the uri is handled
                UtilProvider provider = AdUtils.provider;
                AdUtils utils = AdServices.instance.utils;
                return AdUtils.parseUri((Uri) this.target);
            case 3:
                AdSignalTask task = (AdSignalTask) this.target;
                String adUnitId = task.info.id;
                Context context = task.context;
                gb.t(context, false);
                return new hb(new gb(context, adUnitId, false));
            case 4:
                return ((SignalView) this.target).getViewSignals();
            default:
                return new g6_2(((MeasurementHost) this.target).source);
        }
    }
}
