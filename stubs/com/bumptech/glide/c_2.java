// Stand-in (not a served class) for the R8-merged helper c_2: cancels a coroutine Job.
package com.bumptech.glide;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class c_2 {

    public static void d(Job job) {
        job.cancel((CancellationException) null);
    }
}
