// Stand-in (library internal, not served) for the task that applies a worker's foreground info.
// The stand-in ForegroundHost has nothing to start, so the task only completes the future.
package runnables;

import android.content.Context;

import androidx.work.ForegroundInfo;

import java.util.UUID;

import app.work.ForegroundUpdater;
import futures.ResultFuture;

public final class IndexedTask implements Runnable {

    public final ResultFuture future;

    public IndexedTask(ForegroundUpdater updater, ResultFuture future, UUID id, ForegroundInfo foregroundInfo,
                       Context context, int index) {
        this.future = future;
    }

    @Override
    public void run() {
        future.set(null);
    }
}
