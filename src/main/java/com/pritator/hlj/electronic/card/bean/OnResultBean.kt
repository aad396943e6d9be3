package com.pritator.hlj.electronic.card.bean

/**
 * The sign number in the card SDK's onResult message.
 */
class OnResultBean {
    var signNo: String? = null
}
