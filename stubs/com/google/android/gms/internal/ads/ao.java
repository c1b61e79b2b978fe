// Stand-in for the Google Mobile Ads SDK (not served): the adapter initializer handed to the
// settings manager (obfuscated name as the app calls it).
package com.google.android.gms.internal.ads;

public class ao {
}
