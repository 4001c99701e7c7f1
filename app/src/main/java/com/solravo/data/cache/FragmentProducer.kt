/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
