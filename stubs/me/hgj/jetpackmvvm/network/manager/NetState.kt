// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): whether the network is reachable.
package me.hgj.jetpackmvvm.network.manager

class NetState(var isSuccess: Boolean = true)
