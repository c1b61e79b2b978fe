// Stand-in for the UMP consent SDK (not served): consent request parameters (name as the app calls
// it). It only holds the values.
package params;

import com.google.android.gms.internal.ads.n1_2;

public final class ConsentParams {
    public boolean flag;
    public Object extra;
    public n1_2 settings;
}
