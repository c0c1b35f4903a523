/*
 * Lombok data object holding an id, name and full name plus two lists of nested data elements, one
 * of id/name pairs and one that also carries a full name.
 */
package com.evlaro.android.bean.organization;

import java.util.List;

import lombok.Data;

@Data
public class PositionNextBean {
    private String id;
    private String name;
    private String fullName;
    /**
     * Both lists stay null until set, because nothing here creates them.
     */
    private List<PostDoRespVOListDTO> postDoRespVOList;
    private List<OfficeRespVOListDTO> officeRespVOList;


    /**
     * Static, so elements are built without an enclosing PositionNextBean instance.
     */
    @Data
    public static class PostDoRespVOListDTO {
        private String id;
        private String name;
    }

    @Data
    public static class OfficeRespVOListDTO {
        private String id;
        private String name;
        private String fullName;
    }
}
