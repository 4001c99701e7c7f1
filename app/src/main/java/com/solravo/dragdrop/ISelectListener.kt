/*
 * Told when a row of type DATA has been selected.
 */
package com.solravo.dragdrop

interface ISelectListener<in DATA> {

    fun onSelected(data: DATA)
}
