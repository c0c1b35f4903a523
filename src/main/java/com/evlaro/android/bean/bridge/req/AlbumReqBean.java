/*
 * Request data holding a single integer count, with Lombok-generated accessors.
 */
package com.evlaro.android.bean.bridge.req;

import lombok.Data;

@Data
public class AlbumReqBean {
    int count;
}
