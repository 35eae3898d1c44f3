// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): a LiveData for events. An observer added
// through observeInFragment/observeInActivity gets only the values set after it was added.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        observeFresh(fragment.viewLifecycleOwner, observer)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<T>) {
        observeFresh(activity, observer)
    }

    private fun observeFresh(owner: LifecycleOwner, observer: Observer<T>) {
        val seen = version
        super.observe(owner) { value ->
            if (version > seen) observer.onChanged(value)
        }
    }
}
