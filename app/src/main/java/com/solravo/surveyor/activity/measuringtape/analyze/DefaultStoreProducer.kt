/*
 * Returns the activity's view-model store, so view models created with it are held there.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DefaultStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
