/*
 * Base row record: rows are matched by id, and selected is mutable.
 */
package com.solravo.dragdrop

open class Data(val id: Int, var selected: Boolean = false)
