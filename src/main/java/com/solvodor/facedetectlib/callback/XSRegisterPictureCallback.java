/*
 * Callback interface delivering an integer picture registration result to its implementer.
 */
package com.solvodor.facedetectlib.callback;

public interface XSRegisterPictureCallback {
	public void register(int result);
}
