/*
 * Lets a merchant edit how the shop is presented, in one of two modes chosen by the
 * "BSNL_from_page" extra. With "store_fitment" it shows the signature-dish, label and album
 * sections, filled from store info. Any other value shows the poster block, filled from merchant
 * info. The presenter fetches data in initData and returns it through getStoreInfoSuccess or
 * getMerchantInfoSuccess, which share the logo, intro, notice, hours and status views; RxBus
 * events from the editing screens trigger reloads. Changing the poster runs permission check,
 * picker, system crop, onActivityResult, upload, uploadImgSuccess, then modifyPost, and
 * modifyPostSuccess broadcasts the change.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.adapter.StoreFitmentAlbumAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.StoreFitmentMenuAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.StoreAlbumActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.store.view.StoreLabelActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.BusinessSettingActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SettingStoreActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.IShopFitmentContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.ShopFitmentPresenter;
import com.fenvalin.redianbusiness.module.entity.MerchantInStoreInfo;
import com.fenvalin.redianbusiness.module.entity.MerchantInfo;
import com.fenvalin.redianbusiness.sdks.image.ImageSelectSDK;
import com.fenvalin.redianbusiness.sdks.permissions.PermissionUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺装修
 */
public class ShopFitmentActivity extends BaseMVPActivity<ShopFitmentPresenter> implements IShopFitmentContract.View {

    @BindView(R2.id.ll_post)
    LinearLayout mLlPost;
    @BindView(R2.id.iv_logo)
    ImageView mIvlogo;
    @BindView(R2.id.tv_business_hours)
    TextView mTvBusinessHours;
    @BindView(R2.id.tv_business_status)
    TextView mTvBusinessStatus;
    @BindView(R2.id.tv_intro)
    TextView mTvIntro;
    @BindView(R2.id.tv_notice)
    TextView mTvNotice;
    @BindView(R2.id.iv_post)
    ImageView mIvPost;
    @BindView(R2.id.tv_reupload)
    TextView mTvReupload;
    @BindView(R2.id.tv_remove)
    TextView mTvRemove;
    @BindView(R2.id.rv_menu)
    RecyclerView mRvMenu;
    @BindView(R2.id.tv_label_num)
    TextView mTvLabumNum;
    @BindView(R2.id.rv_album)
    RecyclerView mRvAlbum;
    @BindView(R2.id.rl_menu)
    RelativeLayout mRlMenu;
    @BindView(R2.id.rl_label)
    RelativeLayout mRlLabel;
    @BindView(R2.id.rl_album)
    RelativeLayout mRlAlbum;
    /**
     * Holds the re-upload and remove actions; it is shown only once a poster exists, either loaded
     * from merchant info or just uploaded, and hidden again on removal.
     */
    @BindView(R2.id.rl_operate)
    RelativeLayout mRlOperate;

    /**
     * Local file path after a crop, remote URL after a successful upload, or a single space after
     * the poster is removed.
     */
    String postUrl;
    /**
     * Mode switch read from the launching intent; only the exact value "store_fitment" selects
     * store mode, so a missing extra (null) gives poster mode.
     */
    String mFromPage;

    StoreFitmentMenuAdapter menuAdapter;
    StoreFitmentAlbumAdapter albumAdapter;

    @Override
    protected ShopFitmentPresenter createPresenter() {
        return new ShopFitmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_fitment;
    }

    @Override
    protected void getIntent(Intent intent) {
        // Runs before initView and initData in practice, since both read mFromPage to pick the
        // mode.
        super.getIntent(intent);
        if (intent != null) {
            mFromPage = intent.getStringExtra("BSNL_from_page");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("店铺装修");
        // Store mode hides the poster block and creates the adapters; in poster mode the adapters
        // stay null.
        if ("store_fitment".equals(mFromPage)) {
            mLlPost.setVisibility(View.GONE);
            mRlMenu.setVisibility(View.VISIBLE);
            mRlLabel.setVisibility(View.VISIBLE);
            mRlAlbum.setVisibility(View.VISIBLE);
            initAdapter();

        } else {
            mLlPost.setVisibility(View.VISIBLE);
            mRlMenu.setVisibility(View.GONE);
            mRlLabel.setVisibility(View.GONE);
            mRlAlbum.setVisibility(View.GONE);
        }


    }

    private void initAdapter() {
        // Three columns match the three menu slots and five match the five album slots that
        // getStoreInfoSuccess always fills.
        mRvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        mRvAlbum.setLayoutManager(new GridLayoutManager(this, 5));
        menuAdapter = new StoreFitmentMenuAdapter();
        albumAdapter = new StoreFitmentAlbumAdapter();
        mRvMenu.setAdapter(menuAdapter);
        mRvAlbum.setAdapter(albumAdapter);
    }

    @Override
    protected void initListener() {
        //编辑商家设置刷新
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("business_setting_success".equals(rxBusInfo.getKey())) {
                            mPresenter.getMerchantInfo();
                        }

                    }
                }));
        //更新商家菜单/相册/标签
        disposables.add(RxBus.getDefault().toObservable(RxBusInfo.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusInfo>() {
                    @Override
                    public void accept(RxBusInfo rxBusInfo) throws Exception {
                        if ("update_store_menu".equals(rxBusInfo.getKey())
                                || "update_store_album".equals(rxBusInfo.getKey())
                                || "update_store_label".equals(rxBusInfo.getKey())) {
                            mPresenter.getStoreInfo();
                        }

                    }
                }));
    }

    @Override
    protected void initData() {
        // Chooses which presenter request runs, so only the matching success callback fills the
        // screen.
        if ("store_fitment".equals(mFromPage)) {
            mPresenter.getStoreInfo();
        } else {
            mPresenter.getMerchantInfo();
        }
    }

    @OnClick({R2.id.tv_edit, R2.id.iv_post, R2.id.tv_reupload, R2.id.tv_remove, R2.id.tv_edit_logo, R2.id.tv_edit_menu, R2.id.tv_label_num, R2.id.tv_edit_album})
    public void onClick(View view) {
        // iv_post and tv_reupload both start the same pick-and-crop flow; tv_label_num acts as the
        // label editor link as well as showing the count.
        if (view.getId() == R.id.tv_edit_logo) {
            startActivity(SettingStoreActivity.class);

        } else if (view.getId() == R.id.tv_edit) {
            startActivity(BusinessSettingActivity.class);


        } else if (view.getId() == R.id.iv_post) {
            chooseImage();

        } else if (view.getId() == R.id.tv_reupload) {
            chooseImage();

        } else if (view.getId() == R.id.tv_remove) {
            // On confirm the poster is reset locally before any reply: default image, operate row
            // hidden, then a single-space value is sent through modifyPost; choosing "否" does
            // nothing.
            new XPopup.Builder(this).asConfirm("提示", "是否移除店铺招贴图片？", "否", "是",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            mIvPost.setImageResource(R.mipmap.icon_post_def);
                            mRlOperate.setVisibility(View.GONE);
                            postUrl = " ";
                            mPresenter.modifyPost(postUrl);
                        }
                    }, null, false)
                    .bindLayout(R.layout.common_popup)
                    .show();


        } else if (view.getId() == R.id.tv_edit_menu) {
            //编辑招牌菜
            Intent intent = new Intent(this, StoreAlbumActivity.class);
            // The album screen is reused for signature dishes; the "store_menu" extra tells it
            // which list to edit.
            intent.putExtra("BSNL_from_page", "store_menu");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_label_num) {
            //编辑标签
            startActivity(StoreLabelActivity.class);

        } else if (view.getId() == R.id.tv_edit_album) {
            //编辑相册
            Intent intent = new Intent(this, StoreAlbumActivity.class);
            // Passes the full photo list kept in mAllAlbumList, not the first-five subset shown in
            // the grid.
            intent.putExtra("album_list", mAllAlbumList);
            startActivity(intent);


        }
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits once per requested permission, here only storage writing, so the
        // consumer runs once.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The listener is registered before start so the picker's result has
                            // somewhere to go; only the first selected path is used, and an empty
                            // or null list is ignored.
                            ImageSelectSDK.setMageSelect(new ImageSelectSDK.IIMageSelect() {
                                @Override
                                public void onSelect(List<String> list) {
                                    if (list != null && list.size() > 0) {
                                        photoClip(ImageSelectSDK.getUriForFile(context, new File(list.get(0))));
                                    }
                                }
                            });
                            // Asks the picker for at most one image.
                            ImageSelectSDK.start(ShopFitmentActivity.this, 1);
                        } else {
                            // Denial skips the picker entirely and hands off to the permission
                            // helper.
                            PermissionUtils.needSDPermission(context);
                        }
                    }
                });
    }

    /**
     * Destination file for the system crop, set in photoClip and read back when request code 8
     * returns.
     */
    Uri uritempFile;

    /**
     * 这里调用的系统自带的裁剪
     *
     * @param uri
     */
    private void photoClip(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop app needs read access to the source Uri and write access to use it.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        String manufacturer = Build.MANUFACTURER;
        // Huawei devices get a separate aspect pair; other devices use 14:6, which matches the
        // 1050 by 450 output, since 1050/450 and 14/6 both reduce to 7/3.
        if (manufacturer.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 14);
            intent.putExtra("aspectY", 6);
        }
        intent.putExtra("outputX", 1050);
        intent.putExtra("outputY", 450);
        // With return-data false the crop is asked to write its result to the EXTRA_OUTPUT file
        // rather than return a bitmap in the intent.
        intent.putExtra("return-data", false);
        // A new timestamped JPEG in the root of external storage on each call, so successive crops
        // do not overwrite one another.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // Request code 8 is the value onActivityResult checks to read uritempFile back.
        startActivityForResult(intent, 8);
    }

    private String IMAGE_FILE_URI_PATH = "";
    private String IMAGE_NAME = "temp";

    /**
     * Builds a Uri for a file named "temp" in the external cache directory, creating the directory
     * first if it does not exist; the file itself is not created.
     */
    private Uri getTempPhotoFileUri() {
        IMAGE_FILE_URI_PATH = getExternalCacheDir().getPath();
        File file = new File(IMAGE_FILE_URI_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        File f = new File(file, IMAGE_NAME);
        return Uri.fromFile(f);
    }

    /**
     * Turns a Uri into a filesystem path: a null Uri gives null, no scheme or a file scheme gives
     * the Uri path, a content scheme reads the media DATA column of the first row, and any other
     * scheme gives null.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // An empty cursor or a missing DATA column leaves the result null, and the cursor
                // is closed in both cases.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branch order matters: a successful UCrop result is checked first, then a UCrop error for
        // any request code, then the system crop's code 8, and only what is left goes to
        // ImageSelectSDK.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            postUrl = ImageSelectSDK.getRealFilePath(context, resultUri);
            // The decoded local file is shown right away; uploadImgSuccess later replaces it with
            // the remote image.
            Bitmap bitmap = BitmapFactory.decodeFile(postUrl);
            mIvPost.setImageBitmap(bitmap);
            mPresenter.uploadImg(this, postUrl);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            System.out.println("ShopFitmentActivity+++" + cropError);

        } else if (requestCode == 8) {
            //已经裁剪获得的临时图片
            if (resultCode == RESULT_OK && uritempFile != null) {
                postUrl = ImageSelectSDK.getRealFilePath(context, uritempFile);
                mPresenter.uploadImg(this, postUrl);

            }

        } else {
            // Remaining results, including the picker started in chooseImage, are forwarded to
            // ImageSelectSDK.
            ImageSelectSDK.onActivityResult(requestCode, resultCode, data);//选择图片

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageSelectSDK.clear();
    }

    @Override
    public void uploadImgSuccess(boolean isSuccess, String url) {
        // An empty URL leaves the screen unchanged and saves nothing, so the poster is only
        // persisted after the upload returns a real address.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(this, mIvPost, url, R.mipmap.icon_post_def);
            postUrl = url;
            mRlOperate.setVisibility(View.VISIBLE);

            // Saves the uploaded URL as the shop poster; the confirmation arrives in
            // modifyPostSuccess.
            mPresenter.modifyPost(postUrl);

        }

    }


    @Override
    public void getMerchantInfoSuccess(boolean isSuccess, MerchantInfo bean) {
        if (isSuccess && bean != null) {
            if (!TextUtils.isEmpty(bean.logoUrl)) {
                GlideUtils.loadImage(this, mIvlogo, bean.logoUrl, R.mipmap.ic_take_photo);
            }
            // An empty poster URL keeps the default image and leaves the operate row hidden, so
            // the remove and re-upload actions appear only when a poster exists.
            if (!TextUtils.isEmpty(bean.topPosterPic)) {
                GlideUtils.loadImage(this, mIvPost, bean.topPosterPic, R.mipmap.icon_post_def);
                mRlOperate.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.intro)) {
                mTvIntro.setText("简介：" + bean.intro);
            } else {
                mTvIntro.setText("简介：" + "未填写");

            }
            if (!TextUtils.isEmpty(bean.notice)) {
                mTvNotice.setText("公告：" + bean.notice);
            } else {
                mTvNotice.setText("公告：" + "未填写");

            }
            // All-day shops show a fixed text; otherwise each time slot becomes "start-end",
            // joined by commas with no trailing comma. For example, slots 08:00–12:00 and
            // 14:00–20:00 give "08:00-12:00,14:00-20:00", and a null or empty list leaves only the
            // label.
            if (bean.workAllDay) {
                mTvBusinessHours.setText("营业时间：" + "二十四小时营业");
            } else {
                StringBuffer times = new StringBuffer();
                if (!CollectionUtil.isEmptyOrNull(bean.workTimeList)) {
                    for (int i = 0; i < bean.workTimeList.size(); i++) {
                        if (i == bean.workTimeList.size() - 1) {
                            times.append(bean.workTimeList.get(i).startTime + "-" + bean.workTimeList.get(i).endTime);
                        } else {
                            times.append(bean.workTimeList.get(i).startTime + "-" + bean.workTimeList.get(i).endTime + ",");
                        }
                    }
                }
                mTvBusinessHours.setText("营业时间：" + times.toString());
            }

            // Only the value 1 means open; any other value, including 0, shows the resting status.
            if (bean.inWork == 1) {
                mTvBusinessStatus.setText("营业状态：" + "营业中");
            } else {
                mTvBusinessStatus.setText("营业状态：" + "休息中");
            }
        }


    }

    @Override
    public void modifyPostSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("设置成功");
            // Lets other screens know the poster changed; it is posted only on success.
            RxBus.getDefault().post(new RxBusInfo("shop_post_modify_success"));

        }
    }

    /**
     * Display lists reused across refreshes: up to three menu images, up to five album images, the
     * full album passed to the album editor, and five placeholders used when there are no photos.
     */
    ArrayList<String> mMenuList = new ArrayList<>();
    ArrayList<String> mAlbumList = new ArrayList<>();
    ArrayList<String> mAllAlbumList = new ArrayList<>();
    ArrayList<String> albumList = new ArrayList<>();

    @Override
    public void getStoreInfoSuccess(boolean isSuccess, MerchantInStoreInfo bean) {
        // Fills the same header views as getMerchantInfoSuccess but never touches the poster, then
        // fills the menu and album grids, which exist only in store mode.
        if (isSuccess && bean != null) {
            if (!TextUtils.isEmpty(bean.logoUrl)) {
                GlideUtils.loadImage(this, mIvlogo, bean.logoUrl, R.mipmap.ic_take_photo);
            }

            if (!TextUtils.isEmpty(bean.intro)) {
                mTvIntro.setText("简介：" + bean.intro);
            } else {
                mTvIntro.setText("简介：" + "未填写");

            }
            if (!TextUtils.isEmpty(bean.notice)) {
                mTvNotice.setText("公告：" + bean.notice);
            } else {
                mTvNotice.setText("公告：" + "未填写");

            }
            if (bean.workAllDay) {
                mTvBusinessHours.setText("营业时间：" + "二十四小时营业");
            } else {
                StringBuffer times = new StringBuffer();
                if (!CollectionUtil.isEmptyOrNull(bean.workTimeList)) {
                    for (int i = 0; i < bean.workTimeList.size(); i++) {
                        if (i == bean.workTimeList.size() - 1) {
                            times.append(bean.workTimeList.get(i).startTime + "-" + bean.workTimeList.get(i).endTime);
                        } else {
                            times.append(bean.workTimeList.get(i).startTime + "-" + bean.workTimeList.get(i).endTime + ",");
                        }
                    }
                }
                mTvBusinessHours.setText("营业时间：" + times.toString());
            }

            if (bean.inWork == 1) {
                mTvBusinessStatus.setText("营业状态：" + "营业中");
            } else {
                mTvBusinessStatus.setText("营业状态：" + "休息中");
            }
            mTvLabumNum.setText(bean.labelNum + "个标签");

            // All lists are cleared first so repeated refreshes triggered by RxBus do not add to
            // the previous results.
            mMenuList.clear();
            mAlbumList.clear();
            albumList.clear();
            mAllAlbumList.clear();
            if (!CollectionUtil.isEmptyOrNull(bean.menuPicList)) {
                // Shows at most three dishes; for example, five pictures show the first three,
                // while two pictures show two.
                if (bean.menuPicList.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        mMenuList.add(bean.menuPicList.get(i));
                    }
                } else {
                    mMenuList.addAll(bean.menuPicList);
                }
            } else {
                // With no menu pictures, three empty strings fill the three-column row so the
                // adapter still draws three cells.
                mMenuList.add("");
                mMenuList.add("");
                mMenuList.add("");
            }
            menuAdapter.setNewData(mMenuList);

            // For example, seven photos put all seven in mAllAlbumList for the editor but only the
            // first five in mAlbumList for the grid.
            if (!CollectionUtil.isEmptyOrNull(bean.photoAlbum)) {
                //所有的相册集合
                mAllAlbumList.addAll(bean.photoAlbum);
                //店铺相册只显示前五
                if (bean.photoAlbum.size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        mAlbumList.add(bean.photoAlbum.get(i));
                    }
                } else {
                    mAlbumList.addAll(bean.photoAlbum);
                }
                albumAdapter.setNewData(mAlbumList);

            } else {
                // With no photos, a separate list of five empty strings fills one grid row, and
                // mAllAlbumList stays empty, so the album editor receives an empty list.
                albumList.add("");
                albumList.add("");
                albumList.add("");
                albumList.add("");
                albumList.add("");
                albumAdapter.setNewData(albumList);

            }
        }
    }
}
