/*
 * Binds the city label, next button, address box and address list of a ShopLocationActivity to its
 * fields, and wires the next, back and location views to its onClick, which dispatches on view id.
 * mMapView is not bound here, because the activity looks it up itself. Construction must follow
 * setting the layout, and unbind clears the fields and listeners, once only.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalin.redianbusiness.base.R;

public class ShopLocationActivity_ViewBinding implements Unbinder
{
    private ShopLocationActivity target;
    private View                 tvNextView;
    private View                 ivBackView;
    private View                 ivLocationView;

    @UiThread
    public ShopLocationActivity_ViewBinding(ShopLocationActivity target)
    {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView() );
    }

    @UiThread
    public ShopLocationActivity_ViewBinding(final ShopLocationActivity target, View source)
    {
        this.target = target;

        View view;
        target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
        // tv_next is both a field, which the activity enables and disables as the selection
        // changes, and a click source.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        tvNextView = view;
        // Each listener debounces clicks and forwards to onClick, whose three branches match the
        // ids tv_next, iv_back and iv_location.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick( v );
            }
        } );
        target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        // iv_back and iv_location have no activity fields and are kept only so unbind can remove
        // their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        ivLocationView = view;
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
        ShopLocationActivity target = this.target;
        // A second unbind fails here instead of working on fields that are already null.
        if( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.mTvCityName = null;
        target.mTvNext = null;
        target.mEdtAddress = null;
        target.mRvAddress = null;

        // Removing the listeners drops the anonymous classes, which hold the activity.
        tvNextView.setOnClickListener( null );
        tvNextView = null;
        ivBackView.setOnClickListener( null );
        ivBackView = null;
        ivLocationView.setOnClickListener( null );
        ivLocationView = null;
    }
}
