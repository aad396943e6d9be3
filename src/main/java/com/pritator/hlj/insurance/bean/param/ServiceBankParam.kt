/*
 * Carries only a channel code, defaulting to App, with no paging or identity fields.
 */
package com.pritator.hlj.insurance.bean.param

data class ServiceBankParam(var channelcode:String="App")
