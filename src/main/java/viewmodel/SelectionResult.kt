package viewmodel

import com.lanvatro.findmyphonebyclap.model.DurationModel

/**
 * The duration rows handed from EditSoundLoader to the edit screen.
 */
class SelectionResult(@JvmField val items: List<DurationModel>?)
