package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.base.AppFragment
import app.ui.callbacks.UiCallback
import com.pakdevslab.dataprovider.models.Menu

/**
 * A titled list of menus (also every OptionsSheet): a chosen menu runs its own
 * action and goes to onSelect, then to onDismiss; one with sub-menus opens them in a nested sheet.
 */
class MenuDialog : AppFragment() {
    var title: String? = null
    var onSelect: ((Any) -> Any?)? = null
    var onOptionSelected: ((Any) -> Any?)? by this::onSelect
    var onDismiss: ((Any) -> Any?)? = null
    private var menus: List<Menu> = emptyList()

    fun setMenus(items: List<Menu>) {
        menus = items
    }

    fun setItems(items: List<Menu>) = setMenus(items)

    fun setOptions(items: List<Menu>) = setMenus(items)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.setTitle(title)
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, menus.map { it.title.orEmpty() })
            setOnItemClickListener { _, _, position, _ ->
                UiCallback(1, this@MenuDialog)(menus[position])
                if (menus[position].subMenus.isEmpty()) onDismiss?.invoke(menus[position])
            }
        }
    }
}
