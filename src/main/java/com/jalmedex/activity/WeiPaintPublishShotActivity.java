/*
 * Shows the shot screen: a centered default image and back, photo and shot image buttons, each
 * wired to a listener object built with this activity.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.jalmedex.R;

//描画全手上话筒后拍照发布画页面
public class WeiPaintPublishShotActivity extends BaseActivity
{
	// 返回按钮
	private ImageView backButton;
	// 图像
	private ImageView picImage;
	// 拍照按钮
	private ImageView photoImage;
	// 拍摄按钮
	private ImageView shotImage;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 标题栏不显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Must follow requestWindowFeature, because window features cannot be requested after
		// content is set.
		setContentView(R.layout.wei_paint_publish_shot_activity);

		// 返回按钮
		backButton = (ImageView)this.findViewById(R.id.back_button);
		// 图像
		picImage = (ImageView)this.findViewById(R.id.pic_image);
		// 拍照按钮
		photoImage = (ImageView)this.findViewById(R.id.photo_image);
		// 拍摄按钮
		shotImage = (ImageView)this.findViewById(R.id.shot_image);
		
		// 返回按钮
		backButton.setOnClickListener(new PublishShotBackClickListener(this));

		// 加入居中的图像
		picImage.setImageResource(R.drawable.default_image);

		// 拍照按钮
		photoImage.setOnClickListener(new PublishShotTodoClickListener(this));

		// 拍摄按钮
		shotImage.setOnClickListener(new PublishShotStubClickListener(this));
	}
}
