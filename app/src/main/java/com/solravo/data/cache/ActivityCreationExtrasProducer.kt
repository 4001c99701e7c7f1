/*
 * Supplies CreationExtras for a ComponentActivity's ViewModels, using the optional producer's
 * result when it gives one.
 */
package com.solravo.data.cache

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {

        val extrasProducer: (() -> CreationExtras?)? = extrasProducer
        return if (extrasProducer != null)
            // A missing producer and a null result both fall back to the activity defaults.
            extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras
        else activity.defaultViewModelCreationExtras
    }
}
