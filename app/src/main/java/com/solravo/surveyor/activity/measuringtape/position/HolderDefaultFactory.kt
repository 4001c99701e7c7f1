/*
 * Function object that returns the activity's default ViewModelProvider.Factory, reading it each
 * time it is invoked.
 */
package com.solravo.surveyor.activity.measuringtape.position

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HolderDefaultFactory(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
