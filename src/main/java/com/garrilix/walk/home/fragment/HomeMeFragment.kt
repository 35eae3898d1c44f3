/*
 * Builds a HomePresenter each time the view is created and returns the presenter's view as this
 * fragment's view. Start, resume, saved state and view teardown are forwarded to it. Through the
 * anonymous ConfigProvider, gold results show a gold toast and errors a plain toast, and the
 * ReadyListener pauses the presenter.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.utils.GoldToast
import com.garrilix.walk.utils.ToastUtils
import unnamed.ConfigProvider
import unnamed.ReadyListener

/**
 * “我的”页（HomeActivity 的我的 tab）：页面由 HomePresenter 建的 HomeMeView 给出；
 * 头部的“设置”经 ReadyListener 让 presenter 打开设置页。
 */
class HomeMeFragment : Fragment() {

    private var presenter: HomePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The ReadyListener lambda reads the field when it fires, so once onDestroyView has
        // cleared it the call does nothing.
        val p = HomePresenter(requireContext(), ReadyListener { presenter?.onPause() }, object : ConfigProvider {
            override fun onGoldReceived(gold: GoldBean?, type: String?) {
                // A null gold bean shows 0.
                GoldToast.show(context, "恭喜获得" + (gold?.gold ?: 0) + "金币")
            }

            override fun onError(error: String?) {
                ToastUtils.showToast(context, error)
            }
        })
        presenter = p
        return p.view
    }

    override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        presenter?.onDestroy()
        // Cleared so later callbacks do not reach the destroyed presenter; the next onCreateView
        // builds a new one.
        presenter = null
        super.onDestroyView()
    }
}
