/*
 * Holds name, url and size strings, with Lombok constructors that take either no fields or all
 * three.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class UploadBean {

    String name;
    String url;
    String size;
}
