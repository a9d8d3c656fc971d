package messages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.handlers.ResultHandler
import app.lists.ItemListFragment
import com.pakdevslab.dataprovider.models.Message

/** The inbox: the provider's messages; a chosen one opens in a MessageDialog. */
class MessagesFragment : ItemListFragment({ (it as Message).title }) {
    val viewModel: N4.c by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemClick = ResultHandler(6, this)
        viewModel.messages.observe(viewLifecycleOwner, adapter::submitList)
    }
}
