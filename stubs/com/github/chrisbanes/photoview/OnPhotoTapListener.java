// Stand-in for com.github.chrisbanes:PhotoView (OnPhotoTapListener), not served: a tap on the photo,
// with the point as fractions (0..1) of the shown image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
