/*
 * Fills the home layout's binding from two sources. The view model's config goes to
 * ResultObserver(1, binding). A MenuState built on the IO dispatcher goes to CallbackHandler(2,
 * this). The state takes the user's expiry only when authorizeRequest returns AuthState.Success;
 * any other result gives a null expiry.
 */
package app.ui.home

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import app.base.AppFragment
import app.common.AuthState
import app.databinding.FragmentHomeBinding
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.ResultObserver
import app.ui.menu.MenuState
import com.pakdevslab.androidiptv.R
import kotlinx.coroutines.Dispatchers

/** The home screen's header: the provider's logo and the top bar with the account's expiry. */
class HomeFragment2 : AppFragment(R.layout.fragment_home) {
    val viewModel: H3.j by viewModels()
    /**
     * Assigned in onViewCreated; any read before that throws.
     */
    lateinit var binding: FragmentHomeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentHomeBinding(view)
        viewModel.config.observe(viewLifecycleOwner) { ResultObserver(1, binding)(it) }
        liveData(Dispatchers.IO) { emit(MenuState((viewModel.authRepository.authorizeRequest() as? AuthState.Success)?.user?.expiry)) }
            .observe(viewLifecycleOwner) { CallbackHandler(2, this)(it) }
    }
}

/** The home screen's top bar. */
class TopBar(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun updateExpiryText(state: MenuState) {
        // A null expiry sets null text, which empties the bar instead of leaving an earlier date.
        text = state.expiry?.let { "Expires on $it" }
    }
}
