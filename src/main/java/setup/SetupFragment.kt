package setup

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.R

/** The setup screen: it goes on to the home screen once the stored login signs in. */
class SetupFragment : AppFragment() {
    val viewModel: H3.j by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.signedIn.observe(this, Observer(ResultHandler(14, this)))
    }

    fun proceed() = findNavController().navigate(R.id.homeFragment)
}
