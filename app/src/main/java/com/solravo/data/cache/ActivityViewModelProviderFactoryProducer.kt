/*
 * Returns the activity's default ViewModelProvider.Factory, read again on each invoke, for lazy
 * ViewModel creation.
 */
package com.solravo.data.cache

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
