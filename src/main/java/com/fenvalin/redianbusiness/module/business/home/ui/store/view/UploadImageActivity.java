/*
 * Adds, edits or deletes one store menu picture with its name, intro and "special" flag. A
 * StoreMenu passed in the intent switches the screen into edit mode: it fills the form and adds a
 * delete button. Without one, saving creates a new menu. A picked image is first uploaded through
 * the presenter, and the returned URL is kept in picUrl for the later save. A successful add,
 * update or delete posts "update_store_menu" on RxBus and closes the screen.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.store.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.store.contract.IUploadImageContract;
import com.fenvalin.redianbusiness.module.business.home.ui.store.presenter.UploadImagePresenter;
import com.fenvalin.redianbusiness.module.entity.StoreMenu;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;

import java.util.List;

public class UploadImageActivity extends BaseMVPActivity<UploadImagePresenter> implements IUploadImageContract.View {

    @BindView(R2.id.edt_name)
    EditText mEdtName;
    @BindView(R2.id.tv_limit)
    TextView mTvLimit;
    @BindView(R2.id.iv_img)
    ImageView mIvImg;
    @BindView(R2.id.edt_intro)
    EditText mEdtIntro;
    @BindView(R2.id.switch_default)
    Switch switchDefault;

    /**
     * The highest number of characters the intro box keeps; longer input is cut down to this many.
     */
    private static final int TXT_MAX_LENGTH = 100;

    /**
     * Null means add mode. When set, its id is used for update and delete.
     */
    StoreMenu storeMenu;
    /**
     * The image URL sent with a save. It comes from the existing menu or from the last successful
     * upload, and stays null if neither gave one.
     */
    String picUrl;
    /**
     * Follows the switch; it is the "special" flag sent on add and update.
     */
    boolean isSign;

    @Override
    protected UploadImagePresenter createPresenter() {
        return new UploadImagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void getIntent(Intent intent) {
        super.getIntent(intent);

        // 获取传递的参数
        if (intent != null) {
            // The cast assumes the "store_menu" extra is a StoreMenu; without it the screen runs
            // in add mode.
            storeMenu = (StoreMenu) intent.getSerializableExtra("store_menu");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        setMyTitle("上传图片");

        if (storeMenu != null) {
            // 初始化数据
            initMenu(storeMenu);

            // 设置删除
            setRightText(R.string.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the id of the menu passed in; the screen closes only when
                    // deleteMenuSuccess gets isOk.
                    mPresenter.deleteMenu(storeMenu.id);
                }
            });
        }


    }

    /**
     * Copies only the non-empty fields into the form, so blank fields keep the layout's hints and
     * the placeholder image.
     */
    private void initMenu(StoreMenu storeMenu) {
        if (!TextUtils.isEmpty(storeMenu.picUrl)) {
            picUrl = storeMenu.picUrl;
            GlideUtils.loadImage(this, mIvImg, storeMenu.picUrl, R.mipmap.ic_take_photo);
        }
        if (!TextUtils.isEmpty(storeMenu.picName)) {
            mEdtName.setText(storeMenu.picName);
        }
        if (!TextUtils.isEmpty(storeMenu.picDesc)) {
            mEdtIntro.setText(storeMenu.picDesc);
        }

        // The switch and isSign are set together, so a save without touching the switch keeps the
        // stored flag.
        if (storeMenu.special) {
            switchDefault.setChecked(true);
            isSign = true;
        } else {
            switchDefault.setChecked(false);
            isSign = false;
        }

    }

    @Override
    protected void initListener() {
        // 设置字数监听
        mEdtIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Example: pasting text that brings the intro to 105 characters cuts it to the
                    // first 100 and puts the cursor at the end. The setText call runs this watcher
                    // again, but 100 is not over the limit, so no second cut is made.
                    if (s.toString().length() > TXT_MAX_LENGTH) {
                        mEdtIntro.setText(s.subSequence(0, TXT_MAX_LENGTH));
                        mEdtIntro.setSelection(TXT_MAX_LENGTH);
                        ToastUtils.showShort("字数达到上限～");
                    }
                }
                // Runs on every change, including clearing the box, so the counter reads "0/100"
                // when empty.
                mTvLimit.setText(mEdtIntro.getText().length() + "/" + TXT_MAX_LENGTH);
            }
        });


        // 图片回调
        ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
            @Override
            public void onSelect(List<String> list) {
                // Only the first returned path is uploaded; the rest of the list is ignored.
                if (!CollectionUtil.isEmptyOrNull(list)) {
                    mPresenter.uploadImg(UploadImageActivity.this, list.get(0));
                }
            }
        });

    }

    @OnClick({R2.id.iv_img, R2.id.tv_save, R2.id.switch_default})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_img) {
            // 获取图片
            ImageSelectSDK.start(UploadImageActivity.this, 1);
        } else if (view.getId() == R.id.switch_default) {
            // Read after the click, so isSign gets the switch's new state.
            if (switchDefault.isChecked()) {
                isSign = true;
            } else {
                isSign = false;
            }
        } else if (view.getId() == R.id.tv_save) {
            // 保存
            String name = mEdtName.getText().toString().trim();
            String intro = mEdtIntro.getText().toString().trim();

            // storeMenu picks the action: null adds a new menu, otherwise the existing one is
            // updated by id. The name and intro are trimmed first.
            if (storeMenu == null) {
                mPresenter.addMenu(intro, name, picUrl, isSign);

            } else {
                mPresenter.updateMenu(storeMenu.id, intro, name, picUrl, isSign);
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The image picker's result is passed on to ImageSelectSDK, which in turn calls the
        // onSelect callback set in initListener.
        super.onActivityResult(requestCode, resultCode, data);
        // 回调图片
        ImageSelectSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker state set up in initListener when the screen closes.
        ImageSelectSDK.clear();
    }

    @Override
    public void uploadImgSuccess(boolean isOk, String mPicUrl) {
        // A failed or empty upload keeps the previous picUrl and image.
        if (isOk && !TextUtils.isEmpty(mPicUrl)) {
            picUrl = mPicUrl;
            GlideUtils.loadImage(this, mIvImg, picUrl, R.mipmap.ic_take_photo);
        }
    }

    @Override
    public void addMenuSuccess(boolean isOk) {
        // Any of the three successful actions posts "update_store_menu" so the menu list can
        // reload. On failure the screen stays open with the form intact.
        if (isOk) {
            ToastUtils.showShort("新增菜单成功");
            RxBus.getDefault().post(new RxBusInfo("update_store_menu"));
            finish();
        }
    }

    @Override
    public void updateMenuSuccess(boolean isOk) {
        if (isOk) {
            ToastUtils.showShort("修改菜单成功");
            RxBus.getDefault().post(new RxBusInfo("update_store_menu"));
            finish();
        }

    }

    @Override
    public void deleteMenuSuccess(boolean isOk) {
        if (isOk) {
            ToastUtils.showShort("删除菜单成功");
            RxBus.getDefault().post(new RxBusInfo("update_store_menu"));
            finish();
        }

    }
}
