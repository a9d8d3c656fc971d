package app.programs

import android.widget.TextView
import app.base.BindingViewHolder
import app.base.TextRowAdapter
import app.handlers.ClickDispatcher
import com.pakdevslab.dataprovider.models.Program

/** A channel's programmes, one title per row; a row click hands its programme to onProgramClick. */
class ProgramAdapter : TextRowAdapter<Program, ProgramAdapter.ViewHolder>(Program::title) {
    var onProgramClick: ((Program) -> Unit)? = null

    override fun holder(view: TextView) = ViewHolder(view)

    override fun listen(holder: ViewHolder) = holder.itemView.setOnClickListener(ClickDispatcher(this, 4, holder))

    class ViewHolder(view: TextView) : BindingViewHolder(view)
}
