/*
 * Callback interface receiving rule data as an XSRuleModel once available.
 */
package com.solvodor.facedetectlib.callback;

import com.solvodor.facedetectlib.model.XSRuleModel;

public interface XSRuleDataCallback {
	public void getRuleData(XSRuleModel result);
}
