/*
 * Sets up the rules screen. It puts two clickable link spans into the terms text and gives the
 * start button a NavigationClickListener. inflateBinding must build and check the binding before
 * initViews, which reads tvTermsConditions and btStart from that binding.
 */
package com.lanvatro.findmyphonebyclap.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.setSpan
import com.lanvatro.findmyphonebyclap.R
import feedback.ui.NavigationClickListener
import base.BaseBindingActivity
import databinding.RulesBinding
import torch.AppPreferences
import app.ui.feedback.LegalLinkSpan

class RulesActivity : BaseBindingActivity() {

    private val preferences by lazy { AppPreferences(this) }

    // Inflates the layout and checks that every required view is present
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_rules, null, false)
        // id always holds the view being looked up at that moment, so a failed lookup names that
        // view in the exception. For example, if bt_start is found but cl_contain_button_start is
        // not, the message names cl_contain_button_start.
        var id = R.id.bt_start
        val btStart = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.bt_start)
        if (btStart != null) {
            id = R.id.cl_contain_button_start
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_contain_button_start) != null) {
                id = R.id.iv_bg
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bg) != null) {
                    id = R.id.iv_log_splash
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_log_splash) != null) {
                        id = R.id.tv_1
                        val tvTermsConditions = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_1)
                        if (tvTermsConditions != null) {
                            id = R.id.tv_content_splash
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_content_splash) != null) {
                                id = R.id.tv_title_splash
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_splash) != null) {
                                    // The background, logo, content and title views are only
                                    // checked for presence; the binding keeps just the root, the
                                    // button and the terms text.
                                    return RulesBinding(view as FrameLayout, btStart, tvTermsConditions)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reached only when some lookup returned null, so the screen fails at inflation instead of
        // running with an incomplete layout.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // The spans go onto a SpannableString copy of the text set in the layout; each setSpan
        // call gets a localized link text and a LegalLinkSpan, and the two spans differ only in
        // their integer argument.
        val spannableTermsOfService =
            SpannableString.valueOf((binding as RulesBinding).tvTermsConditions.text).apply {
                setSpan(
                    getString(R.string.text_terms_of_service),
                    LegalLinkSpan(this@RulesActivity, 0)
                )
                setSpan(
                    getString(R.string.text_privacy_policy1),
                    LegalLinkSpan(this@RulesActivity, 1)
                )
            }
        (binding as RulesBinding).tvTermsConditions.apply {
            text = spannableTermsOfService
            // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so
            // the links would not respond; the transparent highlight hides the color otherwise
            // drawn behind a tapped link.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        (binding as RulesBinding).btStart.setOnClickListener(NavigationClickListener(1, this))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
