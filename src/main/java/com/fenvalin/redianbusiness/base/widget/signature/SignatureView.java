/*
 * Drawing surface that turns touch strokes into one Path. onTouchEvent extends mPath, onDraw
 * strokes it with the black round-capped paint, clear resets it, and getSignatureBitmap renders
 * the same path onto a white bitmap. isEmpty tracks whether anything has been drawn since creation
 * or the last clear.
 */
package com.fenvalin.redianbusiness.base.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名板：手指划过的轨迹画成黑色线条，可清空，可取出签名图片
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mLastX;
    private float mLastY;
    /**
     * Turns false on any move or lift, so a bare tap also counts as a signature.
     */
    private boolean isEmpty = true;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent (e.g. a ScrollView) from taking the stroke as a scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Quadratic segments through the midpoints give a smooth line.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                isEmpty = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Joins the last midpoint to the lift point, so the stroke reaches the spot where
                // the finger left.
                mPath.lineTo(x, y);
                isEmpty = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 清空签名
     */
    public void clear() {
        mPath.reset();
        isEmpty = true;
        invalidate();
    }

    /**
     * 是否还没有签名
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * 签名图片：白底黑字，大小与签名板相同
     */
    public Bitmap getSignatureBitmap() {
        // Needs a laid-out view, because Bitmap.createBitmap rejects a width or height of 0. The
        // white fill comes first because the view draws the black path with no background of its
        // own.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }
}
