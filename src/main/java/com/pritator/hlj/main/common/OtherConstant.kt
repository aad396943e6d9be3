/*
 * Holds a relative path, without host, for the carousel list request.
 */
package com.pritator.hlj.main.common

object OtherConstant {

    //相对路径
    const val URL_SLIDE_SHOW = "/sisp/iface/cssp/getCarouselList"
}
