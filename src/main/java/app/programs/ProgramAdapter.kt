package app.programs

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.diff.ItemDiffCallback
import app.handlers.ClickDispatcher
import com.pakdevslab.dataprovider.models.Program

/** A channel's programmes, one title per row. */
class ProgramAdapter : RecyclerView.Adapter<ProgramAdapter.ViewHolder>() {
    val differ = AsyncListDiffer(this, ItemDiffCallback<Program>())
    var onProgramClick: ((Program) -> Unit)? = null

    fun getItem(position: Int): Program? = differ.currentList.getOrNull(position)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply { isFocusable = true })
        .apply { itemView.setOnClickListener(ClickDispatcher(this@ProgramAdapter, 4, this)) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.title
    }

    class ViewHolder(view: TextView) : BindingViewHolder(view)
}
