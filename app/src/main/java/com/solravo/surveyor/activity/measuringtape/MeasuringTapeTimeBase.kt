/*
 * Pairs a stored time-base id with its label for selection lists.
 */
package com.solravo.surveyor.activity.measuringtape

data class MeasuringTapeTimeBase(val name: String, val id: String)
