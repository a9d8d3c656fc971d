/*
 * Shows files in a list, puts each file's name on its row and attaches click handlers when the row
 * is bound; a row click reaches onFileClick through ClickDispatcher kind 0.
 */
package app.handlers

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.base.BindingViewHolder
import app.common.layoutInflater
import app.diff.ItemDiffCallback
import com.pakdevslab.androidiptv.databinding.FileItemBinding
import java.io.File

class FileAdapter : ListAdapter<File, FileAdapter.FileViewHolder>(ItemDiffCallback<File>()
) {
    var onFileClick: ((File) -> Unit)? = null

    inner class FileViewHolder(
        val binding: FileItemBinding
    ) : BindingViewHolder(binding.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            val inflater = parent.layoutInflater
            val binding = FileItemBinding.inflate(inflater, parent, false)
            return FileViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            // Listeners are built again on each bind, so a recycled row refers to the file now
            // bound to it.
            getItem(position)?.let { file ->
                holder.binding.root.setOnClickListener(ClickDispatcher(this, 0, file))
                // Kind 0 makes the long-click handler do nothing, but it still consumes the long
                // press.
                holder.binding.root.setOnLongClickListener(LongClickDispatcher(this, holder, 0))
                holder.binding.name.text = file.name
            }
        }
    }
