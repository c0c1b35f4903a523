/*
 * Holds one user entry together with department-style fields such as full and short names.
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for all of them.
 */
package com.evlaro.android.bean;

import com.evlaro.android.enums.ChooseTypeEnum;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class UserOrDepartmentBean {

    private String id;
    /**
     * Office and position reuse nested DTO types from DepartmentMessageBean, while the element
     * type of the search list comes from DepartmentSearchResultBean.
     */
    private DepartmentMessageBean.UserListDTO.OfficeDTO office;
    private DepartmentMessageBean.UserListDTO.PositionDTO position;
    /**
     * Starts as an empty ArrayList, so a new instance returns a non-null list until a setter
     * replaces it.
     */
    private List<DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO> officePositionSearchVOList = new ArrayList<>();
    private String no;
    private String worknum;
    private String name;
    private String mobile;
    private Integer loginFlag;
    private String photo;
    private Integer sex;
    private Integer randomFlag;
    private boolean primary;
    private boolean adminOrHr;
    private boolean companyManager;
    private boolean bothOffice;
    private String mobileShow;
    private boolean unLogin;
    private boolean admin;
    private String level;
    private String mainPositionName;
    private String label;
    private String fullName;
    private String shortName; //部门简称
    private ChooseTypeEnum chooseTypeEnum;
}
