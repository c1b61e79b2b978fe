/*
 * Holds one duration choice as text, with a mutable selection flag.
 */
package com.lanvatro.findmyphonebyclap.model

data class DurationModel(
    val duration : String,
    var isSelected : Boolean = false
)
