/*
 * An Android screen that loads the signed-in user's profile from the server and lets the user edit
 * nickname, signature, gender, birth year-month, education, occupation and head image. Each edit
 * first sets the shared key `style`, puts the new text in `mBank`, and then calls updateUserInfo,
 * which posts that key and value and re-runs queryUserInfo on success. Choices from the wheel
 * dialog or the date picker are posted to `handler`, which copies `mBank` into the label picked by
 * `msg.what`. A head image goes from the gallery or the camera to the system crop screen, then to
 * a JPEG on external storage, which is uploaded. Leaving through the header back button or the
 * system back key writes `dataBean` to the local user store and caches the result in shared
 * preferences.
 */
package com.alvavio.mz.famousknowledge.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;
import cn.bingoogolapple.badgeview.BGABadgeCircleImageView;

import com.bumptech.glide.Glide;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.base.BaseActivity;
import com.alvavio.mz.famousknowledge.been.resp.DKListExpertResp;
import com.alvavio.mz.famousknowledge.been.resp.NoCommonResp;
import com.alvavio.mz.famousknowledge.been.resp.QueryUserInfoResp;
import com.alvavio.mz.famousknowledge.db.UserBeen;
import com.alvavio.mz.famousknowledge.exception.MZException;
import com.alvavio.mz.famousknowledge.http.UserManager;
import com.alvavio.mz.famousknowledge.manager.ManagerBasicDic;
import com.alvavio.mz.famousknowledge.manager.ManagerUpdateUserHeadImg;
import com.alvavio.mz.famousknowledge.manager.ManagerUserInfo;
import com.alvavio.mz.famousknowledge.util.DialogUtil;
import com.alvavio.mz.famousknowledge.util.SharedPrefUtil;
import com.alvavio.mz.famousknowledge.view.BankPicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineEditActivity extends BaseActivity {
    /**
     * setPicToView creates this folder before it writes the head image.
     */
    private static String path = "/sdcard/myHead/";
    /*需要判断的*/
    private String signature,/*签名*/
            nickName,/*昵称*/
            sexName,/*性别*/
            birthday,/*生日*/
            educationName,/*学历*/
            occupationName /*职业*/;
    /**
     * Scratch value shared by every edit path: the text last typed or picked. updateUserInfo sends
     * it under the key in `style`, and the handler shows it in a label.
     */
    public String mBank = "请选择";
    public String bank_all = "";
    /**
     * Each `what` code picks one label: 0 gender, 1 birth, 2 education, 3 profession. Every case
     * shows `mBank`, not `msg.obj`, so a message with what=2 puts the current `mBank` into
     * tv_education.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tv_gender.setText(mBank);
                    break;
                case 1:
                    tv_brith.setText(mBank);
                    break;
                case 2:
                    tv_education.setText(mBank);
                    break;
                case 3:
                    tv_profession.setText(mBank);
                    break;
            }
        }
    };

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_mine_edit);
    }

    @BindView(R.id.tv_name)
    EditText tv_name;

    @BindView(R.id.tv_header_tv)
    AppCompatTextView tv_header_tv;

    @BindView(R.id.widget_header_share)
    TextView widget_header_share;

    @BindView(R.id.tv_singname)
    EditText tv_singname;

    /**
     * Not bound by annotation; init assigns it with findViewById, so it stays null until init has
     * run.
     */
    BGABadgeCircleImageView iv_header;

    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.tv_brith)
    TextView tv_brith;

    @BindView(R.id.tv_education)
    TextView tv_education;

    @BindView(R.id.tv_profession)
    TextView tv_profession;

    @BindView(R.id.ll_mine_edit)
    LinearLayout ll_mine_edit;

    /**
     * Created in onYearMonthPicker and shown when the birth label is clicked.
     */
    DatePicker picker;


    @Override
    protected void setListeners() {
        // Saving happens when the field loses focus. An empty signature is still sent.
        tv_singname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    style = "signature";
                    mBank = tv_singname.getText().toString();
                    updateUserInfo("", "");
                }
            }
        });
        tv_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A nickname is sent only if it has 1 to 6 characters. An empty or 7-character
                // name shows a toast and nothing is saved.
                if (!hasFocus) {
                    style = "nickName";
                    mBank = "" + tv_name.getText().toString();
                    if (mBank.length() == 0) {
                        showToast("昵称不能为空");
                        return;
                    }
                    if (mBank.length() > 6) {
                        showToast("昵称字数不能大于6");
                        return;
                    }
                    updateUserInfo("", "");
                }
            }
        });
        // Touching the container makes it take focus, which pulls focus from the two EditTexts so
        // their focus listeners fire and save. It returns false, so the touch still reaches other
        // handlers.
        ll_mine_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ll_mine_edit.setFocusable(true);
                ll_mine_edit.setFocusableInTouchMode(true);
                ll_mine_edit.requestFocus();
                return false;
            }
        });

    }

    /**
     * 弹出银行框
     */
    private Dialog bankDialog;
    View bankPopView;
    BankPicker bankPicker;
    TextView Select_Bank_Ok;
    TextView Select_Bank_Cancel;

    /**
     * Builds one bottom wheel dialog and reuses it for gender, education and occupation.
     * onViewClicked swaps the wheel's option list and sets `style` before each show.
     */
    private void selectionBankPOP(int main_id) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        bankPopView = inflater.inflate(main_id, null);
        bankPicker = (BankPicker) bankPopView.findViewById(R.id.bankpicker);
        Select_Bank_Ok = (TextView) bankPopView.findViewById(R.id.Select_Bank_Ok);
        Select_Bank_Cancel = (TextView) bankPopView.findViewById(R.id.Select_Bank_Cancel);
        // While the wheel turns, this updates `mBank` and shows it in the label that matches
        // `style`. It previews only; no request is sent until OK is pressed.
        bankPicker.setCity(new BankPicker.TestBank() {
            @Override
            public void cityAll(String bank) {
                mBank = bank;
                if (style.equals("sexName")) {
                    handler.sendEmptyMessage(0);
                } else if (style.equals("birthday")) {
                    handler.sendEmptyMessage(1);
                } else if (style.equals("educationName")) {
                    handler.sendEmptyMessage(2);
                } else if (style.equals("occupationName")) {
                    handler.sendEmptyMessage(3);
                }
            }

        });
        Select_Bank_Ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For birthday no request is sent here, because the year-month picker saves it
                // itself. The numeric second argument goes under the same key as style, so the
                // later put in updateUserInfo replaces it and only the picked text is sent.
                // The value the wheel shows is saved, whether it was turned or not.
                NumberPicker wheel = (NumberPicker) bankPopView.findViewById(R.id.province);
                mBank = wheel.getDisplayedValues()[wheel.getValue()];
                bank_all = mBank;
                Message msg = Message.obtain();
                // The `what` code chosen here matches the handler's label mapping, so the label
                // and the saved value show the same text.
                if (style.equals("sexName")) {
                    msg.what = 0;
                    updateUserInfo("sexName", "1");
                } else if (style.equals("birthday")) {
                    msg.what = 1;
                } else if (style.equals("educationName")) {
                    msg.what = 2;
                    updateUserInfo("educationName", "2");
                } else if (style.equals("occupationName")) {
                    msg.what = 3;
                    updateUserInfo("occupationName", "4");
                } else if (style.equals("sexName")) {
                }
                msg.obj = bank_all;
                handler.sendMessage(msg);
                bankDialog.cancel();
                bankDialog.dismiss();


            }
        });

        Select_Bank_Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel clears only `bank_all`. `mBank` and any label text already previewed
                // while scrolling stay as they are.
                bank_all = "";
                bankDialog.cancel();
                bankDialog.dismiss();

            }
        });
        DialogUtil.unBindGroup(bankPopView, null);
        bankDialog = new Dialog(this, R.style.theme_dialog);
        bankDialog.setContentView(bankPopView);
        DialogUtil.setAlphaForDialog(bankDialog, Gravity.BOTTOM, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.dialogstyle, 1.0f);
    }

    /**
     * Year-month picker limited to January 1959 through December 2001, opening at January 1990.
     */
    public void onYearMonthPicker() {
        // 1: 年月模式
        picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setRangeStart(1959, 1, 1);
        picker.setRangeEnd(2001, 12, 31);
        picker.setSelectedItem(1990, 1);
        picker.setCanLinkage(true);
        picker.setWeightEnable(false);
        picker.setWheelModeEnable(true);
        picker.setTopLineVisible(false);
        picker.setLineVisible(false);
        picker.setTitleText("请选择出生年份");
        picker.setTopBackgroundColor(0xF0F0F0);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                Message msg = Message.obtain();
                msg.what = 1;
                mBank = year + "-" + month;
                updateUserInfo("birthday", "2");
                handler.sendMessage(msg);

            }
        });
    }

    @Override
    protected void init() {
        tv_header_tv.setText("编辑资料");
        widget_header_share.setVisibility(View.GONE);
        this.selectionBankPOP(R.layout.select_bank_pop_main_layout);
        onYearMonthPicker();
        managerUserInfo = new ManagerUserInfo(this) {
        };
        iv_header = (BGABadgeCircleImageView) findViewById(R.id.iv_header);
        //设置头像角标
        Bitmap defaultheadImg = BitmapFactory.decodeResource(getResources(), R.mipmap.plus);
        RoundedBitmapDrawable defaultheadDrawable = RoundedBitmapDrawableFactory.create(getResources(), defaultheadImg);
        defaultheadDrawable.getPaint().setAntiAlias(true);
        // The corner radius is half the bitmap's larger side, so a 48×40 bitmap gets a radius of
        // 24.
        defaultheadDrawable.setCornerRadius(Math.max(defaultheadImg.getWidth(), defaultheadImg.getHeight()) / 2.0f);
        iv_header.showDrawableBadge(defaultheadImg);
    }

    /**
     * 下拉框
     */
    private String style = "";//sexName  性别   birthday 出生 educationName学历    occupationName职业
    /**
     * Option list reused for the wheel. onViewClicked clears it on every click so options from a
     * previous field don't pile up.
     */
    List<String> list = new ArrayList<>();

    @OnClick({R.id.ll_header_back, R.id.tv_gender, R.id.tv_brith, R.id.tv_education, R.id.tv_profession, R.id.iv_header})
    public void onViewClicked(View view) {
        list.clear();
        switch (view.getId()) {
            case R.id.ll_header_back:
                // `dataBean` is assigned only by a successful queryUserInfo. The local record is
                // updated, read back by number and cached under "user". If the lookup finds
                // nothing, an error dialog is shown. The screen finishes in every case.
                try {
                    UserManager.getManager(this).updateUser(dataBean);
                    UserBeen user = UserManager.getManager(this).searchByNo(dataBean.getNo());
                    if (user != null) {
                        SharedPrefUtil.saveOject(MineEditActivity.this, "user", user);
                    } else {
                        showDialog("error1500");
                    }
                } catch (MZException e) {
                    e.printStackTrace();
                }
                finish();
                break;
            case R.id.tv_gender:
                style = "sexName";
                list.add("男");
                list.add("女");
                bankPicker.setArrayList(list);
                bankDialog.show();
                break;
            case R.id.tv_brith:
                style = "birthday";
                picker.show();
                break;
            case R.id.tv_education:
                style = "educationName";
                list.add("大专");
                list.add("本科");
                list.add("研究生");
                list.add("博士");
                bankPicker.setArrayList(list);
                bankDialog.show();
                break;
            case R.id.tv_profession:
                style = "occupationName";
                list.add("法师");
                list.add("道是");
                list.add("武士");
                bankPicker.setArrayList(list);
                bankDialog.show();
                break;
            case R.id.iv_header:
                showTypeDialog();
                break;

        }
    }

    /**
     * 选择图片的类型
     */
    private void showTypeDialog() {


        // Offers two sources, each started with its own request code that onActivityResult
        // handles: 1 for the gallery and 2 for the camera.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        View view = View.inflate(this, R.layout.dialog_select_photo, null);
        TextView tv_select_gallery = (TextView) view.findViewById(R.id.tv_select_gallery);//从相册选择
        TextView tv_select_camera = (TextView) view.findViewById(R.id.tv_select_camera);//拍照

        tv_select_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                 * 从相册获取
                 */
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, 1);
                dialog.dismiss();
            }
        });

        tv_select_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 拍照获取图片
                 */
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to head.jpg at the root of external storage, the same file
                // that case 2 of onActivityResult opens.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "head.jpg")));
                startActivityForResult(intent, 2);

                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                /*
                 * the condition that get img from gallery
				 */
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;

            case 2:
             /*
              * the condition that get img from camera
			  */
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;

            case 3: {
                if (data != null) {
                    Bundle extras = data.getExtras();

                    // The crop screen returns the bitmap in the "data" extra because cropPhoto
                    // sets return-data. A null bitmap skips both the save and the display.
                    head = (Bitmap) extras.getParcelable("data");
                    if (head != null) {

                        setPicToView(head);
                        iv_header.setImageBitmap(head);
                    }
                }
            }
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 存储图像的图像
     */
    private Bitmap head;
    /*
     * 图像地址
     */
    public void cropPhoto(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        /**
         * 提高若有内存问题可以考虑适当增加size
         *
         */
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private void setPicToView(Bitmap mBitmap) {
        /*
         * 设置图像
         */
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        FileOutputStream out = null;
        File file = new File(path);
        file.mkdirs();

        // Same path as the camera capture, so the cropped JPEG replaces that file.
        String fileName = Environment.getExternalStorageDirectory() + "/head.jpg";

        try {
            out = new FileOutputStream(fileName);
            // JPEG at quality 100, written to the stream opened above.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);


			/*
             * 将头图像到服务器
			 */
            ManagerUpdateUserHeadImg m = new ManagerUpdateUserHeadImg(this) {
                @Override
                public void success(NoCommonResp o) {

                }

                @Override
                public void failure(String msg) {

                }

            };
            m.excute(Environment.getExternalStorageDirectory() + "/head.jpg", null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed in finally whether or not the write succeeded.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    QueryUserInfoResp.DataBean dataBean;
    ManagerUserInfo managerUserInfo;

    @Override
    protected void initRequestVo() {
        queryUserInfo();
    }

    /*修改信息保存*/
    public void updateUserInfo(String flag, String value) {
        String url = "https://api.service.example/api/app/v1/mine/updateUserInfo";
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(value)) {
            map.put(flag, value);
        }
        map.put(style, "" + mBank);
        managerUserInfo.excute(url, map).setiUserInfoResult(new ManagerUserInfo.IUserInfoResult() {
            @Override
            public void success(Object o) {
                // A successful save reloads the whole profile so every field shows server values.
                queryUserInfo();
            }

            @Override
            public void failure(String errorCode) {
                // An error code containing A0013 opens LoginActivity. Other failures are silent.
                if (errorCode.contains("A0013")) {
                    startActivity(new Intent(MineEditActivity.this, LoginActivity.class));
                }
            }
        });
    }

    public void queryUserInfo() {
        String urlQuery = "https://api.service.example/api/app/v1/mine/queryUserInfo";
        managerUserInfo.excuteQueryUserInfo(urlQuery, null).setiUserInfoResult(new ManagerUserInfo.IUserInfoResult() {
            @Override
            public void success(Object response) {
                // The response is cast to QueryUserInfoResp, so excuteQueryUserInfo must deliver
                // that type.
                QueryUserInfoResp queryUserInfoResp = (QueryUserInfoResp) response;
                dataBean = queryUserInfoResp.getData();
                // The head image loads through Glide, with default_head shown until it arrives.
                Glide.with(MineEditActivity.this)
                        .load(dataBean.getHeadImgUrl())
                        .dontAnimate()
                        .placeholder(R.mipmap.default_head)
                        .into(iv_header);
                // Adding "" turns a null value into the text "null". The isEmpty checks below test
                // the raw getter, so that text never reaches a view and an empty or null field
                // keeps its current label.
                signature = "" + dataBean.getSignature();
                nickName = "" + dataBean.getNickName();
                sexName = "" + dataBean.getSexName();
                birthday = "" + dataBean.getBirthday();
                educationName = "" + dataBean.getEducationName();
                occupationName = "" + dataBean.getOccupationName();
                if (!TextUtils.isEmpty(dataBean.getSignature())) {
                    tv_singname.setText(signature);
                }
                if (!TextUtils.isEmpty(dataBean.getNickName())) {
                    tv_name.setText(nickName);
                }
                if (!TextUtils.isEmpty(dataBean.getSexName())) {
                    tv_gender.setText(sexName);
                }
                if (!TextUtils.isEmpty(dataBean.getBirthday())) {
                    tv_brith.setText(birthday);
                }
                if (!TextUtils.isEmpty(dataBean.getEducationName())) {
                    tv_education.setText(educationName);
                }
                if (!TextUtils.isEmpty(dataBean.getOccupationName())) {
                    tv_profession.setText(occupationName);
                }
            }

            @Override
            public void failure(String errorCode) {
                if (errorCode.contains("A0013")) {
                    startActivity(new Intent(MineEditActivity.this, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Builds a ManagerBasicDic with empty callbacks and requests the dictionary endpoint with null
     * parameters, so any response is ignored.
     */
    private void getBasicDic() {
        HashMap<String, String> map = new HashMap<>();
        map.put("dicType", "" + mBank);
        ManagerBasicDic managerBasicDic = new ManagerBasicDic(this) {


            @Override
            public void success(DKListExpertResp o) {


            }

            @Override
            public void failure(String errorCode) {

            }
        };
        managerBasicDic.excute("https://api.service.example/api/app/v1/basic/dic", null);
    }

    @Override
    public void onBackPressed() {
        try {
            UserManager.getManager(this).updateUser(dataBean);
            UserBeen user = UserManager.getManager(this).searchByNo(dataBean.getNo());
            if (user != null) {
                SharedPrefUtil.saveOject(MineEditActivity.this, "user", user);
            } else {
                showDialog("error1500");
            }
        } catch (MZException e) {
            e.printStackTrace();
        }
        finish();
    }
}
