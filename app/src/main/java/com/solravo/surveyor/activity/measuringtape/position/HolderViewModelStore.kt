/*
 * Function object that returns the activity's ViewModelStore each time it is invoked.
 */
package com.solravo.surveyor.activity.measuringtape.position

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HolderViewModelStore(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
