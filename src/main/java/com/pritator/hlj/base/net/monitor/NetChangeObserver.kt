package com.pritator.hlj.base.net.monitor

/**
 * Told by the network-state receiver when the connection comes or goes.
 */
abstract class NetChangeObserver {

    open fun onNetConnected(type: NetUtils.NetType?) {
    }

    open fun onNetDisConnect() {
    }
}
