package com.bumptech.glide

import android.text.SpannableString
import android.text.Spanned

/**
 * Puts [what] over the first occurrence of [part]; the text is left as it is when [part] is absent.
 */
fun SpannableString.setSpan(part: String, what: Any) {
    // The match is case-sensitive.
    val start = indexOf(part)
    if (start >= 0) {
        // With EXCLUSIVE_EXCLUSIVE, text typed at either edge stays outside the span.
        setSpan(what, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
