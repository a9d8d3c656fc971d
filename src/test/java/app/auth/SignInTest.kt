/*
 * Checks sign-in against ProviderServer. signIn stores a login, a code and an optional URL, runs
 * AuthorizeAction inside a liveData builder and returns the first state it emits. The other tests
 * drive LoginFragment's form and the verify screen inside MainActivity.
 */
package app.auth

import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.liveData
import androidx.navigation.fragment.NavHostFragment
import app.Screens
import app.common.AuthState
import app.ui.callbacks.AuthViewModel
import app.ui.callbacks.AuthorizeAction
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.login.LoginFragment
import com.pakdevslab.androidiptv.main.MainFragmentMobile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun signIn(username: String?, code: String = "482100", url: String? = null): Any? {
        // The URL override is applied after Screens.settings, which otherwise sets serverUrl to
        // the running server.
        Screens.settings(username).apply { loginCode = code; url?.let { serverUrl = it } }
        val viewModel = AuthViewModel(Screens.component.authRepositoryProvider.get(), Screens.component.settingsProvider.get())
        return Screens.await(liveData<Any?> { AuthorizeAction(viewModel).run(this) })
    }

    @Test
    fun goodLoginSucceeds() {
        val state = signIn("demo") as AuthState.Success
        assertEquals("demo", state.user.username)
    }

    @Test
    fun refusalsComeBackAsTheirState() {
        // Each account or code in the server data maps to its own AuthState.
        assertEquals(AuthState.InvalidLogin, signIn("nobody"))
        assertEquals(AuthState.InvalidDns, signIn("demo", code = "999999"))
        assertEquals(AuthState.Expired, signIn("lapsed"))
        assertEquals(AuthState.Restricted, signIn("kids"))
        assertEquals(AuthState.Verify, signIn("newcomer"))
        // Nothing listens on port 1 of localhost, so the connection fails and the result is
        // Offline.
        assertEquals(AuthState.Offline, signIn("demo", url = "http://127.0.0.1:1/"))
    }

    @Test
    fun loginButtonFlagsTheFirstBlankFieldThenStoresTheLoginAndSignsIn() {
        // Stores a null username and password before MainActivity opens.
        Screens.settings(null)
        val host = Screens.main().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val login = LoginFragment().apply { showNow(host.childFragmentManager.fragments[0].childFragmentManager, null) }
        val form = login.binding
        form.username.setText("demo")
        form.btnLogin.performClick()
        // Only the blank password is flagged, since the username is already filled in.
        assertEquals("Enter Password", form.password.error.toString())
        form.password.apply { setText("demo123"); setSelection(3) }
        form.passwordToggle.performClick()
        // The toggle shows the password as plain text and keeps the cursor at position 3.
        assertTrue(form.password.transformationMethod == null && form.password.selectionEnd == 3)
        form.loginCode.setText("482100")
        form.btnLogin.performClick()
        assertEquals("demo", Screens.component.settingsProvider.get().username)
        // A complete form stores the login at once; sign-in then navigates to indexFragment and
        // the dialog is removed.
        Screens.idleUntil { host.navController.currentDestination?.id == R.id.indexFragment }
        assertTrue(login.isRemoving || !login.isAdded)
        Screens.idleUntil { ((host.childFragmentManager.fragments[0] as MainFragmentMobile).view as ViewGroup).childCount == 6 }
    }

    @Test
    fun newcomerIsToldToVerify() {
        Screens.settings("newcomer").loginCode = "482103"
        val verify = (Screens.main().supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments[0].view as ViewGroup
        // Waits until the first child's text mentions "activate", then clicks the second child,
        // which must show a dialog.
        Screens.idleUntil { "activate" in (verify.getChildAt(0) as TextView).text }
        verify.getChildAt(1).performClick()
        Screens.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
