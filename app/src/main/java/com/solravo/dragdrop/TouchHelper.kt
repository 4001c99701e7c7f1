/*
 * ItemTouchHelper built from a Callback, and attached to the selected list during setup.
 */
package com.solravo.dragdrop

import androidx.recyclerview.widget.ItemTouchHelper

internal class TouchHelper(callback: Callback) : ItemTouchHelper(callback) {
}
