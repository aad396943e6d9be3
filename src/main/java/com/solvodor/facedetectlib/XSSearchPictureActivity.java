/*
 * Searches the face database with a single picked photo. Tapping the image picks from the camera
 * or album, updatePicture shows the optimized bitmap and sets the inherited isSelectedImage flag,
 * and the button sends the bitmap to XSNetworkHelper.searchPicture. On success the matches are
 * handed to XSUserInfoActivity through XSFaceSingleton, because the Intent carries no extras.
 */
package com.solvodor.facedetectlib;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.solvodor.facedetectlib.callback.XSPictureCallback;
import com.solvodor.facedetectlib.model.XSFModel;
import com.solvodor.facedetectlib.model.XSPictureResult;
import com.solvodor.facedetectlib.model.XSSearchModel;
import com.solvodor.facedetectlib.util.ImageUtil;
import com.solvodor.facedetectlib.util.XSFaceSingleton;
import com.solvodor.facedetectlib.util.XSNetworkHelper;
import com.solvodor.facedetectlib.view.XSPictureActivity;
import com.solvodor.facedetectlib.view.XSUserInfoActivity;

import java.util.ArrayList;

public class XSSearchPictureActivity extends XSPictureActivity implements View.OnClickListener {

	private CheckBox useCameraBtn;
	private ImageView detectImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Reuses the registration layout and relabels its register button as the search trigger.
		setContentView(R.layout.registerpicture);
		Button searchBtn = (Button)findViewById(R.id.registerButton);
		searchBtn.setText("人脸搜索Demo");
		searchBtn.setOnClickListener(this);
		useCameraBtn = (CheckBox)findViewById(R.id.radioButtonCamera);

		ImageView imageViewBack = (ImageView) findViewById(R.id.xsrcImageFaceBack);

		imageViewBack
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						finish();
					}
				});
		detectImageView = (ImageView)findViewById(R.id.topImageView);
		detectImageView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(useCameraBtn.isChecked()){
					openCamera();
				}else{
					openAlbum();
				}
				
			}
		});		
	}
	
	protected void updatePicture(Bitmap bitmap) {

		mBitmap = ImageUtil.optimizeBitmmap(bitmap);
		// A null optimized bitmap leaves the previous picture and flag unchanged.
		if(mBitmap!=null){
			detectImageView.setImageBitmap(mBitmap);
			isSelectedImage = true;
		}	
	}

	@Override
	public void onClick(View v) {
		if(!isSelectedImage){
			this.showAlert("请先选择一张有人脸的照片", this, null);
			return;
		}
		this.showProgressDialog();
		XSNetworkHelper.searchPicture(mBitmap,  new XSPictureCallback(){
			@Override
			public void complete(XSFModel result) {
				XSSearchPictureActivity.this.dismissProgressDialog();
				// A null result and any non-zero error code both end in the same no-match alert.
				if(result!=null&&result.erorCode==0){
					// A successful result must be an XSSearchModel, otherwise this cast throws
					// ClassCastException.
					ArrayList<XSPictureResult> allResults = ((XSSearchModel)result).allResults;
					XSFaceSingleton.instance().setPictureResult(allResults);
					
					
					Intent intent = new Intent(XSSearchPictureActivity.this,
							XSUserInfoActivity.class);
					startActivity(intent);
				}else{
					XSSearchPictureActivity.this.showAlert("数据库中没有匹配的人脸",
							XSSearchPictureActivity.this, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
				}
			}

		});		
	}
}
