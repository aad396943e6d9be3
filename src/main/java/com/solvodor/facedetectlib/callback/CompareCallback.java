/*
 * Callback interface receiving the result of comparing two face pictures.
 */
package com.solvodor.facedetectlib.callback;

import com.solvodor.facedetectlib.model.XSFCompareResult;

public interface CompareCallback {
	public void compare(XSFCompareResult result);
}
