/*
 * Shows a cash reward popup at the top of the screen with the gained amount, the current balance
 * and the amount still to earn before withdrawal, each formatted by MoneyUtils. showWithPackage
 * stores the RedPackageBean and goes through show, which removes any earlier add of this instance.
 * When the normal show throws, it falls back to showAllowingStateLoss. Both close views and the
 * back key end in dismissWithCallback, which notifies the FinishListener before dismissing.
 * isShown turns true when the view is filled and false on dismissal.
 */
package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garrilix.common.R
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.utils.MoneyUtils
import unnamed.FinishListener

open class ShowRedPackDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Held only in memory and not written to saved state; initViews reads it when the view is
     * built.
     */
    private var redPackage: RedPackageBean? = null

    private fun initViews(view: View) {
        // With no package, nothing is filled in, no click listeners are set and shown stays false.
        val redPackage=this.redPackage?:return
        shown = true
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val closeTv = view.findViewById<TextView>(R.id.closeTv)
        val cashTv = view.findViewById<TextView>(R.id.cashTv)
        val balanceTv = view.findViewById<TextView>(R.id.balanceTv)
        val targetMoneyTv = view.findViewById<TextView>(R.id.targetMoneyTv)
        closeIv.setOnClickListener(this)
        closeTv.setOnClickListener(this)
        // red is the gained amount, shown with a plus sign. balance follows a balance label.
        // difference sits inside a sentence saying how much more to earn before withdrawal is
        // possible.
        cashTv.text = "+" + MoneyUtils.formatMoney(redPackage.red)
        balanceTv.text = "余额：" + MoneyUtils.formatMoney(redPackage.balance)
        targetMoneyTv.text = "再赚" + MoneyUtils.formatMoney(redPackage.difference) + "即可提现"
    }

    private var shown: Boolean = false
    /**
     * 是否可见
     */
    val isShown get() = shown

    private var dialog: Dialog? = null
    private var activity: Activity? = null

    private var listener: FinishListener? = null

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.closeIv || id == R.id.closeTv) {
            dismissWithCallback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
            params.gravity = Gravity.TOP;
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_cash_red_pack, container, false)
        initViews(view)
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
                // Back is consumed by returning true and routed to dismissWithCallback, so the
                // listener hears about back presses as well as close taps.
                if (i == KeyEvent.KEYCODE_BACK) {
                    dismissWithCallback()
                    return true;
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
     * A failed commit or super.show, as happens once the host's state is saved, is retried through
     * showAllowingStateLoss.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showAllowingStateLoss(manager, tag)
        }
    }

    /**
     * 显示弹框
     */
    fun showWithPackage(manager: FragmentManager, tag: String, redPackage: RedPackageBean?) {
        this.redPackage = redPackage
        show(manager, tag)
    }

    /**
     * 关闭监听器
     */
    fun setListener(listener: FinishListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener
    }

    /**
     * 允许状态丢失
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Uses reflection to mark this fragment as not dismissed and as shown by itself. It then
        // adds the fragment with commitAllowingStateLoss. Reflection errors are printed, and the
        // add still happens.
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

    /**
     * 关闭弹出框
     */
    fun dismissWithCallback() {
        // The listener runs first, so it is notified even if dismissing then throws; that
        // exception is printed and ignored.
        listener?.onFinished()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reset here as well as in onDismiss, which covers a dismiss that threw before onDismiss
        // could run.
        shown = false
    }

    companion object {

        /**
         * 初始化
         */
        @JvmStatic
        fun newInstance(): ShowRedPackDialogFragment {
            // Empty arguments; the package is supplied later through showWithPackage.
            val args = Bundle()
            val fragment = ShowRedPackDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
