package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnswerGateDialogsTest {

    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(listener: LimitedActivityDialog.Listener) =
        LimitedActivityDialog(activity, listener).also { it.show(); idle() }

    // answer-05: the sign-up dialog: close only dismisses; "立即参与" dismisses and signs up (home form onConfirm)
    @Test
    fun limitedActivityCloseDismissesAndActionSignsUp() {
        val calls = mutableListOf<String>()
        val home = object : LimitedActivityDialog.Listener {
            override fun onConfirm() { calls.add("confirm") }
            override fun onRuleClick() { calls.add("rule") }
            override fun onDismiss() { calls.add("dismiss") }
        }
        var dialog = show(home)
        dialog.findViewById<View>(R.id.ivBackgroundTwo).performClick()
        dialog.findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertEquals(listOf("rule", "dismiss"), calls)

        calls.clear()
        dialog = show(home)
        dialog.findViewById<View>(R.id.tvAction).performClick()
        idle()
        assertTrue(calls.contains("confirm"))
        assertTrue(dialog.isDismiss)
    }

    // answer-15: the wallet's form of the same listener (onClaim/onRuleLink) receives the rules tap and the sign-up
    @Test
    fun limitedActivityWalletFormReceivesClaim() {
        val calls = mutableListOf<String>()
        val dialog = show(object : LimitedActivityDialog.Listener {
            override fun onClaim() { calls.add("claim") }
            override fun onRuleLink() { calls.add("rules") }
            override fun onDismiss() {}
        })
        dialog.findViewById<View>(R.id.ivBackgroundTwo).performClick()
        dialog.findViewById<View>(R.id.tvAction).performClick()
        idle()
        assertEquals(listOf("rules", "claim"), calls)
    }

    // answer-09: out of energy with free energy on offer: "免费领取" closes the dialog and claims it
    @Test
    fun energyOverFreeReceiveClaims() {
        var claimed = 0
        val dialog = EnergyOverDialog(activity, false) { claimed++ }
        dialog.show(); idle()
        dialog.findViewById<View>(R.id.tvFreeReceive).performClick()
        idle()
        assertEquals(1, claimed)
        assertTrue(dialog.isDismiss)
    }

    // answer-16: with no free energy left today the free button is hidden and the dialog says so
    @Test
    fun energyOverWithoutFreeEnergyHidesClaim() {
        val dialog = EnergyOverDialog(activity, onFreeReceiveEnergy = {})
        dialog.show(); idle()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvFreeReceive).visibility)
        val none = EnergyOverDialog(activity, true) {}
        none.show(); idle()
        assertEquals(View.GONE, none.findViewById<View>(R.id.tvFreeReceive).visibility)
        assertEquals("今日免费体力已领完，明天再来吧", none.findViewById<TextView>(R.id.tvEnergyTip).text.toString())
    }
}
