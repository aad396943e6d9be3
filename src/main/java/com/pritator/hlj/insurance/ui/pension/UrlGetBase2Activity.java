package com.pritator.hlj.insurance.ui.pension;

/**
 * The first step of a flow behind the electronic card's password check (养老保险, 社保缴费明细,
 * 二维码): opened with no busiSeq, it asks for the check at once; the check opens the next screen.
 */
public abstract class UrlGetBase2Activity extends UrlGetBaseActivity {
}
