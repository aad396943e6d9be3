/*
 * Holds a status code and a message from a response.
 */
package com.pritator.hlj.card.bean

class CardBasicEntity{

     var statusCode: String? = null
     var message: String? = null
     /**
      * String equality means a null code, or any text other than exactly "200", counts as failure.
      */
     val isSuccess: Boolean get() = statusCode == "200"
}
