/*
 * Holds the login layout's views, each looked up by id once when the binding is built; inflate
 * creates the root from R.layout.login and wraps it, so every id here must exist in that layout.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pakdevslab.androidiptv.R

/** View binding of login: the login form. */
class LoginBinding(val root: View) {
    /**
     * Each lookup runs in the constructor, and a missing id puts null into a non-null field, which
     * fails right there.
     */
    val username: EditText = root.findViewById(R.id.username)
    val password: EditText = root.findViewById(R.id.password)
    val passwordToggle: View = root.findViewById(R.id.passwordToggle)
    val loginCode: EditText = root.findViewById(R.id.loginCode)
    val btnLogin: Button = root.findViewById(R.id.btnLogin)
    val imgLogo: ImageView = root.findViewById(R.id.imgLogo)
    val imgQRCode: ImageView = root.findViewById(R.id.imgQRCode)
    val txtDnsCode: TextView = root.findViewById(R.id.txtDnsCode)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LoginBinding(inflater.inflate(R.layout.login, parent, attach))
    }
}
