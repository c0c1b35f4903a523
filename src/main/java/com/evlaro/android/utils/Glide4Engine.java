package com.evlaro.android.utils;

import com.zhongjh.common.engine.ImageEngine;

/**
 * @Description: image engine handed to the album/camera recorder (MultiMediaSetting). Its album asks
 * the engine for nothing, so there is nothing to load here.
 */
public class Glide4Engine implements ImageEngine {
}
