/*
 * Pairs a Base64-encoded image with the key that identifies it.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class PictureCodeBean {

    private String imageBase64;
    private String imageKey;
}
