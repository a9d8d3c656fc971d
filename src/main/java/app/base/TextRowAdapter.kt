/*
 * Shows items as focusable text rows whose text comes from the label function. Subclasses supply
 * the holder type.
 */
package app.base

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback

/** Items shown one text per row; [listen] sets a new row's listener. */
abstract class TextRowAdapter<T : Any, VH : BindingViewHolder>(private val label: (T) -> String?) : RecyclerView.Adapter<VH>() {
    /**
     * New lists go in through differ.submitList. AsyncListDiffer compares them off the main
     * thread, then notifies this adapter.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback<T>())

    /**
     * Gives null for a position outside the current list, and onBindViewHolder shows that as no
     * text.
     */
    fun getItem(position: Int): T? = differ.currentList.getOrNull(position)

    override fun getItemCount() = differ.currentList.size

    abstract fun holder(view: TextView): VH

    abstract fun listen(holder: VH)

    /**
     * listen runs once per created holder, not once per bind, so a listener must read the position
     * when its event fires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = holder(TextView(parent.context).apply { isFocusable = true }).also(::listen)

    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.let(label)
    }
}
