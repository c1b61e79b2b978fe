// Stand-in for the Google Mobile Ads SDK (not served): its background executors (obfuscated name
// as the app calls it). Not used while the hi flags are off.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ou {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}
