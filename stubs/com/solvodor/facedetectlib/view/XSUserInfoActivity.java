/*
 * Stand-in for the face library's XSUserInfoActivity, a demo screen: lists the matches of the last
 * face search (uid and score), which the search screen leaves in XSFaceSingleton.
 */
package com.solvodor.facedetectlib.view;

import android.os.Bundle;
import android.widget.TextView;

import com.solvodor.facedetectlib.model.XSPictureResult;
import com.solvodor.facedetectlib.util.XSFaceSingleton;

public class XSUserInfoActivity extends XSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        if (XSFaceSingleton.instance().getPictureResult() != null) {
            for (XSPictureResult result : XSFaceSingleton.instance().getPictureResult()) {
                text.append(result.mUid).append(String.format(" %.2f\n", result.mScore));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
