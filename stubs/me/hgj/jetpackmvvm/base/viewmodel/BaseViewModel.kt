// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the view model every screen model extends.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
