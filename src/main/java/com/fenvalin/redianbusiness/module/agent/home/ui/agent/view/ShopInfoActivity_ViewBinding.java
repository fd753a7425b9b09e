/*
 * Binds views from a ShopInfoActivity layout to the activity's fields and sends clicks on three of
 * them to the activity's onClick; unbind reverses all of it. Every lookup is required, so the
 * constructor must run after the layout is set. unbind may run only once per instance, and
 * afterwards the activity's bound fields are null.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class ShopInfoActivity_ViewBinding implements Unbinder
{
    /**
     * Held only until unbind; a null value here marks the binding as already cleared.
     */
    private ShopInfoActivity target;
    /**
     * The clickable views are kept only so that unbind can remove the listeners set on them.
     */
    private View           tvOperateView;
    private View           tvShopLocationView;
    private View           ivCloseView;

    @UiThread
    public ShopInfoActivity_ViewBinding(ShopInfoActivity target)
    {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView() );
    }

    @UiThread
    public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source)
    {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'mTvOperate' and method 'onClick'");
        target.mTvOperate = Utils.castView(view, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        tvOperateView = view;
        // All three listeners forward to the same target.onClick, so the activity has to tell the
        // views apart by id.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView(source, R.id.tv_shop_location, "field 'mTvShopLocation' and method 'onClick'");
        target.mTvShopLocation = Utils.castView(view, R.id.tv_shop_location, "field 'mTvShopLocation'", TextView.class);
        tvShopLocationView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick( v );
            }
        } );
        target.mEdtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'mEdtShopName'", EditText.class);
        target.mEdtHouseNum = Utils.findRequiredViewAsType(source, R.id.edt_house_num, "field 'mEdtHouseNum'", EditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mLlTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mLlTips'", LinearLayout.class);
        // iv_close only gets a click handler and has no activity field, so ivCloseView is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick( v );
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ShopInfoActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already null.
        if( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.mTvOperate = null;
        target.mTvShopLocation = null;
        target.mEdtShopName = null;
        target.mEdtHouseNum = null;
        target.mEdtName = null;
        target.mEdtPhone = null;
        target.mLlTips = null;

        // Removing the listeners drops the anonymous classes, which hold the activity.
        tvOperateView.setOnClickListener( null );
        tvOperateView = null;
        tvShopLocationView.setOnClickListener( null );
        tvShopLocationView = null;
        ivCloseView.setOnClickListener( null );
        ivCloseView = null;
    }
}
