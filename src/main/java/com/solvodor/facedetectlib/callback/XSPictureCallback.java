/*
 * Callback interface receiving the model returned by picture register or search requests.
 */
package com.solvodor.facedetectlib.callback;

import com.solvodor.facedetectlib.model.XSFModel;

public interface XSPictureCallback {
	public void complete(XSFModel result);
}
