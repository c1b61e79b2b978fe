package base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import torch.AppPreferences;

/**
 * Base of every screen: inflates the screen's binding, sets it as content and then sets up the
 * views. Each start applies the language saved under "language code save".
 */
public abstract class BaseBindingActivity extends AppCompatActivity {

    /**
     * Null until onCreate, so getBinding returns null before then.
     */
    private ViewBinding binding;

    public final ViewBinding getBinding() {
        return binding;
    }

    /**
     * Called once in each onCreate, before initViews. It must not return null.
     */
    public abstract ViewBinding inflateBinding();

    /**
     * Runs after setContentView, so the binding's views are already on screen.
     */
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView, and both must come before initViews, which
        // may call getBinding.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String code = new AppPreferences(newBase).getString("language code save");
        // With no saved code the device language stays.
        if (code == null || code.isEmpty()) {
            super.attachBaseContext(newBase);
            return;
        }
        // Copies the current configuration so that only the locale changes.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(code));
        // The locale is applied here, before any view is inflated, so resources load in the saved
        // language.
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
