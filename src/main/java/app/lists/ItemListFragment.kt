/*
 * Shows one vertical RecyclerView backed by an ItemAdapter built from the constructor's label;
 * items and callbacks are set on the public adapter.
 */
package app.lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppFragment

/** A screen showing one list, each row its item's [label]. */
open class ItemListFragment(label: (Any?) -> String?) : AppFragment() {
    /**
     * The adapter lives as long as the fragment, so it outlives a re-created view and is attached
     * again in onCreateView.
     */
    val adapter = ItemAdapter(label)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(inflater.context).also { it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter }
}
