/*
 * Supplies CreationExtras for view model creation. It uses the given producer's result when the
 * producer exists and returns non-null, and otherwise falls back to the activity's default extras.
 */
package com.solravo.surveyor.activity.measuringtape.position

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class HolderExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity): Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
