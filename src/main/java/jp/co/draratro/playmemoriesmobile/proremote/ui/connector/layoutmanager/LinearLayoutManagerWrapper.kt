/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException thrown during a layout pass
 * does not propagate. The exception is logged and the injected RecoveryHandler's recover() is
 * called instead, and the layout pass then simply ends.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.connector.layoutmanager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import unnamed.AppLogger
import unnamed.RecoveryHandler

class LinearLayoutManagerWrapper(context: Context, val recoveryHandler: RecoveryHandler) :
    LinearLayoutManager(context) {

    final override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            AppLogger.of(this).error(e.message, e)
            recoveryHandler.recover()
        }
    }
}
