/*
 * Returns the activity's default view-model factory, read from the activity on each invocation.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke() = activity.defaultViewModelProviderFactory
}
