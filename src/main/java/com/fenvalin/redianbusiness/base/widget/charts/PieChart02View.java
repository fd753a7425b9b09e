/*
 * Draws a pie chart of income split by shop type, one slice for each BizIncome whose type code is
 * "1" to "4", and reveals the slices one at a time on a background thread. The StatisticsIncome
 * constructor and refreshData clear the stored lists, copy the income list and run initView.
 * initView builds the slices in chartDataSet, styles the chart, binds touch handling and starts
 * the reveal thread. That thread feeds the chart growing subsets of chartData padded to 100 and,
 * after the last slice, turns on click listening. A finished tap then selects one slice and draws
 * a focus ring around it.
 */
package com.fenvalin.redianbusiness.base.widget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.fenvalin.redianbusiness.module.entity.BizIncome;
import com.fenvalin.redianbusiness.module.entity.StatisticsIncome;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xclcharts.chart.PieChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.common.MathHelper;
import org.xclcharts.event.click.ArcPosition;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLegend;

public class PieChart02View extends DemoView implements Runnable
{

private String TAG = "PieChart02View";
private PieChart chart = new PieChart(); 

/**
 * Full list of slices built by chartDataSet. The reveal thread feeds the chart growing prefixes of
 * it, and triggerClick indexes it by the tapped arc's id.
 */
private List<PieData> chartData = new ArrayList<PieData>();


Paint mPaintToolTip = new  Paint(Paint.ANTI_ALIAS_FLAG);

List<BizIncome> mList = new  ArrayList<BizIncome>();


/**
 * Supplies totalFee, which chooses between placeholder and real shares. It stays null for the
 * AttributeSet constructors, which is harmless only because their list is empty, so the slice loop
 * never runs.
 */
StatisticsIncome mIncome = null;
public PieChart02View(Context context, AttributeSet attrs) 
{
	super(context, attrs); 
	initView(mList);
}

public PieChart02View(Context context, AttributeSet attrs, int defStyle)
{
	super(context, attrs, defStyle);
	initView(mList);
}

public PieChart02View(Context context,StatisticsIncome statisticsIncome) 
{
	super(context);	
	mIncome = statisticsIncome;
	chartData.clear();
	mList.clear();
	mList.addAll(statisticsIncome.bizIncomeList);
	initView(mList);
}

/**
 * Resets both lists before rebuilding, so slices never accumulate across calls; each call also
 * starts another reveal thread through initView.
 */
public void refreshData(StatisticsIncome statisticsIncome){
	mIncome = statisticsIncome;
	chartData.clear();
	mList.clear();
	mList.addAll(statisticsIncome.bizIncomeList);
	initView(mList);
}
/**
 * 初始化数据
 */
private void initView(List<BizIncome> list)
{
	// Slices are built first and the reveal thread starts last, so the thread reads a complete
	// chartData.
	chartDataSet(list);
	chartRender();
	//綁定手势滑动事件
	this.bindTouch(this, chart);
	new Thread(this).start();
}

@Override 
protected void onSizeChanged(int w, int h, int oldw, int oldh)
{
	super.onSizeChanged(w, h, oldw, oldh);
	chart.setChartRange(w,h);
}


private void chartRender()
{
	 try 
	 {
		 chart.setLabelStyle(XEnum.SliceLabelStyle.BROKENLINE);

		 chart.getLabelBrokenLine().setLinePointStyle(XEnum.LabelLinePoint.END);

		 chart.syncLabelColor();

		 chart.syncLabelPointColor();

		 // Label text size is in pixels, unlike the dp-based padding below.
		 chart.getLabelPaint().setTextSize(30f);

		 int[] ltrb = {DensityUtil.dip2px(getContext(), 30), DensityUtil.dip2px(getContext(), 30),
				 DensityUtil.dip2px(getContext(), 30), DensityUtil.dip2px(getContext(), 30)};
		 chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);


		 //Animation不显示渐变效果
		 chart.hideGradient();

		 //禁只转动 
		 chart.disablePanMode();

	 } 
	 catch (Exception e) 
	 {
		 Log.e(TAG, e.toString());
	 } 
}

private void chartDataSet(List<BizIncome> list)
{  
	for (int i = 0; i < list.size(); i++) {

			// A zero total gives placeholder shares of 100/size by integer division. With four
			// entries, codes "1" to "3" get 25 each and code "4" gets the remainder 100-(25*3)=25.
			// Entries with any other code get no slice.
			if (mIncome.totalFee.compareTo(BigDecimal.ZERO)==0) {//没有数据返回的情况

				if (list.get(i).shopType.code.equals("1")) {

					// Each code has a fixed slice colour, and all slices share one label-line
					// colour. The label is the description, a newline, then the fee in parentheses
					// after a yuan sign.
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", 100/list.size(), Color.rgb(106,159,255));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}else if (list.get(i).shopType.code.equals("2")) {
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", 100/list.size(),Color.rgb(61,226,176));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}else if (list.get(i).shopType.code.equals("3")) {
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", 100/list.size(),Color.rgb(251,120,93));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}else if (list.get(i).shopType.code.equals("4")) {
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", 100-(100/list.size()*(list.size()-1)),Color.rgb(114,133,165));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}
			}else{//有数据返回
				if (list.get(i).shopType.code.equals("1")) {
			
					// percentage must carry exactly one character after the number: "37.5%" loses
					// its last character and parses to 37.5. An empty string makes substring
					// throw.
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", Double.parseDouble(list.get(i).percentage.substring(0, list.get(i).percentage.length() - 1)), Color.rgb(106,159,255));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}else if (list.get(i).shopType.code.equals("2")) {
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", Double.parseDouble(list.get(i).percentage.substring(0, list.get(i).percentage.length() - 1)),Color.rgb(61,226,176));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}else if (list.get(i).shopType.code.equals("3")) {
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", Double.parseDouble(list.get(i).percentage.substring(0, list.get(i).percentage.length() - 1)),Color.rgb(251,120,93));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}else if (list.get(i).shopType.code.equals("4")) {
					PieData pData = new PieData(list.get(i).shopType.desc, list.get(i).shopType.desc+"\n(￥"+list.get(i).totalFee.toString()+")", Double.parseDouble(list.get(i).percentage.substring(0, list.get(i).percentage.length() - 1)),Color.rgb(114,133,165));
					pData.setCustLabelStyle(XEnum.SliceLabelStyle.BROKENLINE, Color.rgb(253,180, 90));
					chartData.add(pData);
				}
			}
			
	}
	this.refreshChart(); 
}

 
@Override
public void render(Canvas canvas) {
	try{
	     chart.render(canvas);
	} catch (Exception e){
		 Log.e(TAG, e.toString());
	}
}
 
@Override
 public boolean onTouchEvent(MotionEvent event) {		
 	// Passes the event to the superclass, then always returns true so the view keeps receiving the
 	// gesture through ACTION_UP.
 	super.onTouchEvent(event);
 	if(event.getAction() == MotionEvent.ACTION_UP)
 	{
 		triggerClick(event.getX(),event.getY()); 				 
 	}
 	return true;
 }
 
private void triggerClick(float x,float y)
{
	// Taps are ignored until the reveal thread has shown the last slice and activated click
	// listening.
	if(!chart.getListenItemClickStatus())return;
 	
	ArcPosition record = chart.getPositionRecord(x,y);
	if(null == record) return;
	// Rejects the transparent filler arc: with four slices the filler has id 4, which is not a
	// valid chartData index.
	if(record.getDataID() >= chartData.size()) return;
	
	PieData cData = chartData.get(record.getDataID()); 
	
	// Selection is exclusive: earlier slices are cleared and the tapped one is set. Tapping a
	// slice that is already selected stops the loop there, so it stays selected and its highlight
	// remains.
	for(int i=0,j= chartData.size() ;i<j;i++)
	{
		PieData lData = chartData.get(i);
		if(i == record.getDataID())
		{
			if (lData.getSelected()) break;

			lData.setSelected(true);
		}else{
			lData.setSelected(false);
		}			
	}
	
	//突出显示点击的扇区
	chart.showFocusArc(record,cData.getSelected());
	
	// Focus ring style is a 5-pixel green stroke at alpha 100 of 255.
	Paint pArc = chart.getFocusPaint();
	pArc.setStyle(Paint.Style.STROKE);
	pArc.setStrokeWidth(5);
	pArc.setColor(Color.GREEN);
	pArc.setAlpha(100);
	
	//绘制当前点击处数据信息框
	mPaintToolTip.setColor(Color.RED);  
	chart.getToolTip().setCurrentXY(x,y); 
	this.refreshChart();
}

@Override
public void run() {
	try{
			chartAnimation();
	} catch (Exception e){
			// On any exception the thread only sets its own interrupt flag and then ends.
			Thread.currentThread().interrupt();
	}
}
    
/**
 * Runs off the UI thread, so it redraws with postInvalidate. Every 150 ms it shows one more slice
 * plus a nearly transparent filler (alpha 1) padding the total to 100. With slices 40, 35 and 25,
 * the steps show 40 and filler 60, then 40, 35 and filler 25, then all three with filler 0, and
 * the whole chart appears after 450 ms.
 */
private void chartAnimation()
{
	try 
	{
	    int chartNum = chartData.size();
	    for (int i = 0; i < chartNum; i++) 
		{
			//休眠0.15秒后再刷新
			Thread.sleep(150);
			
			ArrayList<PieData> dataShow = new ArrayList<PieData>(); 
			float totalPercentage = 0.f ;
			
			for(int j=0; j<=i;j++)
			{
				dataShow.add(chartData.get(j));
				 totalPercentage = (float)MathHelper.getInstance().add(totalPercentage, chartData.get(j).getPercentage());
			}
			
			//添加一条空数据补齐100%
			dataShow.add(new PieData("","",MathHelper.getInstance().sub(100, totalPercentage),Color.argb(1, 0, 0, 0)));
			
			// dataShow holds the same PieData objects as chartData, so selection flags set in
			// triggerClick reach the drawn slices.
			chart.setDataSource(dataShow);
		 
			//最后一个扇形刷新完成后
			if( (chartNum-1)== i )
			{
				//激活点击监听
				chart.ActiveListenItemClick();
				
				chart.showClikedFocus();
				chart.disablePanMode();
				
				PlotLegend legend = this.chart.getPlotLegend();
				legend.hide();
				
				legend.setHorizontalAlign(XEnum.HorizontalAlign.CENTER);
				legend.setVerticalAlign(XEnum.VerticalAlign.BOTTOM);
				legend.hideBox();
				
			}
			
			postInvalidate();
		}				
	} catch (Exception e) 
	{
		Thread.currentThread().interrupt();
	}
}
}
