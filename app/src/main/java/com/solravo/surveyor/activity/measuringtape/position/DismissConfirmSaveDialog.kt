/*
 * Dismisses an optional dialog on the main dispatcher so any coroutine can close it; a null dialog
 * does nothing.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dismissConfirmSaveDialog(dialog: MaterialDialog?) {
    withContext(Dispatchers.Main) {
        dialog?.dismiss()
    }
}
