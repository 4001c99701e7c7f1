/*
 * GroupSelectAdapter implements this to clear a row's selected flag by id.
 */
package com.solravo.dragdrop

interface IUnselectListener<in DATA: Data> {

    fun unselect(data: DATA)
}
