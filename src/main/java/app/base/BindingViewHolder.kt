package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The shared base of the project's view-binding view holders. */
open class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun d() = bindingAdapterPosition
}
