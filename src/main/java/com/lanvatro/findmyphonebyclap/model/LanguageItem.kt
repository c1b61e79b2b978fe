/*
 * Pairs a language's name and code with an optional drawable.
 */
package com.lanvatro.findmyphonebyclap.model

import android.graphics.drawable.Drawable

data class LanguageItem(
    val drawable: Drawable?,
    val languageName: String,
    val languageCode: String
)
