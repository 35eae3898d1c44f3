/*
 * Shows a rule text as styled HTML in a centered, transparent, non-cancelable dialog fragment. A
 * caller sets the text with showWithContent, which stores it and then goes through show. show
 * first removes any earlier add of this same instance, and falls back to showForced when the
 * normal show throws, for example after the host has saved its state. The text survives recreation
 * through the saved-state bundle. Only the close view and the back key dismiss it, since outside
 * touches and cancel are switched off.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garrilix.common.R

open class RulesH5DialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Called from onCreateView, so shown turns true only once a view is built, not when show is
     * called.
     */
    private fun initViews(view: View) {
        shown = true
        closeView = view.findViewById(R.id.closeTv)
        val ruleContentView = view.findViewById<TextView>(R.id.ruleContentTv)
        closeView!!.setOnClickListener(this)
        // content is empty when none was set. The Spanned keeps the HTML styling.
        ruleContentView.text = Html.fromHtml(content ?: "")
    }

    private var shown: Boolean = false
    /**
     * 是否可见
     */
    val isShown get() = shown

    private var closeView: TextView? = null

    private var dialog: Dialog? = null
    private var activity: Activity? = null

    override fun onClick(v: View) {
        if (v.id == R.id.closeTv) {
            // Allows state loss, so a close tap after the host saved its state does not throw.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the text only when none is held in memory, so a value set by showWithContent
        // wins over the saved one.
        if (savedInstanceState != null && content == null) {
            content = savedInstanceState.getString(KEY_CONTENT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CONTENT, content)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        val fragmentActivity = activity as FragmentActivity?
        if (dialog != null && fragmentActivity != null) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            val window: Window = dialog!!.getWindow()!!
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.CENTER
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_rules_h5, container, false)
        initViews(view)
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
                // Back has to dismiss the fragment here because setCancelable(false) keeps the
                // dialog from closing on back; returning false leaves the key event unconsumed.
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss()
                    return false
                }
                return false
            }
        })
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        shown = false
    }

    /**
     * Removing this fragment first clears an earlier add of the same instance. If the commit or
     * super.show throws, as commit does once state is saved, showForced is used instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showForced(manager, tag)
        }
    }

    /**
     * Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe to true,
     * then adds this fragment with commitAllowingStateLoss. A missing or inaccessible field is
     * only printed, and the add still runs.
     */
    fun showForced(manager: FragmentManager, tag: String?) {
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {

        private const val KEY_CONTENT = "content"

        @JvmStatic
        fun newInstance(): RulesH5DialogFragment {
            val args = Bundle()
            val fragment = RulesH5DialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until showWithContent or restoration sets it; initViews renders null as an empty
     * string.
     */
    private var content: String? = null

    fun showWithContent(manager: FragmentManager, content: String, tag: String) {
        this.content = content
        show(manager, tag)
    }
}
