/*
 * Checks the language list screen. Static helpers read a row of its RecyclerView, the row's shown
 * name, whether its radio mark is visible, and an activity's first locale. The tests cover a
 * first-run pick that saves the code, clears the first-run flag and opens Main in that language,
 * and a saved language that is applied, listed first and highlighted. They also cover the device
 * language leading when nothing is saved, and an entry from Settings that saves and returns
 * RESULT_OK without starting Main. Preferences are seeded before the activity is built wherever a
 * test needs them.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("find_my_phone_preferences", 0);

    static View row(Activity activity, int position) {
        // The main looper is idled first so the adapter's pending layout has run.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // dereference would then throw.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_language_name)).getText().toString();
    }

    static boolean highlighted(View row) {
        // Highlighted means the radio icon is VISIBLE, so GONE and INVISIBLE both count as not
        // highlighted.
        return row.findViewById(R.id.iv_radio).getVisibility() == View.VISIBLE;
    }

    static String locale(Activity activity) {
        // Index 0 of the locale list is the primary locale the activity's resources use.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void firstRunPickSavesLanguageAndOpensMainInIt() {
        // commit writes synchronously, so the flag is in place before the activity reads it during
        // setup.
        prefs.edit().putBoolean("is first open app", true).commit();
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        assertEquals(13, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
        // With nothing saved and Robolectric's default English locale, English leads the list.
        assertEquals("English", name(row(activity, 0)));
        // In this order, position 1 is French, as the saved code fr below shows. Positions shift
        // with whichever language leads.
        row(activity, 1).performClick();
        assertTrue(highlighted(row(activity, 1)));
        assertFalse(highlighted(row(activity, 0)));
        activity.findViewById(R.id.iv_ok).performClick();

        assertEquals("fr", prefs.getString("language code save", null));
        assertFalse(prefs.getBoolean("is first open app", true));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Main is built from the intent that was actually started, so the locale check covers what
        // the pick carries into the next screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("fr", locale(main));
    }

    @Test
    public void savedLanguageIsFirstHighlightedAndTheLocaleAfterARestart() {
        // With ja saved, the screen uses it for its own resources, puts it first in the list and
        // selects it before any click.
        prefs.edit().putString("language code save", "ja").commit();
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        assertEquals("ja", locale(activity));
        assertEquals("日本語", name(row(activity, 0)));
        assertTrue(highlighted(row(activity, 0)));
        assertFalse(highlighted(row(activity, 1)));
    }

    @Test
    @Config(qualifiers = "de")
    public void withoutSavedLanguageTheDeviceLanguageIsFirst() {
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        assertEquals("Deutsch", name(row(activity, 0)));
        assertEquals("English", name(row(activity, 1)));
    }

    @Test
    public void fromSettingsReturnsOkInsteadOfOpeningMain() {
        // With this extra set to false, the screen ends with a result instead of opening Main.
        Intent intent = new Intent(app, SelectLanguageActivity.class).putExtra("is first change language", false);
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
        // In the default English-first order, position 3 is Spanish, as the saved es code below
        // shows.
        row(activity, 3).performClick();
        activity.findViewById(R.id.iv_ok).performClick();
        assertEquals("es", prefs.getString("language code save", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
