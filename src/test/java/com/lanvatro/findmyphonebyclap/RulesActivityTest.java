/*
 * Checks the consent screen. Tapping Start must store the privacy-consent flag, open the language
 * screen and finish. The text view holding the terms and privacy wording must carry two clickable
 * spans, each covering its localized word and opening its own page through a view intent. The
 * spans are clicked directly instead of by touch.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lanvatro.findmyphonebyclap.ui.activity.RulesActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SelectLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSavesConsentAndOpensLanguageScreen() {
        RulesActivity activity = Robolectric.buildActivity(RulesActivity.class).setup().get();
        activity.findViewById(R.id.bt_start).performClick();
        assertTrue(app.getSharedPreferences("find_my_phone_preferences", 0).getBoolean("is allow privacy", false));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachLinkOpensItsPage() {
        RulesActivity activity = Robolectric.buildActivity(RulesActivity.class).setup().get();
        TextView terms = activity.findViewById(R.id.tv_1);
        // On a device the spans react to taps only through LinkMovementMethod, so it is checked
        // even though onClick is called directly below.
        assertTrue(terms.getMovementMethod() instanceof LinkMovementMethod);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The spans are taken in the order getSpans returns them, and the parallel words and urls
        // arrays below depend on that order.
        assertEquals(2, spans.length);
        String[] words = {activity.getString(R.string.text_terms_of_service), activity.getString(R.string.text_privacy_policy1)};
        String[] urls = {"https://info.example/app/terms/", "https://info.example/app/"};
        for (int i = 0; i < 2; i++) {
            // The span must cover exactly the localized word, with no extra characters on either
            // side.
            assertEquals(words[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(terms);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(urls[i], page.getDataString());
        }
    }
}
