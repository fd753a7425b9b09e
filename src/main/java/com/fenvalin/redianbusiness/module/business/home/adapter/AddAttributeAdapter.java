/*
 * Edits goods attributes: each row has a name field, a flow of value tags and a delete button. All
 * name fields share one TextWatcher, which writes into the data item at etFocusPos, the row whose
 * field last gained focus, so a field's focus listener must run before its edits are stored. Tag
 * taps go to ITagClickListener with the tag position and the row position, and deletes go through
 * the adapter's child click listener.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.CommonUtils;
import com.fenvalin.redianbusiness.module.entity.GoodsAttributeInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class AddAttributeAdapter extends BaseQuickAdapter<GoodsAttributeInfo, BaseViewHolder> {

    /**
     * Hold the views of the row bound most recently; each convert call overwrites them.
     */
    private EditText etName;
    private TagFlowLayout mFlowLayout;
    private LayoutInflater mInflater;

    private ITagClickListener mITagClickListener;
    /**
     * Row position of the name field that last took focus; the shared watcher writes to the data
     * item at this index.
     */
    private int etFocusPos;
    private TextWatcher mTextWatcher;

    private final int TXT_MAX_LENGTH = 10;
    /**
     * Maps row layout positions to their name fields, so the watcher can cut the text of the
     * focused one.
     */
    private SparseArray<EditText> mSparseArray = new SparseArray<EditText>();
    private final Drawable mDrawable;
    private int dp_12 = CommonUtils.dp2px(12);
    private int dp_2 = CommonUtils.dp2px(2);

    public AddAttributeAdapter(@Nullable List<GoodsAttributeInfo> data) {
        super(R.layout.item_add_attribute, data);
        mDrawable = new DrawableCreator.Builder()
                .setCornersRadius(CommonUtils.dp2px(4))
                .setStrokeColor(Color.parseColor("#FF5252"))
                .setSolidColor(Color.parseColor("#1aFF5252"))
                .setStrokeWidth(CommonUtils.dp2px(0.5f))
                .build();

    }

    /**
     * Refreshes only the flow layout of the row bound last, not every row.
     */
    public void onChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.onChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAttributeInfo item) {

        EditText nameView = helper.getView(R.id.et_name);
        // The shared watcher is removed before setText so that the bound name is not written into
        // whichever row holds focus; initListener adds it back at its end.
        nameView.removeTextChangedListener(mTextWatcher);
        helper.setText(R.id.et_name, item.getAttrName());
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }

        etName = helper.getView(R.id.et_name);
        etName.setTag(helper.getLayoutPosition());
        mSparseArray.put(helper.getLayoutPosition(),etName);

        mFlowLayout = helper.getView(R.id.id_flowlayout);
        // At most one tag in the row can be selected.
        mFlowLayout.setMaxSelectCount(1);

        initListener(item, helper.getLayoutPosition());

        helper.addOnClickListener(R.id.tv_delete);
    }

    private void initListener(final GoodsAttributeInfo bean, final int eTPos) {

        mFlowLayout.setAdapter(new TagAdapter<String>(bean.getAttrValues()) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) mInflater.inflate(R.layout.layout_attribute_tag,
                        mFlowLayout, false);
                // The "填写属性" entry acts as the add button: it gets the plus icon and no padding or
                // pill background, unlike the value tags.
                if ("填写属性".equals(s)) {
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_add_attr, 0, 0, 0);
                    tv.setPadding(0, 0, 0, 0);
                } else {
                    tv.setPadding(dp_12, dp_2, dp_12, dp_2);
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_attr));
                }
                tv.setText(s);
                return tv;
            }
        });


        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (null != mITagClickListener) {
                    mITagClickListener.onTagClick(position, view, eTPos);
                }
                // Returning true consumes the tap, so the listener decides what selecting a tag
                // means.
                return true;
            }
        });


        // Created once and reused for every row, so it is tied to no row and depends on
        // etFocusPos.
        if (mTextWatcher == null) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not stored, so clearing the field keeps the previous name in
                    // the data.
                    if (s.toString().length() > 0) {
                        EditText et = mSparseArray.get(etFocusPos);
                        if (null != mData.get(etFocusPos)) {
                            mData.get(etFocusPos).setAttrName(s.toString().trim());
                        }
                        // Text longer than ten characters is cut: a 12-character entry keeps its
                        // first 10. setText then re-enters this method with length 10, which
                        // stores the name without cutting again, and the cursor is moved to the
                        // end.
                        if (s.toString().length() > TXT_MAX_LENGTH && et != null) {
                            et.setText(s.subSequence(0, TXT_MAX_LENGTH));
                            et.setSelection(TXT_MAX_LENGTH);
                            ToastUtils.showShort("字数不能超过" +TXT_MAX_LENGTH + "～");
                            mData.get(etFocusPos).setAttrName(et.getText().toString().trim());
                        }
                    }
                }
            };
        }

        etName.addTextChangedListener(mTextWatcher);

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Records which row the shared watcher should write to from now on.
                    etFocusPos = eTPos;
                    Log.d("AddAttributeAdapter", "etFocusPos:" + etFocusPos);
                }
            }
        });

    }

    public void setITagClickListener(ITagClickListener mITagClickListener) {
        this.mITagClickListener = mITagClickListener;
    }

    /**
     * Receives the tapped tag's index, its view and the row position captured when the row was
     * bound.
     */
    public interface ITagClickListener {
        void onTagClick(int pos, View view, int eTPos);
    }
}
