/*
 * ChartView base that supplies default chart padding for bar/line and pie layouts, each as a
 * four-entry array in left, top, right, bottom order, converted from dp to pixels for the current
 * screen.
 */
package com.fenvalin.redianbusiness.base.widget.charts;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

public class DemoView extends ChartView {

    public DemoView(Context context) 
	{
		super(context);
	}
	
	public DemoView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public DemoView(Context context,AttributeSet attrs, int defStyle)
	{
		super(context,attrs, defStyle);
	}
 
	/**
	 * Builds a new array on every call, so a caller may change its copy freely.
	 */
	protected int[] getBarLnDefaultSpadding() 
	{
		int[] ltrb = new  int[4];
		ltrb[0] = DensityUtil.dip2px(getContext(), 40);//left
		ltrb[1] = DensityUtil.dip2px(getContext(), 60);//top
		ltrb[2] = DensityUtil.dip2px(getContext(), 20);//right
		ltrb[3] = DensityUtil.dip2px(getContext(), 40);//bottom
		
		return  ltrb;				
	}
	
	protected int[] getPieDefaultSpadding()
	{
		int[] ltrb = new  int[4];
		ltrb[0] = DensityUtil.dip2px(getContext(), 20);//left
		ltrb[1] = DensityUtil.dip2px(getContext(), 65);//top
		ltrb[2] = DensityUtil.dip2px(getContext(), 20);//right
		ltrb[3] = DensityUtil.dip2px(getContext(), 20);//bottom
		return ltrb;				
	}
	
	
	/**
	 * Only delegates to the superclass; subclasses such as PieChart02View override it to pass the
	 * new size to their chart.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);		
	}

	
}
