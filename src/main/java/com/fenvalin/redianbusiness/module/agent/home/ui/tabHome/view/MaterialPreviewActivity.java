/*
 * Shows a full-screen, swipeable preview of material photos, starting at a given index and
 * labelling the current page as "n/total". startSelf packs the photo list and start index into an
 * Intent, which getIntent unpacks. initData then connects the pager to an inner adapter that loads
 * each photo with Glide into a PhotoView. Tapping on or outside a photo closes the screen, and
 * both opening and closing use fade animations. There is no presenter, so createPresenter returns
 * null.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bisinuolan.app.frame.mvp.BasePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.widget.MutipleTouchViewPager;
import com.fenvalin.redianbusiness.module.entity.MaterialPhoto;

import java.util.ArrayList;
import java.util.List;

public class MaterialPreviewActivity extends BaseMVPActivity {
    private MutipleTouchViewPager viewPager;
    private List<MaterialPhoto> imgs = new ArrayList<>();
    private TextView tvCount;
    private int position;

    /**
     * Does nothing when the fast-double-click check trips, so rapid taps open only one preview.
     * context must be an Activity, because it is cast to apply the transition.
     */
    public static void startSelf(Context context, ArrayList<MaterialPhoto> imgs, int position) {
        if (!isFastDoubleClick()) {
            Intent intent = new Intent(context, MaterialPreviewActivity.class);
            intent.putParcelableArrayListExtra("BSNL_imgs_photo", imgs);
            intent.putExtra("position_photo", position);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_preview;
    }

    @Override
    protected void getIntent(Intent intent) {
        // Replaces the default empty list with the intent's list; a missing position falls back to
        // 0, the first photo.
        imgs = intent.getParcelableArrayListExtra("BSNL_imgs_photo");
        position = intent.getIntExtra("position_photo", 0);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        tvCount = findViewById(R.id.tv_count);
        viewPager = findViewById(R.id.view_pager);
        MaterialPreviewAdapter materialPreviewAdapter = new MaterialPreviewAdapter();
        viewPager.setAdapter(materialPreviewAdapter);
        // Keeps all pages loaded: five photos give a limit of 4. For a single photo the value is
        // 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(imgs.size() - 1);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvCount.setText((position + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the counter for the start page. setCurrentItem ran before the listener was added,
        // so onPageSelected never reports it. Index 0 of 3 reads 1/3.
        tvCount.setText((position + 1) + "/" + imgs.size());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private class MaterialPreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            if (imgs.size() > 1) {
                view = LayoutInflater.from(MaterialPreviewActivity.this).inflate(R.layout.item_preview_photo, null);
            } else {
                view = LayoutInflater.from(MaterialPreviewActivity.this).inflate(R.layout.item_preview_photo_single, null);
            }
            PhotoView photoView = view.findViewById(R.id.pv_photo);
            // GIFs load straight into the PhotoView so that they animate. Other images go through
            // a SimpleTarget so the layout can be adjusted once the drawable is ready. The suffix
            // check is case-sensitive, so ".GIF" takes the drawable path.
            if (imgs.get(position).resourceUrl.endsWith(".gif")) {
                Glide.with(MaterialPreviewActivity.this).asGif().load(imgs.get(position).resourceUrl).apply(new RequestOptions().placeholder(R.mipmap.default_logo)).into(photoView);
            } else {
                Glide.with(MaterialPreviewActivity.this).asDrawable().load(imgs.get(position).resourceUrl).apply(new RequestOptions().placeholder(R.mipmap.default_logo)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        photoView.setImageDrawable(resource);
                        //适用于单张图片的强制布局
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // For a lone photo, an image taller than the screen is pinned to the top
                        // and a shorter one is centred. For example, a 3000 px tall image on a
                        // 2000 px screen gets TOP.
                        if (imgs.size() == 1) {
                            if (photoView.getDrawable().getIntrinsicHeight() > getResources().getDisplayMetrics().heightPixels) {
                                layoutParams.gravity = Gravity.TOP;
                            } else {
                                layoutParams.gravity = Gravity.CENTER;
                            }
                            photoView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
            photoView.setOnPhotoTapListener((view1, x, y) -> finish());
            photoView.setOnOutsidePhotoTapListener(imageView -> finish());
            // The inflated root is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires each item layout's root to be a LinearLayout; any other root type
            // throws a ClassCastException when the page is destroyed.
            container.removeView((LinearLayout) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
