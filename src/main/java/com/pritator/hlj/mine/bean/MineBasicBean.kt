/*
 * Declares no members, so it carries only what BaseResultEntity declares.
 */
package com.pritator.hlj.mine.bean

import com.pritator.hlj.base.bean.BaseResultEntity

class MineBasicBean : BaseResultEntity() {
}
