/*
 * Lets the user edit a name, an introduction and an avatar, prefilling them from the launching
 * intent's extras. Changing the avatar follows a chain: a popup sets select, a permission request
 * runs, openCameraOrGallery launches the camera or the gallery, and onActivityResult shows a small
 * preview, packs a compressed copy into part and asks the presenter to upload it. The save button
 * hands the activity to the presenter, which can read the edited text through getUserName and
 * getUserDetails. The presenter's success message arrives in onRequestSuccessData. tempPath and
 * mOutputFile carry the camera's output file across a recreation of the screen through the saved
 * state.
 */
package com.alsanex.app.zhixing.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.iview.IUserSetting;
import com.alsanex.app.zhixing.presenter.UsetSettingPresenter;
import com.alsanex.app.zhixing.utils.BitmapUtils;
import com.alsanex.app.zhixing.utils.CommonUtil;
import com.alsanex.app.zhixing.utils.ImagePicasso;
import com.alsanex.app.zhixing.utils.ImageUtils;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.utils.ToastUtils;
import com.alsanex.app.zhixing.view.RoundImageView;
import com.alsanex.app.zhixing.view.SelectTitlePopup;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 头像设置
 */

public class ModuleUserSettingActivity extends BaseActivity<UsetSettingPresenter> implements IUserSetting<String> {


    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.riv_usersetting_icon)
    RoundImageView rivUsersettingIcon;
    @Bind(R.id.tv_usersetting_update_title)
    TextView tvUsersettingUpdateTitle;
    @Bind(R.id.et_usersetting_name)
    EditText etUsersettingName;
    @Bind(R.id.et_usersetting_details)
    EditText etUsersettingDetails;
    @Bind(R.id.tv_usersetting_reset_pwd)
    TextView tvUsersettingResetPwd;
    @Bind(R.id.btn_usersetting_exit)
    Button btnUsersettingExit;

    /**
     * part stays null until an image has been picked and is replaced on each later pick.
     * getIconFile exposes it.
     */
    private MultipartBody.Part part = null;
    String tempPath = null;
    private SelectTitlePopup selectTitlePopup;
    private int CODE_FOR_REQUEST = 2001;
    /**
     * Request codes that onActivityResult matches to tell a camera result from a gallery result.
     */
    private int CODE_FOR_TAKE_PIC = 1001;
    private int RESULT_LOAD_IMAGE = 1002;
    private int select = 0;

    /**
     * Shows the message as a toast. A message containing 头像 keeps the screen open so further edits
     * can follow, and any other message closes it.
     */
    @Override
    public void onRequestSuccessData(String data) {
        ToastUtils.showToast(data);
        if (!data.contains("头像"))
            finish();
    }

    private Intent intent;
    private String name;
    private String details;
    private File mOutputFile;
    private Uri imageUri = null;
    private String avatar;
    private SpUtils spUtils;

    /**
     * Returns null until onActivityResult has built a part from a picked or captured image.
     */
    @Override
    public MultipartBody.Part getIconFile() {

        return part;
    }

    @Override
    protected UsetSettingPresenter createPresenter() {

        return new UsetSettingPresenter(this);
    }

    /**
     * Returns the field's current text untrimmed, so it may be an empty string.
     */
    @Override
    public String getUserName() {
        return etUsersettingName.getText().toString();
    }

    @Override
    public String getUserDetails() {
        return etUsersettingDetails.getText().toString();
    }

    @Override
    protected int initLayout() {
        return R.layout.moduel_activity_userinfo_setting;
    }

    @Override
    protected void savedInstance(Bundle savedInstanceState) {
        tempPath = savedInstanceState.getString("tempPath");
        if (tempPath != null) {
            mOutputFile = new File(tempPath);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; its photo is read from this path on return.
        outState.putString("tempPath", tempPath);
    }

    @Override
    protected void initView() {
        // Each extra below is applied only when it is non-empty, so missing extras leave the
        // layout's defaults in place.
        tvIncludeTitleName.setText("头像设置");

        selectTitlePopup = new SelectTitlePopup(this);
        intent = getIntent();
        // The avatar arrives under the extra key "title" and is used as a path appended to the
        // image host.
        avatar = intent.getStringExtra("title");
        name = intent.getStringExtra("name");
        details = intent.getStringExtra("details");
        if (!TextUtils.isEmpty(name))
            etUsersettingName.setText(name);
        if (!TextUtils.isEmpty(details))
            etUsersettingDetails.setText(details);
        ImagePicasso imagePicasso = ImagePicasso.getInstance();

        if (!TextUtils.isEmpty(avatar))
            imagePicasso.loadWithDefaultAndHolder(rivUsersettingIcon, this,
                    "http://images.example/" + avatar);
    }

    @Override
    protected void initEvent() {

        selectTitlePopup.setOnSelectTitlePopupListener(new SelectTitlePopup.onSelectTitlePopupListener() {
            @Override
            public void camera() {
                // select tells openCameraOrGallery, which runs only after permissions are granted,
                // which source to open: 1 opens the camera, 2 the gallery, and 0 opens nothing.
                select = 1;
                requestPermission();

            }

            @Override
            public void selectIcon() {
                select = 2;
                requestPermission();
            }
        });


        selectTitlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Whichever way the popup closes, the window's alpha is set back to fully opaque.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });

    }

    @OnClick({R.id.ll_include_title_return, R.id.tv_usersetting_update_title, R.id.btn_usersetting_exit})
    public void onViewClicked(View view) {
        // One handler serves the three clickable views, telling them apart by id.
        switch (view.getId()) {
            case R.id.ll_include_title_return:
                // The back row finishes the screen only while isDown is true. Otherwise the click
                // does nothing.
                if (isDown) {
                    finish();
                }

                break;
            case R.id.tv_usersetting_update_title:
                selectTitlePopup.showPopup(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_usersetting_exit:
                // The presenter receives the activity itself and reads the edited text through the
                // interface getters.
                presenter.setUserNameAndIntroduce(this);
                break;
        }
    }

    /**
     * Asks for camera and both storage permissions for either source, so choosing the gallery also
     * asks for the camera permission. On denial, a toast is shown and select keeps its value until
     * the next choice.
     */
    private void requestPermission() {
        AndPermission
                .with(ModuleUserSettingActivity.this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The popup is closed only once permission is granted, so after a denial
                        // it stays open for another attempt.
                        selectTitlePopup.dismissPopup();
                        openCameraOrGallery();

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showToast(" 请求失败");
                    }
                })
                .rationale(new Rationale() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        new AlertDialog.Builder(ModuleUserSettingActivity.this)
                                .setMessage("申请相机权限")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        executor.cancel();
                                        dialogInterface.dismiss();
                                    }
                                }).show();

                    }
                })
                .start();
    }

    private void openCameraOrGallery() {


        if (select == 1) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (!new File(CommonUtil.getDataPath()).exists()) {
                new File(CommonUtil.getDataPath()).mkdirs();
            }
            // The file name is fixed, so every capture overwrites the previous one at the same
            // path.
            tempPath = CommonUtil.getDataPath() + "zhixingcache.jpg";
            mOutputFile = new File(tempPath);
            mOutputFile.getParentFile().mkdirs();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.alsanex.app.zhixing", mOutputFile);

            } else {
                imageUri = Uri.fromFile(mOutputFile);
            }

            // With EXTRA_OUTPUT set, the camera writes the full image into this file instead of
            // returning it in the result intent. That is why the camera branch of onActivityResult
            // ignores data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CODE_FOR_TAKE_PIC);
        } else if (select == 2) {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, RESULT_LOAD_IMAGE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mOutputFile is assigned in the camera branch of openCameraOrGallery, or restored from the
        // saved state when the screen was recreated while the camera was in front.
        if (resultCode == RESULT_OK && requestCode == CODE_FOR_TAKE_PIC) {
            String path = mOutputFile.getPath();
            if (!TextUtils.isEmpty(path)) {
                // The decoded bitmap is requested at about 200 by 200 and serves only as the
                // preview. The upload is built from the full file at path.
                Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFd(path, 200, 200);
                rivUsersettingIcon.setImageBitmap(bitmap);
                MultipartBody.Part muPart = getMuPart(path);
                // Only the camera branch checks for a null part before uploading.
                if (muPart != null) {
                    part = muPart;
                    presenter.setAvatar(this);
                }
            }
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // Asks the provider for the DATA column, the image's file path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            String picturePath = null;
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // moveToFirst is false on an empty cursor, and columnIndex is -1 when the
                    // provider lacks the column. Either way picturePath stays null.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if reading the row
                    // throws.
                    cursor.close();
                }
            }

            // An image the provider gives no path for is left alone, as an empty camera path is.
            if (!TextUtils.isEmpty(picturePath)) {
                Bitmap bitmap =  BitmapUtils.decodeSampledBitmapFromFd(picturePath, 200, 200);
                rivUsersettingIcon.setImageBitmap(bitmap);
                part = getMuPart(picturePath);
                presenter.setAvatar(this);
            }
        }
    }

    /**
     * Compresses the source image by passing 30 to compressImage, writing to a fixed zx.jpg in the
     * external download folder, so each call overwrites the previous copy. The file at the
     * returned path is then wrapped as a multipart form field named "file" that carries the file's
     * own name.
     */
    public MultipartBody.Part getMuPart(String src_path ) {
        String targetPath  = Environment.getExternalStorageDirectory() + "/download/"+"zx.jpg";
        String compressImage = ImageUtils.compressImage(src_path, targetPath, 30);
        File files = new File(compressImage);
        // The body is labelled multipart/form-data, and RequestBody reads the file's bytes when
        // the request is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", files.getName(), requestFile);
        return body;
    }


}
