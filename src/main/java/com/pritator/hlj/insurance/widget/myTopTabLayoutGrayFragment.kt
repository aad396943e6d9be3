package com.pritator.hlj.insurance.widget

import com.pritator.hlj.base.ui.fragment.TopTabLayoutGrayFragment

/**
 * The grey tab strip of the insurance screens (work injury, maternity, old age): base's
 * [TopTabLayoutGrayFragment] under the name their layouts give.
 */
class myTopTabLayoutGrayFragment : TopTabLayoutGrayFragment()
