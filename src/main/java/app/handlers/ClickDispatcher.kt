/*
 * Routes a view click to one of several handlers chosen by an integer kind, and casts the stored
 * target and extra to the types that kind expects. Kind 0 passes a file to the file adapter
 * callback. Kind 1 submits dialog text. Kind 2 checks the login fields and submits them. Kind 3
 * and all other values pass a list item to the channel or program adapter callback.
 */
package app.handlers

import android.view.View
import app.channels.ChannelAdapter
import app.dialogs.InputDialogFragment
import app.programs.ProgramAdapter
import com.pakdevslab.androidiptv.databinding.InputDialogBinding
import com.pakdevslab.androidiptv.databinding.LoginBinding
import com.pakdevslab.androidiptv.login.LoginFragment
import java.io.File

class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // If the target or extra does not match the kind, this throws a ClassCastException; if
            // the callback is null, the click does nothing.
            0 -> (target as FileAdapter).onFileClick?.invoke(extra as File)
            1 -> {
                val binding = target as InputDialogBinding
                val dialogFragment = extra as InputDialogFragment
                val input = binding.input.text.toString()
                dialogFragment.onSubmit?.invoke(input)
                dialogFragment.dismiss()
            }
            2 -> {
                val binding = target as LoginBinding
                val dialogFragment = extra as LoginFragment
                val username = binding.username.text.toString()
                val password = binding.password.text.toString()
                val code = binding.loginCode.text.toString()

                // Fields are checked in order, and only the first blank one gets an error, so with
                // username "bob" and password "  " only the password is flagged; whitespace-only
                // input counts as blank.
                when {
                    username.isBlank() -> binding.username.error = "Enter username"
                    password.isBlank() -> binding.password.error = "Enter Password"
                    code.isBlank() -> binding.loginCode.error = "Enter Login Code"
                    else -> dialogFragment.submitLogin(username, password, code)
                }
            }
            3 -> {
                val adapter = target as ChannelAdapter
                val holder = extra as ChannelAdapter.ViewHolder
                adapter.getItem(holder.d())?.let {
                    adapter.onChannelClick?.invoke(it)
                }
            }
            else -> {
                val adapter = target as ProgramAdapter
                val holder = extra as ProgramAdapter.ViewHolder
                adapter.getItem(holder.d())?.let {
                    adapter.onProgramClick?.invoke(it)
                }
            }
        }
    }
}
