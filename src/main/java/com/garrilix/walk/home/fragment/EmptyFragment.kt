/*
 * Inflates fragment_empty without attaching it and adds nothing more, so whatever appears inside
 * is placed there by other code.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.walk.R

/**
 * 空页面：只有一个内容容器（fragment_empty_content_layout），内容由宿主按页面生命周期填入（ImageMarqueeView 的每一页）。
 */
class EmptyFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_empty, container, false)
}
