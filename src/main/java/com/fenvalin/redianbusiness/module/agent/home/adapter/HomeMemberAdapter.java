/*
 * Fills item_member rows from BindList.Bean entries. It sets the nickname, mobile and points, the
 * bind time formatted by DataUtil, and a circular avatar loaded by GlideUtils with a default head
 * image. A benefit end date line shows only for a positive end time. A VIP drawable sits at the
 * right of the nickname for members only.
 */
package com.fenvalin.redianbusiness.module.agent.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bisinuolan.app.frame.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.DataUtil;
import com.fenvalin.redianbusiness.module.entity.BindList;

public class HomeMemberAdapter extends BaseQuickAdapter<BindList.Bean, BaseViewHolder> {
    public HomeMemberAdapter() {
        super(R.layout.item_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindList.Bean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_nick = helper.getView(R.id.tv_nick);
        TextView tv_bind_time = helper.getView(R.id.tv_bind_time);
        TextView tv_equities = helper.getView(R.id.tv_equities);

        helper.setText(R.id.tv_nick, item.customerNickname);
        helper.setText(R.id.tv_mobile, item.customerMobile);
        // setText receives integral as given, so its type decides which setText overload runs.
        helper.setText(R.id.tv_integral, item.integral);
        tv_bind_time.setText("绑定时间：" + DataUtil.getDateBy9(item.bindTime));
        // validEndTime is a numeric string. null, "0" or a negative value hides the line, and a
        // non-numeric string makes parseLong throw NumberFormatException.
        if (item.validEndTime != null && Long.parseLong(item.validEndTime) > 0) {
            tv_equities.setText("热卡权益：" + DataUtil.getDateBy9(Long.parseLong(item.validEndTime)));
            tv_equities.setVisibility(View.VISIBLE);
        }else {
            tv_equities.setVisibility(View.GONE);
        }

        // The default head image is used while loading and when the avatar cannot be shown.
        GlideUtils.loadCircleImage(mContext, iv_head, item.avatar, R.mipmap.icon_default_head);
        // Both branches set the drawables, so a reused row does not keep the VIP icon from an
        // earlier member.
        if (item.member) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip);
            tv_nick.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }else {
            tv_nick.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
