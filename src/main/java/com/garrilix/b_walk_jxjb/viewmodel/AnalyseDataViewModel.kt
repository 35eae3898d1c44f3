/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.garrilix.b_walk_jxjb.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class AnalyseDataViewModel:BaseViewModel() {

}
