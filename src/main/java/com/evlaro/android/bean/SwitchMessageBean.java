/*
 * Serializable selection item with accessors from @Data. The two convenience constructors fill id,
 * name, photo and optionally mobile. They leave the other strings and the enum null and both flags
 * false.
 */
package com.evlaro.android.bean;

import com.evlaro.android.enums.ChooseTypeEnum;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 选择人员、部门、职位时选中的一项，在页面之间传递
 */
@Data
@NoArgsConstructor
public class SwitchMessageBean implements Serializable {

    private String id;
    private String name;
    private String photo;
    private String mobile;
    private ChooseTypeEnum chooseTypeEnum;
    private String fullName;
    private String shortName;
    private String officeLabelLevel;
    private String officeLabelName;
    private String positionId;
    private String positionName;
    private boolean primary;
    private boolean checked;

    public SwitchMessageBean(String id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    public SwitchMessageBean(String id, String name, String photo, String mobile) {
        this(id, name, photo);
        this.mobile = mobile;
    }

    /**
     * list 中是否有 id 等于 id 的一项
     */
    public static boolean containsId(List<SwitchMessageBean> list, String id) {
        // Linear scan using getId().equals(id). Every element needs a non-null id, a null argument
        // matches nothing, and an empty list gives false.
        for (SwitchMessageBean bean : list) {
            if (bean.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
