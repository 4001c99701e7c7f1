/*
 * Subclasses supply the root View of one row's layout.
 */
package com.solravo.dragdrop

import android.view.View

abstract class Binding {
    abstract fun itemView(): View
}
