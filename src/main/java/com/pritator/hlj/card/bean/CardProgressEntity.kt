/*
 * Holds one step for CardProgressAdapter's timeline; the text fields default to empty strings and
 * the drawables to null.
 */
package com.pritator.hlj.card.bean

import android.graphics.drawable.Drawable

class CardProgressEntity {
    var progressname: String? = ""
    var time: String? = ""
    var icon: Drawable? = null
    var iconline_up: Drawable? = null
    var iconline_down: Drawable? = null

}
