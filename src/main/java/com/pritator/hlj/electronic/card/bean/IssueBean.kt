package com.pritator.hlj.electronic.card.bean

/**
 * The message the card SDK hands to onResult/onSceneResult: actionType "001" issued, "003"
 * unbound, "006" checked, "111" closed, with the signing details.
 */
class IssueBean {
    var actionType: String? = null
    var signNo: String? = null
    var signDate: String? = null
    var validDate: String? = null
    var signSeq: String? = null
    var signLevel: String? = null
}
