/*
 * Fills item_business_info rows from AgentInfo records. It shows the mobile, the name, the bind
 * date and a type icon chosen from accountType and role. A status area is driven by
 * authResult.status: statuses 2 and 4 show the plain phone icon and the shop link, and every other
 * status shows the second phone icon, the progress text and icon, and the question icon. A switch
 * then refines the texts, icons and check button for statuses 1, 2, 3 and 5. The user role is
 * cached in shared preferences and read on each bind, and it decides whether the check button
 * shows while review is pending. Both phone icons report the item to CallPhoneListener, and other
 * taps go through the base adapter's child-click callback.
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

public class HomeBusinessAdapter extends BaseQuickAdapter<AgentInfo, BaseViewHolder> {

    private CallPhoneListener mListener;
    int mStatus;
    int role;

    public HomeBusinessAdapter() {
        super(R.layout.item_business_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentInfo item) {
        // The role is read on every bind, so a role change in the cache shows up on the next
        // redraw without rebuilding the adapter.
        role = BsnlCacheSDK.getIntBySP(mContext, "tag_cacheuser_role");

        ImageView iv_question = helper.getView(R.id.iv_question);
        ImageView iv_symbol = helper.getView(R.id.iv_symbol);
        ImageView iv_phone = helper.getView(R.id.iv_phone);
        ImageView iv_phone_business = helper.getView(R.id.iv_phone_business);

        ImageView iv_progress = helper.getView(R.id.iv_progress);
        TextView tv_progress = helper.getView(R.id.tv_progress);
        TextView tv_check_shop = helper.getView(R.id.tv_check_shop);
        TextView tv_bind_time = helper.getView(R.id.tv_bind_time);
        TextView tv_check = helper.getView(R.id.tv_check);

        helper.setText(R.id.tv_mobile, item.mobile);

        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.tv_name, item.name);
        }else {
            helper.setText(R.id.tv_name, "");
        }

        //绑定时间
        tv_bind_time.setText("绑定时间：" + item.bindDate);

        // An accountType other than 2 or 3 sets no image here.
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
        // This first pass sets every status view either shown or gone, so that recycled rows start
        // from a known layout before the switch refines it.
        if (item.authResult.status == 2 || item.authResult.status == 4) {
            //不显示审核进度，显示查看店铺
            iv_phone_business.setVisibility(View.GONE);
            iv_phone.setVisibility(View.VISIBLE);
            tv_progress.setVisibility(View.GONE);
            iv_progress.setVisibility(View.GONE);
            tv_check_shop.setVisibility(View.VISIBLE);
            iv_question.setVisibility(View.GONE);

        }else {
            iv_phone_business.setVisibility(View.VISIBLE);
            iv_phone.setVisibility(View.GONE);
            tv_progress.setVisibility(View.VISIBLE);
            iv_progress.setVisibility(View.VISIBLE);
            tv_check_shop.setVisibility(View.GONE);
            iv_question.setVisibility(View.VISIBLE);
        }

        // The check button is hidden for every row, and only status 1 can show it again below.
        tv_check.setVisibility(View.GONE);

        // Status 4 has no case, so it keeps the layout chosen above. Statuses outside 1 to 5 keep
        // that layout with whatever progress text the view already held.
        switch (item.authResult.status) {
            case 1:
                //审核中
                tv_progress.setText("进度：资料审核中");
                iv_question.setVisibility(View.GONE);
                // For example, a merchant row (accountType 2) shows the check button to a partner
                // user (role 2). A non-merchant row shows it only to users whose role is not 2.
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
                iv_progress.setImageResource(R.mipmap.pro_yellow);
                break;
            case 2:
                //审核通过
                tv_check_shop.setText("查看店铺");
                break;
            case 3:
                //审核不通过
                tv_progress.setText("进度：申请被拒绝");
                iv_question.setVisibility(View.VISIBLE);
                iv_progress.setImageResource(R.mipmap.pro_red);
                tv_check.setVisibility(View.GONE);

                break;
            case 5:
                //项目进行中
                tv_progress.setText("进度：店铺信息");
                iv_question.setVisibility(View.GONE);

                iv_progress.setImageResource(R.mipmap.pro_gray);
                tv_check.setVisibility(View.GONE);
                break;
        }

        // The listener is read at tap time, so setCallListener may be called after rows are bound.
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

        // Taps on these four views go to the base adapter's child-click listener with the row
        // position, not to CallPhoneListener.
        helper.addOnClickListener(R.id.tv_check_shop, R.id.tv_check, R.id.iv_question, R.id.tv_progress);
    }

    /**
     * Gets the bound item from either phone icon.
     */
    public interface CallPhoneListener {
        void onClick(AgentInfo item);
    }

    public void setCallListener(CallPhoneListener listener) {
        this.mListener = listener;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    private void setElectircProgress(ProgressBar seekBar, int progress, Drawable drawable) {
        // 从左侧水平裁剪的进度样式
        ClipDrawable bar = new ClipDrawable(drawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        seekBar.setProgressDrawable(bar);
        seekBar.setProgress(progress);
    }
}
