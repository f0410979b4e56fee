/*
 * Shows the signed-in user's profile for editing and uploads a new avatar. onCreate binds the
 * views and gives each field, the back button, the submit button and the avatar row its own
 * listener object built with this activity, then loadUserInfo sends a W09 request whose reply goes
 * to PersonalInfoLoadCallback. saveProfile checks every field, converts sex and birthday into the
 * form the request uses, and posts an A05 request. The avatar flow runs showImageSourceDialog,
 * openCamera or openGallery, onActivityResult, an optional crop, handleImageResult and
 * uploadPicture. photoPath and uploadPath carry the image file between these steps, across the
 * separate activity results.
 */
package com.jalmedex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.BitmapDecoder;
import com.jalmedex.util.DialogHelper;
import com.jalmedex.util.QiniuUploader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Lets the user edit the profile and upload an avatar.
 */
public class PersonalInfoActivity extends BaseActivity {

    /**
     * Avatar size bounds: handleImageResult downsamples an image only when both its width and its
     * height exceed these.
     */
    private final static int imageMaxWidth = 640;
    private final static int imageMaxHeight = 640;

    /**
     * Shared formatter for the SendTime field of the W09, A05 and T05 requests, giving second
     * precision in "yyyy-MM-dd HH:mm:ss" form.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );

    private ImageView backButton;
    private LinearLayout avatarLayout;

    /**
     * Left package-private, so other classes in this package, such as the listeners built with
     * this activity, can read and change them.
     */
    ImageView avatarImage;
    EditText realNameText;
    EditText nickNameText;
    EditText signText;
    EditText sexText;
    EditText ageText;
    EditText locationText;
    TextView modifyButton;

    String registerType;
    DialogHelper progressDialog;
    /**
     * photoPath is the file that the camera, gallery and crop write to; uploadPath is the file
     * that is actually uploaded, either photoPath itself or a downsampled copy written by
     * saveBitmap.
     */
    private String uploadPath = null;
    private String photoPath = null;

    /**
     * Request codes that onActivityResult uses to tell apart the camera, gallery and crop results.
     */
    private final int requestCamera = 100;
    private final int requestGallery = 200;
    private final int requestCrop = 300;

    /**
     * Choices for the sex dialog. saveProfile maps the first entry to "0" and the second to "1" by
     * exact text, so the order and wording must match there.
     */
    String[] sexOptions = new String[] {
            "女孩",
            "男孩"
    };

    /**
     * Choices shown by showProvinceDialog, with the first entry preselected; saveProfile sends the
     * chosen text as both Province and City.
     */
    String[] provinces = new String[] {
            "北京",
            "上海",
            "天津",
            "重庆",
            "浙江",
            "广东",
            "江苏",
            "山东",
            "福建",
            "安徽",
            "四川",
            "湖北",
            "河北",
            "云南",
            "黑龙江",
            "吉林",
            "辽宁",
            "海南",
            "湖南",
            "河南",
            "贵州",
            "江西",
            "广西",
            "陕西",
            "山西",
            "青海",
            "宁夏",
            "甘肃",
            "西藏",
            "内蒙古",
            "新疆",
            "台湾",
            "香港",
            "澳门",
            "海外"
    };
    /**
     * Written in the year, month and day form that saveProfile rewrites into a dash-separated
     * date.
     */
    String defaultBirthday = "2003年1月1日";

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.personal_info_activity );
        // getStringExtra returns null when the intent has no "register" extra.
        registerType = getIntent().getStringExtra( "register" );

        setTheme( android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth );

        backButton = (ImageView)findViewById( R.id.back_button );
        modifyButton = (TextView)findViewById( R.id.modify_button );
        avatarLayout = (LinearLayout)findViewById( R.id.avatar_layout );
        avatarImage = (ImageView)findViewById( R.id.avatar_image );
        realNameText = (EditText)findViewById( R.id.ed_real_name );
        nickNameText = (EditText)findViewById( R.id.nick_name_text );
        signText = (EditText)findViewById( R.id.sign_text );
        sexText = (EditText)findViewById( R.id.sex_text );
        ageText = (EditText)findViewById( R.id.age_text );
        locationText = (EditText)findViewById( R.id.location_text );

        // Each listener gets this activity as its only argument.
        nickNameText.setOnClickListener( new PersonalInfoNicknameClickListener( this ) );
        signText.setOnClickListener( new PersonalInfoDescriptionClickListener( this ) );
        realNameText.setOnClickListener( new PersonalInfoRealNameClickListener( this ) );
        ageText.setOnClickListener( new PersonalInfoBirthdayClickListener( this ) );
        sexText.setOnClickListener( new PersonalInfoSexClickListener( this ) );
        locationText.setOnClickListener( new PersonalInfoLocationClickListener( this ) );
        backButton.setOnClickListener( new PersonalInfoBackListener( this ) );
        modifyButton.setOnClickListener( new PersonalInfoSubmitClickListener( this ) );
        avatarLayout.setOnClickListener( new PersonalInfoUploadClickListener( this ) );

        // Runs last, after every view has been bound and given its listener.
        loadUserInfo();
    }

    private void loadUserInfo() {

        // Each request carries a fresh random UUID and the current SendTime, plus the UserID of
        // the signed-in user.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RequestType", "W09");
            jsonObject.put("UUID", UUID.randomUUID().toString());
            jsonObject.put("SendTime", dateFormat.format(new Date()));
            jsonObject.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
        } catch ( Exception ex ) {
        }

        // HttpMapTask receives the endpoint URL as the first element and the JSON body as the
        // second.
        String params[] = new String[] {
                "http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'",
                jsonObject.toString()
        };

        HttpMapTask httpTask = new HttpMapTask();
        httpTask.setCallback( new PersonalInfoLoadCallback( this ) );
        httpTask.execute( params );
    }

    /**
     * Checks the fields in order (name, nickname, signature, sex, age, region) and stops with a
     * toast at the first empty one. getText().toString() does not return null, so the length test
     * is the check that takes effect.
     */
    final void saveProfile() {
        String realName = realNameText.getText().toString();
        if ( realName == null || realName.length() <= 0 ) {
            showToast("姓名不能为空！");
            return;
        }

        String nickName = nickNameText.getText().toString();
        if ( nickName == null || nickName.length() <= 0 ) {
            showToast("昵称不能为空！");
            return;
        }

        String desc = signText.getText().toString();
        if ( desc == null || desc.length() <= 0 ) {
            showToast("签名不能为空！");
            return;
        }

        String sex = sexText.getText().toString();
        if ( sex == null || sex.length() <= 0 ) {
            showToast("性别不能为空！");
            return;
        }
        // Turns the dialog text into the code the request uses; any other text is sent unchanged.
        if ( sex.equals("女孩") ) {
            sex = "0";
        } else if ( sex.equals("男孩") ) {
            sex = "1";
        }

        String age = ageText.getText().toString();
        if ( age == null || age.length() <= 0 ) {
            showToast("年龄不能为空！");
            return;
        }
        // Turns the displayed birthday into a dash-separated date. For example "2003年1月1日" becomes
        // "2003-1-1日", and dropping the last character leaves "2003-1-1". This relies on the text
        // ending with exactly one day-suffix character.
        String temp = age.replaceAll("(?:年|月)", "-");
        String birthday = temp.substring( 0, temp.length() - 1 );

        String location = locationText.getText().toString();
        if ( location == null || location.length() <= 0 ) {
            showToast("地区不能为空！");
            return;
        }

        // Shown only after every check has passed, so a rejected form never opens it.
        progressDialog = new DialogHelper( this, "资料提交中...", R.anim.frame_bo );
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RequestType", "A05");
            jsonObject.put("UUID", UUID.randomUUID().toString());
            jsonObject.put("SendTime", dateFormat.format(new Date()));
            jsonObject.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
            jsonObject.put("RealName", realName);
            jsonObject.put("NickName", nickName);
            jsonObject.put("Sex", sex);
            jsonObject.put("BirthDay", birthday);
            jsonObject.put("Province", location);
            jsonObject.put("City", location);
            jsonObject.put("Description", desc);
        } catch ( Exception ex ) {
        }

        String params[] = new String[] {
                "http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'",
                jsonObject.toString()
        };

        HttpMapTask httpTask = new HttpMapTask();
        // The save callback also receives the nickname that was submitted.
        httpTask.setCallback( new PersonalInfoSaveCallback( this, nickName ) );
        httpTask.execute( params );
    }

    final void showSexDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        // Index 0 is preselected; PersonalInfoGenderChoiceListener receives the pick.
        builder.setSingleChoiceItems( sexOptions, 0, new PersonalInfoGenderChoiceListener( this ) );
        builder.show();
    }

    final void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setSingleChoiceItems( provinces, 0, new PersonalInfoProvinceChoiceListener( this ) );
        builder.show();
    }

    /**
     * Returns the temp folder on external storage as a path ending in "/", creating it if needed,
     * so callers can append a file name directly. Returns null when storage is not mounted or the
     * folder still does not exist after mkdirs.
     */
    private String getTempDir() {
        String state = Environment.getExternalStorageState();
        if ( Environment.MEDIA_MOUNTED.equals( state ) ) {
            String tempDir = new StringBuilder( Environment.getExternalStorageDirectory().getPath() ).append( "/jalmedex/temp/" ).toString();

            File storageDir = new File( tempDir );

            if ( (storageDir!= null) && (!storageDir.exists()) ) {
                storageDir.mkdirs();
            }

            if ( (storageDir != null) && (storageDir.exists()) ) {
                return tempDir;
            }
        }

        return null;
    }

    final void showImageSourceDialog() {

        // Stops here when there is no temp folder to hold the new photo.
        if ( getTempDir() == null ) {
            return;
        }

        CharSequence[] items = { "通过相机", "通过相册" };

        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setTitle( null );
        // Items are in the order camera, then album.
        builder.setItems( items, new PersonalInfoPhotoChoiceListener( this ) );
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Builds a timestamped path such as ".../jalmedex/temp/IMG_yyyy-MM-dd_HH-mm-ss.jpg" and stores
     * it in photoPath before launching, so onActivityResult can find the file after the camera
     * writes the full image there through EXTRA_OUTPUT. Two captures within the same second get
     * the same name.
     */
    final void openCamera() {
        Date date = new Date( System.currentTimeMillis() );
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd_HH-mm-ss" );
        photoPath = new StringBuilder( String.valueOf( getTempDir() ) ).append( "IMG_" ).append( format.format( date ) ).append( ".jpg" ).toString();

        Intent intent =new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        intent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( new File( photoPath ) ) );
        startActivityForResult(intent, requestCamera );
    }

    /**
     * Asks the picker for a square crop saved as JPEG into photoPath. A gallery result therefore
     * goes straight to handleImageResult, with no separate crop step.
     */
    final void openGallery() {

        Date date = new Date( System.currentTimeMillis() );
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd_HH-mm-ss" );
        photoPath = new StringBuilder( String.valueOf( getTempDir() ) ).append( "IMG_" ).append( format.format( date ) ).append( ".jpg" ).toString();

        Intent intent = new Intent( Intent.ACTION_GET_CONTENT );
        intent.setType( "image/*" );
        intent.putExtra( "crop", "true" );
        intent.putExtra( "aspectX", 1 );
        intent.putExtra( "aspectY", 1 );
        intent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( new File( photoPath ) ) );
        intent.putExtra( "outputFormat", Bitmap.CompressFormat.JPEG.toString() );

        startActivityForResult(Intent.createChooser(intent, "选择图片"), requestGallery);
    }

    /**
     * Reads from and writes back to the same photoPath file, so the square crop replaces the
     * captured photo in place.
     */
    public Intent buildCropIntent() {
        Intent intent = new Intent( "com.android.camera.action.CROP" );
        intent.setDataAndType( Uri.fromFile( new File( photoPath ) ), "image/*" );
        intent.putExtra( "crop", "true" );
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( new File( photoPath ) ) );
        return intent;
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        // Crop results get past this check even when they are not RESULT_OK, so that a cancelled
        // crop can be handled below.
        if ( (resultCode == RESULT_OK) || (requestCrop == requestCode) ) {
            switch ( requestCode ) {
                case requestCamera:
                {
                    // A crop is started only if the camera actually wrote the file at photoPath.
                    if ( photoPath != null ) {

                        File photoFile = new File( photoPath );

                        if ( photoFile.isFile() && photoFile.exists() ) {
                            Intent cropIntent = buildCropIntent();
                            startActivityForResult( cropIntent, requestCrop );
                        }
                    }
                }
                break;
                case requestGallery:
                {
                    handleImageResult();
                }
                break;
                case requestCrop:
                {
                    // A cancelled crop starts a new capture, which sets a fresh photoPath.
                    if ( resultCode == android.app.Activity.RESULT_CANCELED ) {
                        openCamera();
                    } else {
                        handleImageResult();
                    }
                }
                break;
            }
        }
    }

    /**
     * Reads only the image size first, through inJustDecodeBounds. For example, 3000x2000 exceeds
     * 1280 on both sides and takes the first branch; 1000x800 exceeds 640 on both sides and takes
     * the second; 1000x500 is not taller than 640 and is uploaded unchanged. Both resize branches
     * decode and save in the same way.
     */
    private void handleImageResult() {
        if ( photoPath != null ) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile( photoPath, options );

            if ( (options.outHeight > (imageMaxHeight * 2)) && (options.outWidth > (imageMaxWidth * 2)) ) {
                // 原图宽高都超过预设大小的两倍时，缩小后再上传。
                Bitmap bitmap = BitmapDecoder.decodeSampledBitmap( new File( photoPath ), imageMaxWidth, imageMaxHeight );
                // If decoding fails, the upload is dropped without a message.
                if ( bitmap == null ) {
                    return;
                }

                try {
                    saveBitmap( bitmap );
                } catch ( Exception ex ) {
                    ex.printStackTrace();
                } finally {
                    // The bitmap is recycled only after saveBitmap has compressed it to disk,
                    // because nothing else holds it.
                    if ( bitmap != null && !bitmap.isRecycled() ) {
                        bitmap.recycle();
                    }
                }

                return;

            } else if ( (options.outHeight > imageMaxHeight) && (options.outWidth > imageMaxWidth) ) {
                // 原图宽高都超过预设大小时，同样缩小后再上传。
                Bitmap bitmap = BitmapDecoder.decodeSampledBitmap( new File( photoPath ), imageMaxWidth, imageMaxHeight );
                if ( bitmap == null ) {
                    return;
                }

                try {
                    saveBitmap( bitmap );
                } catch ( Exception ex ) {
                    ex.printStackTrace();
                } finally {
                    if ( bitmap != null && !bitmap.isRecycled() ) {
                        bitmap.recycle();
                    }
                }

                return;
            }

            // 如果原图小于预设图像大小，就直接上传。
            uploadPath = photoPath;

            uploadPicture();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a new timestamped file. uploadPath is set and the
     * upload started only after the write and close succeed, so an IOException skips the upload.
     */
    private void saveBitmap( Bitmap bitmap ) throws Exception {
        Date date = new Date( System.currentTimeMillis() );
        SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd_HH-mm-ss" );
        String path = new StringBuilder( String.valueOf( getTempDir() ) ).append( "IMG_" ).append( format.format( date ) ).append( ".jpg" ).toString();

        File file = new File( path );

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream( new FileOutputStream( file ) );
            bitmap.compress( Bitmap.CompressFormat.JPEG, 100, bos );
            bos.flush();
            bos.close();

            uploadPath = path;

            uploadPicture();
        } catch ( IOException ex ) {
            ex.printStackTrace();
        } finally {
            if ( bos != null ) {
                bos.close();
            }
        }
    }

    /**
     * Passed to every QiniuUploader that uploadPicture creates.
     */
    @SuppressLint( "HandlerLeak" )
    Handler uploadHandler = new PersonalInfoAvatarHandler( this );

    /**
     * Uploads whatever file uploadPath names, with T05 parameters; both callers set uploadPath
     * just before calling this.
     */
    private void uploadPicture() {
        Map<String, String> params = new HashMap<>();
        params.put("RequestType", "T05");
        params.put("UUID", UUID.randomUUID().toString());
        params.put("SendTime", dateFormat.format(new Date()));
        params.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());

        QiniuUploader imageUploader = new QiniuUploader( "picture", "F01", uploadPath, params, uploadHandler );
        imageUploader.startUpload();
    }
}
