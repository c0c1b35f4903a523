/*
 * Shows one image full screen with zoom. newInstance stores the path or URL and a local flag in
 * the arguments, and lazyInit reads them back before calling setImage. setImage makes a tap close
 * the host activity and spins a loading icon. It then loads the image with Glide, as a File for
 * local images or as a URL string otherwise. When the drawable is ready, the spinner stops and
 * hides and the drawable goes into the photo view.
 */
package com.evlaro.android.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.evlaro.android.R;
import com.evlaro.android.databinding.FragmentPhotoPreviewBinding;

import java.io.File;

/*
 * 照片预览类
 * */
public class PhotoPreviewFragment extends BaseFragment<FragmentPhotoPreviewBinding> {

    /**
     * Read from the arguments in lazyInit; a file path when isLocalImage is true, otherwise a URL.
     */
    private String picUrl;
    private boolean isLocalImage;


    @Override
    public FragmentPhotoPreviewBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_photo_preview, container, false);
    }

    /**
     * Values go into the arguments Bundle rather than fields, so they are restored with the
     * fragment when the system recreates it.
     */
    public static PhotoPreviewFragment newInstance(String url,boolean isLocalImage) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        args.putString("picUrl", url);
        args.putBoolean("isLocalImage", isLocalImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInit() {
        Bundle bundle = getArguments();
        // The arguments are expected to come from newInstance.
        picUrl = (String) bundle.get("picUrl");
        isLocalImage = bundle.getBoolean("isLocalImage");
        setImage();
    }

    private void setImage(){
        // A tap anywhere on the photo finishes the whole host activity; a detached fragment has no
        // activity, so nothing happens.
        mBinding.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y){
                Activity activity=getLifecycleActivity();
                if (activity!=null){
                    activity.finish();
                }
            }
        });

        // Allows zooming up to ten times the base scale.
        mBinding.photoView.setMaximumScale(10);

        // The linear interpolator keeps the rotation at a constant speed for the loading spinner.
        Animation refreshAnim = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        refreshAnim.setInterpolator(lin);
        mBinding.ivLoading.startAnimation(refreshAnim);

        if (isLocalImage){
            File file=new File(picUrl);
            // The target asks Glide for half the screen size; on a 1080x2340 screen that is
            // 540x1170.
            Glide.with(this).load(file).into(new SimpleTarget<Drawable>(ScreenUtils.getScreenWidth(getLifecycleActivity())/2, ScreenUtils.getScreenHeight(getLifecycleActivity())/2) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The spinner is stopped and hidden only once the image is ready.
                    mBinding.ivLoading.clearAnimation();
                    mBinding.ivLoading.setVisibility(View.GONE);

                    mBinding.photoView.setImageDrawable(resource);
                }
            });
        }else {
            // Same handling as the local branch, loading from the URL string.
            Glide.with(this).load(picUrl).into(new SimpleTarget<Drawable>(ScreenUtils.getScreenWidth(getLifecycleActivity())/2, ScreenUtils.getScreenHeight(getLifecycleActivity())/2) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mBinding.ivLoading.clearAnimation();
                    mBinding.ivLoading.setVisibility(View.GONE);

                    mBinding.photoView.setImageDrawable(resource);
                }
            });
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
