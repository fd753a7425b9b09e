/* Stands in for PhotoView (com.github.chrisbanes.photoview): a tap on the view beside the photo. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
