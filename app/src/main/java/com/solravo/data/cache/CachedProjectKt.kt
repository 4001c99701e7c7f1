/*
 * Gives an activity or fragment access to a project collection kept in a scoped view model, and
 * relays its changes to listeners registered here. Each constructor fixes one holder and adds a
 * lifecycle observer that, on create, subscribes a single forwarding observer to the view model.
 * Reads go straight to the view model's current collection, and observe() replays that value to
 * new listeners.
 */
package com.solravo.data.cache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.solravo.data.surveyor.designdata.project.ProjectRecord

class CachedProjectKt {
    private val holderInActivity: ProjectCollectViewModelKt.HolderInActivity?
    private val holderInFragment: ProjectCollectViewModelKt.HolderInFragment?
    private val viewModel get() = holderInActivity?.viewModel ?: holderInFragment?.viewModel ?: error("ViewModel is not initialized")

    /**
     * Throws while the view model has no collection yet, so projectCollect() and currentProject()
     * fail before the first update.
     */
    private val cachedProjectCollect get() = viewModel.cachedProjectCollect ?: error("Road is not initialized")

    fun projectCollect(): CachedProject.ProjectCollect = cachedProjectCollect
    /**
     * Delegates to the loaded collection, so it carries the same precondition as projectCollect().
     */
    fun currentProject(): ProjectRecord = projectCollect().currentProject()

    constructor(activity: FragmentActivity) {
        holderInActivity = ProjectCollectViewModelKt.HolderInActivity(activity)
        holderInFragment = null
        // The lifecycle library calls onCreate immediately for an owner that is already created,
        // so building this after creation still subscribes.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel.observeProjectCollect(observer::onChanged)
            }
        })
    }

    constructor(fragment: Fragment) {
        holderInFragment = ProjectCollectViewModelKt.HolderInFragment(fragment)
        holderInActivity = null
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                viewModel.observeProjectCollect(observer::onChanged)
            }
        })
    }

    private val projectCollectObserverList: MutableList<CachedObserver<CachedProject.ProjectCollect>> = mutableListOf()
    private val observer = object : AbstractCachedObserver<CachedProject.ProjectCollect>(true) {
        override fun onChanged(isFirstTimeDataChanged: Boolean, t: CachedProject.ProjectCollect?) {
            // Relays the view model's flag and value to all listeners, in the order they were
            // added.
            projectCollectObserverList.forEach { it.onChanged(isFirstTimeDataChanged, t) }
        }
    }

    fun observe(projectObserver: CachedObserver<CachedProject.ProjectCollect>) {
        // An equal listener already in the list is skipped entirely, including the replay below.
        if (projectCollectObserverList.contains(projectObserver)) {
            return
        }
        projectCollectObserverList.add(projectObserver)
        // A newly added listener gets the present collection straight away with the first-change
        // flag set; if none exists yet, it only sees later updates.
        viewModel.cachedProjectCollect?.let {
            projectObserver.onChanged(true, it)
        }
    }
}
