/*
 * Registers one face picture under a generated user id. Tapping the top image picks a photo from
 * the camera or album, updatePicture shows the optimized bitmap and creates the id, and the
 * register button sends both to XSNetworkHelper.registerPicture. The uid and the inherited
 * isSelectedImage flag are the shared state: both must be set before a request goes out. A
 * successful registration clears them, so the next photo starts a new user.
 */
package com.solvodor.facedetectlib;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvodor.facedetectlib.callback.XSPictureCallback;
import com.solvodor.facedetectlib.model.XSFModel;
import com.solvodor.facedetectlib.util.ImageUtil;
import com.solvodor.facedetectlib.util.XSNetworkHelper;
import com.solvodor.facedetectlib.view.XSPictureActivity;

public class XSRegisterPictureActivity extends XSPictureActivity implements View.OnClickListener {
	
	private ImageView topImageView;
	private CheckBox useCameraBtn;
	private TextView userInfoTV;
	private String uid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title and fullscreen flags are set before setContentView, which Android requires for
		// requestWindowFeature.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registerpicture);
		Button registerBtn = (Button)findViewById(R.id.registerButton);
		registerBtn.setOnClickListener(this);
		userInfoTV = (TextView)findViewById(R.id.xsrpUserInfoTV);
		userInfoTV.setVisibility(View.VISIBLE);
		userInfoTV.setText("");
		
		ImageView imageViewBack = (ImageView) findViewById(R.id.xsrcImageFaceBack);

		imageViewBack
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						finish();
					}
				});		
		
		
		useCameraBtn = (CheckBox)findViewById(R.id.radioButtonCamera);
		topImageView = (ImageView)findViewById(R.id.topImageView);
		topImageView.setOnClickListener(new View.OnClickListener() {			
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
	
	@Override
	protected void updatePicture(Bitmap bitmap) {
		// A uid is made only when none exists, as "android" followed by the current epoch
		// milliseconds, so replacing the photo before registering keeps the same id.
		if(uid == null || uid.length() == 0){
			uid = "android" + System.currentTimeMillis();
			userInfoTV.setText("用户:"+uid);
		}
		mBitmap = ImageUtil.optimizeBitmmap(bitmap);
		if(mBitmap!=null){
			topImageView.setImageBitmap(mBitmap);
			isSelectedImage = true;
		}		
	}

	@Override
	public void onClick(View v) {
		// Both a picture and a non-empty uid are required; after a successful registration uid
		// stays empty until another picture is picked.
		if(!isSelectedImage || uid == null || uid.length() == 0){
			this.showAlert("请先选择一张包含人脸的照片", this, null);
			return;
		}
		
		this.showProgressDialog();
		
		XSNetworkHelper.registerPicture(mBitmap, uid, new XSPictureCallback(){
			@Override
			public void complete(XSFModel result) {
				XSRegisterPictureActivity.this.dismissProgressDialog();
				String resultString = "注册失败";
				// Only error code 0 counts as success; any other code keeps the picture and uid,
				// so a retry reuses the same id.
				if (result.erorCode==0) {
					resultString = "注册成功";
					//清空数据
					XSRegisterPictureActivity.this.userInfoTV.setText("请选择一张包含人脸的照片");
					XSRegisterPictureActivity.this.uid = "";		
					// The system add icon replaces the registered face as a placeholder.
					Bitmap userfaceImage = BitmapFactory.decodeResource(getResources(),
							android.R.drawable.ic_input_add);
					XSRegisterPictureActivity.this.isSelectedImage = false;
					XSRegisterPictureActivity.this.topImageView.setImageBitmap(userfaceImage);
					
				}
				XSRegisterPictureActivity.this.showAlert(resultString,
						XSRegisterPictureActivity.this, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
					});
			}
		});	
	}
}
