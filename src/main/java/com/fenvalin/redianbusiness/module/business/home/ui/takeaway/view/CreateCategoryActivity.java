/*
 * Screen for creating or editing a takeaway goods category, with text fields for a name and a
 * description, a save button and a delete button. The save button stays disabled until both fields
 * hold non-blank text, and the delete button is shown only in edit mode. Intent extras choose the
 * mode and prefill the fields. The save click builds a request map and hands it to the presenter,
 * whose add and delete callbacks broadcast an "update_category" event over RxBus and close the
 * screen. The two text watchers and the save click share the inputName and inputDesc flags.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.contract.ICreateClassContract;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.presenter.CreateClassPresenter;
import com.fenvalin.redianbusiness.module.entity.CategoryList;

import java.util.HashMap;

public class CreateCategoryActivity extends BaseMVPActivity<CreateClassPresenter> implements ICreateClassContract.View {

    /**
     * Cap on description length; longer input is cut back to this many characters.
     */
    private final static int TXT_MAX_LENGTH = 100;
    /**
     * Cap on category name length.
     */
    private final static int TXT_MAX_20_LENGTH = 20;

    @BindView(R2.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R2.id.et_category_name)
    EditText etCategoryName;
    @BindView(R2.id.tv_category_desc)
    TextView tvCategoryDesc;
    @BindView(R2.id.et_category_desc)
    EditText etCategoryDesc;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    /**
     * -1, the default when the extra is absent, means create mode; any value from 0 up means edit
     * mode for that id.
     */
    private int mCategoryId;
    private int shopType;
    /**
     * Count of existing categories, sent as the sort position of a new one, so a shop with 3
     * categories sends sort 3.
     */
    private int categoryListSize;
    private CategoryList.ListBean mData;

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("新建分类");
        etCategoryName.setFocusable(true);
        etCategoryName.setFocusableInTouchMode(true);
        etCategoryName.requestFocus();
        // Keeps the soft keyboard open so the name can be typed right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected CreateClassPresenter createPresenter() {
        return new CreateClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_category;
    }

    @Override
    protected void initListener() {
        etCategoryDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blankness is judged on trimmed text, but the cap on raw text, so spaces count
                // toward the limit. For example, 105 characters are cut to the first 100 and the
                // cursor is moved to the end; that setText runs this watcher again, which now
                // finds 100 characters and only refreshes the flags.
                if (editable.toString().trim().length() > 0) {
                    if (editable.toString().length() > TXT_MAX_LENGTH) {
                        etCategoryDesc.setText(editable.subSequence(0, TXT_MAX_LENGTH));
                        etCategoryDesc.setSelection(TXT_MAX_LENGTH);
                        ToastUtils.showShort("字数不能超过100～");
                    }

                    inputDesc = true;

                    // Save is enabled only when both fields hold non-blank text; the name watcher
                    // applies the same rule.
                    if (inputDesc && inputName) {
                        tvSave.setEnabled(true);
                        tvSave.setBackground(getDrawable(true));
                    } else {
                        tvSave.setEnabled(false);
                        tvSave.setBackground(getDrawable(false));
                    }
                } else {
                    // A blank description disables save whatever the name holds.
                    inputDesc = false;
                    tvSave.setEnabled(false);
                    tvSave.setBackground(getDrawable(false));
                }
            }
        });
        etCategoryName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same scheme as the description watcher with a 20-character cap; for example, 21
                // characters keep the first 20.
                if (editable.toString().trim().length() > 0) {
                    if (editable.toString().length() > TXT_MAX_20_LENGTH) {
                        etCategoryName.setText(editable.subSequence(0, TXT_MAX_20_LENGTH));
                        etCategoryName.setSelection(TXT_MAX_20_LENGTH);
                        ToastUtils.showShort("字数不能超过20～");
                    }
                    inputName = true;

                    if (inputDesc && inputName) {
                        tvSave.setEnabled(true);
                        tvSave.setBackground(getDrawable(true));
                    } else {
                        tvSave.setEnabled(false);
                        tvSave.setBackground(getDrawable(false));
                    }
                } else {
                    // A blank name disables save whatever the description holds.
                    inputName = false;
                    tvSave.setEnabled(false);
                    tvSave.setBackground(getDrawable(false));
                }
            }
        });
    }


    /**
     * Builds a new rounded background with 4dp corners, filled with the enabled or the disabled
     * colour.
     */
    private Drawable getDrawable(boolean enabled) {
        return new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4.0f))
                .setSolidColor(Color.parseColor(enabled ? "#EA3130" : "#99000000"))
                .build();
    }

    @Override
    protected void initData() {
        // Setting text from category_info below fires any watchers already attached, which raise
        // the input flags so save can be enabled without retyping.
        mCategoryId = getIntent().getIntExtra("category_id", -1);

        // Shop type defaults to 2 when absent and is sent only when creating.
        shopType = getIntent().getIntExtra("BSNL_shop_type", 2);
        categoryListSize = getIntent().getIntExtra("category_list_size", 0);
        mData = (CategoryList.ListBean) getIntent().getSerializableExtra("category_info");
        // In edit mode the title changes and delete becomes visible; otherwise delete is removed
        // from the layout.
        if (mCategoryId > -1) {
            setMyTitle("编辑分类");
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        if (null != mData) {
            etCategoryDesc.setText(mData.getGoodsCategoryDesc());
            etCategoryName.setText(mData.getGoodsCategoryName());
        }
    }


    @OnClick(R2.id.tv_delete)
    public void onViewClicked() {
        new AlertDialog.Builder(context)
                .setTitle("是否删除此分类？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Repeats the edit-mode check, so no delete request is sent without an id
                        // of 0 or more.
                        if (mCategoryId > -1) {
                            mPresenter.deleteCategory(mCategoryId);
                        }
                    }
                })
                .setNegativeButton("否", null)
                .show();
    }

    /**
     * Each flag is true while its field holds non-blank text; only the text watchers set them, and
     * the save click reads them.
     */
    private boolean inputName;
    private boolean inputDesc;

    @OnClick(R2.id.tv_save)
    public void onClickedSave() {
        // Ignores a click that comes too soon after the previous one.
        if (isFastDoubleClick())
            return;

        // Nothing is sent unless both fields are currently non-blank.
        if (inputDesc && inputName) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsCategoryDesc", etCategoryDesc.getText().toString());
            map.put("goodsCategoryName", etCategoryName.getText().toString());
            // Edit mode adds the id so the existing category is updated; create mode adds the shop
            // type and the sort position instead.
            if (mCategoryId > -1) {
                map.put("id", mCategoryId);
                mPresenter.updateCategory(RequestBodyUtils.getMapRequestBody(map));
            } else {
                map.put("shopType", shopType);
                map.put("sort", categoryListSize);
                mPresenter.addCategory(RequestBodyUtils.getMapRequestBody(map));
            }
        }
    }

    @Override
    public void resultAddCategory() {
        // Tells other subscribers the category list changed, then closes the screen.
        RxBus.getDefault().post(new RxBusInfo("update_category"));
        finish();
    }

    @Override
    public void resultDelCategory() {
        // Sends the same event as adding, so one subscriber handles both outcomes.
        RxBus.getDefault().post(new RxBusInfo("update_category"));
        finish();
    }
}
