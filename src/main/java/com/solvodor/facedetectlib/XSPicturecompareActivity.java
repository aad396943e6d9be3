/*
 * Lets the user pick two face images, left and right, from the camera or album, shows them, and
 * sends both to XSNetworkHelper.comparePicture when the compare button is tapped. Tapping an image
 * view sets currentIndex, which tells updatePicture where the incoming bitmap belongs: the left
 * one is kept in the inherited mBitmap and the right one in rightBitmap. The inherited
 * isSelectedImage flag turns true only once both sides hold a bitmap.
 */
package com.solvodor.facedetectlib;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.solvodor.facedetectlib.callback.CompareCallback;
import com.solvodor.facedetectlib.model.XSFCompareResult;
import com.solvodor.facedetectlib.util.ImageUtil;
import com.solvodor.facedetectlib.util.XSNetworkHelper;
import com.solvodor.facedetectlib.view.XSPictureActivity;

public class XSPicturecompareActivity extends XSPictureActivity implements View.OnClickListener {
	
	private ImageView leftImageView;
	private ImageView rightImageView;
	private CheckBox isUseCameraRadio;
	/**
	 * Which side the next picked bitmap fills: 0 means left, any other value means right.
	 */
	private int currentIndex = 0;
	/**
	 * Set once a side has a non-null optimized bitmap and never cleared afterwards, so replacing
	 * one image keeps the other side ready.
	 */
	private boolean leftReady = false;
	private boolean rightReady = false;
	private Bitmap rightBitmap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picturecompare);
		Button backBtn = (Button)findViewById(R.id.compareButton);
		backBtn.setOnClickListener(this);

		ImageView imageViewBack = (ImageView) findViewById(R.id.xspcImageFaceBack);

		imageViewBack
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						finish();
					}
				});
		leftImageView = (ImageView)findViewById(R.id.leftImageView);
		rightImageView = (ImageView)findViewById(R.id.rightImageView);
		leftImageView.setOnClickListener(onTouchLeftView);
		rightImageView.setOnClickListener(onTouchRightView);
		isUseCameraRadio = (CheckBox)findViewById(R.id.radioButton);
	}
	
	private View.OnClickListener onTouchLeftView = new View.OnClickListener() {				
		@Override
		public void onClick(View v) {
			currentIndex = 0;
			openAlbumOrCamera();
		}
	};	
	
	private View.OnClickListener onTouchRightView = new View.OnClickListener() {				
		@Override
		public void onClick(View v) {
			currentIndex = 1;
			openAlbumOrCamera();
		}
	};
	
	/**
	 * The checkbox is read at tap time, so toggling it changes the source only for the next pick.
	 */
	protected void openAlbumOrCamera() {
		if(isUseCameraRadio.isChecked()){
			openCamera();
		}else{
			openAlbum();
		}		
	}
	
	
	protected void updatePicture(Bitmap bitmap) {
		if(currentIndex == 0){
			// If optimizeBitmmap returns null, this side keeps its previous bitmap and ready flag.
			mBitmap = ImageUtil.optimizeBitmmap(bitmap);
			if(mBitmap!=null){
				leftImageView.setImageBitmap(mBitmap);
				leftReady = true;
			}
		}else{
			rightBitmap = ImageUtil.optimizeBitmmap(bitmap);
			if(rightBitmap!=null){
				rightImageView.setImageBitmap(rightBitmap);
				rightReady = true;
			}
		}	
		isSelectedImage = leftReady && rightReady;		
	}
	
	@Override
	public void onClick(View v) {
		// Blocks the request until both sides are ready and alerts the user instead.
		if(!isSelectedImage){
			this.showAlert("请先选择一张包含人脸的照片", this, null);
			return;
		}
		this.showProgressDialog();
		XSNetworkHelper.comparePicture(mBitmap, rightBitmap, new CompareCallback() {

			@Override
			public void compare(XSFCompareResult result) {
				XSPicturecompareActivity.this.dismissProgressDialog();
				// A null result is only logged: the progress dialog is already gone and no alert
				// appears.
				if(result==null){
					Log.e("比较页面", "比较结果为空");
					return;
				}
				String resultString = "";
				if(result.result!=null){
					// A non-null result text is shown with the score rounded to two decimals, so
					// 0.8567 becomes 0.86; otherwise the server's errorMsg is shown.
					resultString = "比较结果:"+result.result+";相似度:" + String.format("%.2f", result.score);
				}else{
					resultString =result.errorMsg;
				}
				Log.d("比较页面", resultString);
				XSPicturecompareActivity.this.showAlert(resultString,
						XSPicturecompareActivity.this, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});			
			}				
		});
	}

}
