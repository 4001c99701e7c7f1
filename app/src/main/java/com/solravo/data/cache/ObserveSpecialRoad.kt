/*
 * Observes a road by id inside viewModelScope; each delivered value launches its own coroutine
 * running updateCache with the observer, all cancelled with the scope.
 */
package com.solravo.data.cache

import androidx.lifecycle.viewModelScope

import com.solravo.road.IRoad
import com.solravo.utils.IOnSingleGetCallback

import kotlinx.coroutines.launch

fun SpecialRoadViewModelKt.observeSpecialRoad(roadId: String, roadObserver: IOnSingleGetCallback<IRoad>) {
    viewModelScope.launch {
        SpecialRoadViewModelKt.observeSpecialRoadOrCurrentRoad(roadId){
            viewModelScope.launch {
                updateCache(it,roadObserver)
            }
        }
    }
}
