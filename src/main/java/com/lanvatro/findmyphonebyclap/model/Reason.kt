/*
 * Holds a reason's text and a mutable flag marking whether it is selected.
 */
package com.lanvatro.findmyphonebyclap.model

data class Reason(val reason: String, var selected: Boolean)
