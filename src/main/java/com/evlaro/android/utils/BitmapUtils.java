/*
 * Bitmap helpers. One renders a view into a bitmap, either through its drawing cache or onto a
 * white canvas. One saves a bitmap as JPEG under the app's files directory. One builds a watermark
 * drawable whose text comes from the logged-in user's profile through UserDataUtil.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evlaro.android.widget.WaterMarkDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Description: Bitmap util
 */
public class BitmapUtils {

    /**
     * 将View转Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its preferred size. layout then places it at that
        // size, so the drawing cache has non-zero bounds even for a view that is not attached to a
        // window.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 创建水印
     *
     * @param waterText 0、1：姓名加登录名后四位；2：公司名称
     */
    public static WaterMarkDrawable generateWaterMarkDrawable(int waterText, int text_color, int text_size, int bg_color) {
        // Default watermark text. It is kept when the mode is not 0, 1 or 2, or when no profile is
        // available.
        String group_name = "pxtec";
        if (waterText == 1 || waterText == 0) {
            if (UserDataUtil.getPersonaInfoBean() != null) {
                String loginName = UserDataUtil.getPersonaInfoBean().getLoginName();
                // Only a login name longer than four characters is cut to its last four;
                // "user1234" gives "1234". A shorter or empty login name leaves the default text,
                // and the user's name is still put in front of it.
                if (!TextUtils.isEmpty(loginName) && loginName.length() > 4) {
                    group_name = loginName.substring(loginName.length() - 4);
                }
                group_name = UserDataUtil.getPersonaInfoBean().getName() + group_name;
            }
        } else if (waterText == 2) {
            if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                group_name = UserDataUtil.getPersonaInfoBean().getCompany().getName();
            }
        }
        return new WaterMarkDrawable(group_name, text_color, text_size, bg_color);
    }

    /**
     * 保存图片
     */
    public static File saveBitmap(String name, Bitmap bitmap, Context mContext) {
        Log.d("Save Bitmap", "Ready to save picture");
        //指定我们想要存储文件的地址
        String TargetPath = mContext.getFilesDir() + "/group_images/";
        Log.d("Save Bitmap", "Save Path=" + TargetPath);
        //判断指定文件夹的路径是否存在
        if (!FileUtils.fileIsExist(TargetPath)) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
        } else {
            //如果指定文件夹存在，那么我们则需要进行图片存储操作
            File saveFile = new File(TargetPath, name);

            try {
                // Writes at JPEG quality 80. An IOException while opening or writing is printed
                // and falls through to the null return.
                FileOutputStream saveImgOut = new FileOutputStream(saveFile);
                // compress - 压缩的意思
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
                //存储完成后关闭输出流
                saveImgOut.flush();
                saveImgOut.close();
                Log.d("Save Bitmap", "The picture is save to your phone!");
                return saveFile;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 传入需要截图的layout，获取截图的bitmap
     *
     * @param viewLayout 需要截图的View
     */
    public static Bitmap getBitmapByView(View viewLayout) {
        // The view must already be laid out: its current width and height size the ARGB_8888
        // bitmap, and createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(viewLayout.getWidth(), viewLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        /** 如果不设置canvas画布为白色，则生成透明 */
        viewLayout.draw(canvas);
        return bitmap;
    }

}
