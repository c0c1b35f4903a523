package com.evlaro.android.bean.studybar;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 直播基础信息list<br>
 */
@Data
public class LiveListBean implements Serializable {

    /**
     * list
     */
    private List<LiveItemBean> list;

}
