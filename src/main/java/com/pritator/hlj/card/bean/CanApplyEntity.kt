/*
 * Declares no members of its own and carries only what BaseResultEntity defines.
 */
package com.pritator.hlj.card.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class CanApplyEntity : BaseResultEntity(){

}
