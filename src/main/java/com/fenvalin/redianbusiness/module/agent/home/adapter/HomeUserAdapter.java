/*
 * Fills item_user_info rows from AgentInfo records with the same header as the business list:
 * mobile, name, bind date and type icon. Its status area uses a ProgressBar whose fill is a
 * left-clipped drawable. The status handling runs only when authResult is non-null. A visibility
 * pass keyed on authResult.status comes first. Then mStatus, set by setStatus, picks the
 * refinement: mode 1 sets step text, bar fill and colour for statuses 5, 3 and 1, and mode 2
 * labels the shop link by account type. The cached user role decides the check button while review
 * is pending. Phone icons call CallPhoneListener, and other taps go through the base adapter's
 * child-click callback.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.module.entity.AgentInfo;

public class HomeUserAdapter extends BaseQuickAdapter<AgentInfo, BaseViewHolder> {

    private CallPhoneListener mListener;
    /**
     * The display mode read by convert. It stays 0 until setStatus is called, and 0 matches no
     * case, so only the visibility pass applies.
     */
    int mStatus;
    int role;

    public HomeUserAdapter() {
        super(R.layout.item_user_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentInfo item) {
        // Read from the preference cache on each bind, so role changes appear on the next redraw.
        role = BsnlCacheSDK.getIntBySP(mContext, "tag_cacheuser_role");

        ImageView iv_question = helper.getView(R.id.iv_question);
        ImageView iv_symbol = helper.getView(R.id.iv_symbol);
        ImageView iv_phone = helper.getView(R.id.iv_phone);
        ImageView iv_phone_business = helper.getView(R.id.iv_phone_business);

        TextView tv_progress = helper.getView(R.id.tv_progress);
        TextView tv_check_shop = helper.getView(R.id.tv_check_shop);
        TextView tv_bind_time = helper.getView(R.id.tv_bind_time);
        TextView tv_check = helper.getView(R.id.tv_check);

        // The bar's fill is replaced on every bind that reaches setElectircProgress.
        ProgressBar progressBar = helper.getView(R.id.progress_bar);

        helper.setText(R.id.tv_mobile, item.mobile);

        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_name, item.name);
        }else {
            helper.setText(R.id.tv_name, "");
        }

        //绑定时间
        tv_bind_time.setText("绑定时间：" + item.bindDate);

        if (item.accountType == 2) {
            //商家
            iv_symbol.setImageResource(R.mipmap.icon_business);
        }else if (item.accountType == 3){
            //地推
            if (item.role == 2) {
                //合伙人
                iv_symbol.setImageResource(R.mipmap.icon_promotion);
            }else {
                //普通个人
                iv_symbol.setImageResource(R.mipmap.icon_agent);
            }

        }


        // With a null authResult, the visibility, texts and bar keep whatever state the view
        // already had, but the click listeners below are still set.
        if (item.authResult != null) {
            // Statuses 2 and 4 hide the progress views and show the shop link, and all other
            // statuses do the reverse, before the mode switch adjusts them.
            if (item.authResult.status == 2 || item.authResult.status == 4) {
                //不显示审核进度，显示查看店铺
                iv_phone_business.setVisibility(View.GONE);
                iv_phone.setVisibility(View.VISIBLE);
                tv_progress.setVisibility(View.GONE);
                iv_question.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                tv_check_shop.setVisibility(View.VISIBLE);

            }else {
                iv_phone_business.setVisibility(View.VISIBLE);
                iv_phone.setVisibility(View.GONE);
                tv_progress.setVisibility(View.VISIBLE);
                iv_question.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                tv_check_shop.setVisibility(View.GONE);
            }

            // Only modes 1 and 2 are handled. Any other value leaves the result of the visibility
            // pass.
            switch (mStatus) {
                case 1:
                    // Status 5 is split into steps by authStatus. An authStatus outside 0 to 4
                    // changes neither the text nor the bar.
                    if (item.authResult.status == 5) {
                        //项目进行中
                        tv_check.setVisibility(View.GONE);
                        // Step 0 shows an empty green bar with a label that depends on the account
                        // type.
                        if (item.authResult.authStatus == 0) {
                            if (item.accountType == 2) {
                                tv_progress.setText("进度：店铺信息");
                            }else {
                                tv_progress.setText("进度：实名信息");
                            }
                            iv_question.setVisibility(View.GONE);
                            setElectircProgress(progressBar, 0, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_green));
                            tv_check.setVisibility(View.GONE);
                        }else if (item.authResult.authStatus == 1) {
                            if (item.accountType == 2) {
                                //商家
                                tv_progress.setText("进度：资质信息2/5");
                                // 1 * 40 gives 40, so a merchant at step 1 shows the bar 40%
                                // filled against the default maximum of 100.
                                setElectircProgress(progressBar, 1 * 40, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_green));
                                tv_check.setVisibility(View.GONE);
                            }else {
                                //个人
                                tv_progress.setText("进度：资料审核中");
                                // 4 * 25 gives 100, a full yellow bar for a non-merchant whose
                                // documents are in review.
                                setElectircProgress(progressBar, 4 * 25, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_yellow));
                                // A partner user (role 2) gets no check button, and any other role
                                // gets one.
                                if (role == 2) {
                                    //合伙人
                                    tv_check.setVisibility(View.GONE);
                                }else {
                                    //普通个人
                                    tv_check.setVisibility(View.VISIBLE);
                                }
                            }

                        }else if (item.authResult.authStatus == 2) {
                            // Both account types get the same label, 3/5 with 2*30 = 60. tv_check
                            // stays hidden in this branch.
                            if (item.accountType == 2) {
                                //商家
                                tv_progress.setText("进度：实名信息3/5");
                            }else {
                                //个人
                                tv_progress.setText("进度：实名信息3/5");
                            }
                            setElectircProgress(progressBar, 2 * 30, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_green));

                        }else if (item.authResult.authStatus == 3) {
                            tv_progress.setText("进度：银联签约4/5");
                            // 4 * 20 gives 80, so the bar is four fifths full, matching the 4/5
                            // label.
                            setElectircProgress(progressBar, 4 * 20, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_green));

                        }else if (item.authResult.authStatus == 4) {
                            //进度条置满
                            tv_progress.setText("进度：银联签约5/5");
                            // 4 * 25 gives 100, the full bar for step 5/5.
                            setElectircProgress(progressBar, 4 * 25, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_green));
                        }

                    }else if (item.authResult.status == 3) {
                        //审核不通过
                        tv_progress.setText("进度：申请被拒绝");
                        iv_question.setVisibility(View.VISIBLE);
                        // A rejected application shows a full red bar with the question icon
                        // visible.
                        setElectircProgress(progressBar, 4 * 25, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_red));
                        tv_check.setVisibility(View.GONE);
                    }else if (item.authResult.status == 1){
                        //审核中
                        tv_progress.setText("进度：资料审核中");
                        iv_question.setVisibility(View.GONE);
                        // Same rule as the business list: merchant rows show the check button only
                        // to partner users, and other rows show it only to non-partner users.
                        if (item.accountType == 2) {
                            //商家
                            if (role == 2) {
                                //合伙人
                                tv_check.setVisibility(View.VISIBLE);
                            }else {
                                //普通个人
                                tv_check.setVisibility(View.GONE);
                            }
                        }else {
                            //个人
                            if (role == 2) {
                                //合伙人
                                tv_check.setVisibility(View.GONE);
                            }else {
                                //普通个人
                                tv_check.setVisibility(View.VISIBLE);
                            }

                        }
                        // 5 * 20 gives 100, a full yellow bar while review is pending.
                        setElectircProgress(progressBar, 5 * 20, mContext.getResources().getDrawable(R.drawable.progress_bar_drawable_yellow));
                    }
                    break;
                case 2:
                    // Mode 2 only relabels the shop link. accountType 2 gets the shop label, and
                    // accountType 3 gets one of two labels chosen by the item's role. Other types
                    // keep the previous text.
                    if (item.accountType == 2) {
                        tv_check_shop.setText("查看店铺");
                    }else if (item.accountType == 3){
                        //地推
                        if (item.role == 2) {
                            //合伙人
                            tv_check_shop.setText("查看地推");
                        }else {
                            //普通个人
                            tv_check_shop.setText("查看代理");
                        }

                    }
                    break;
            }
        }


        // The listener is read at tap time, so it may be set after rows are bound.
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onClick(item);
                }
            }
        });

        iv_phone_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onClick(item);
                }
            }
        });

        // Unlike the business list, tapping the progress text here is not forwarded.
        helper.addOnClickListener(R.id.tv_check_shop, R.id.tv_check, R.id.iv_question);
    }

    public interface CallPhoneListener {
        void onClick(AgentInfo item);
    }

    public void setCallListener(CallPhoneListener listener) {
        this.mListener = listener;
    }

    /**
     * Only stores the mode. Rows already bound keep their old look until the adapter rebinds them.
     */
    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * The ClipDrawable shows the left part of the drawable in proportion to its level, and the
     * ProgressBar sets that level from the progress. A new wrapper is made on each call.
     */
    private void setElectircProgress(ProgressBar seekBar, int progress, Drawable drawable) {
        // 从左侧水平裁剪的进度样式
        ClipDrawable bar = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        seekBar.setProgressDrawable(bar);
        seekBar.setProgress(progress);
    }
}
