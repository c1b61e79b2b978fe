// Stand-in for the Google Mobile Ads SDK (not served): the MobileAds initialization state
// (obfuscated name as the app calls it). e(Context) completes initialization and notifies every
// queued listener on the main looper.
package a5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.ao;

import java.util.ArrayList;

import t4.r_2;

public class k2_2 {
    private static k2_2 instance;

    public final Object a = new Object();
    public final ArrayList<Object> b = new ArrayList<>();
    // Initialization in progress.
    public boolean c;
    // Initialization done.
    public boolean d;
    public final Object e = new Object();
    public Manager f;
    public final r_2 g = new r_2();

    public static synchronized k2_2 c() {
        if (instance == null) {
            instance = new k2_2();
        }
        return instance;
    }

    // Sets up the settings manager.
    public void a(Context context) throws RemoteException {
        if (f == null) {
            f = new Manager();
        }
    }

    public Object b() {
        return new InitializationStatus();
    }

    public void e(Context context) {
        final ArrayList<Object> listeners;
        synchronized (a) {
            d = true;
            c = false;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (Object listener : listeners) {
            handler.post(() -> ((OnInitializationCompleteListener) listener).onInitializationComplete(new InitializationStatus()));
        }
    }

    public static class Manager {
        public void H3(j2_2 listener) throws RemoteException {
        }

        public void h1(ao adapterInitializer) throws RemoteException {
        }

        public void w0(x2_2 requestConfiguration) throws RemoteException {
        }
    }
}
