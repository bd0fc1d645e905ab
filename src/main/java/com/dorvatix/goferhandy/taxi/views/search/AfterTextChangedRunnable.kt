/*
 * Runnable that searches places for the edited text through the watcher's activity, skipping
 * unchanged text and one change that follows a map move.
 */
package com.dorvatix.goferhandy.taxi.views.search

import android.text.Editable
import android.view.View

class AfterTextChangedRunnable(private val watcher: PlaceSearchActivity.NameTextWatcher, private val editable: Editable) : Runnable {

    override fun run() {
      if (!watcher.activity.isMapMove) {
          if (watcher.activity.oldstring != editable.toString()) {
              watcher.activity.oldstring = editable.toString()
              watcher.activity.showAddressSearchProgressbar()

              watcher.activity.getFullAddressUsingEdittextStringFromGooglePlaceSearchAPI(editable.toString())
              watcher.activity.mRecyclerView.visibility = View.VISIBLE
          }
      }else{
          // Resetting the flag means only this one change is skipped.
          watcher.activity.isMapMove =false
      }
    }
}
