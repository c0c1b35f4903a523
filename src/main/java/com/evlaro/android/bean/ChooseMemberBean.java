/*
 * Holds a list of member entries; Lombok gives both classes no-argument and all-argument
 * constructors.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChooseMemberBean {

    private List<MembersListDTO> membersList;

    /**
     * The all-argument constructor takes id, name, positionName and url in that order.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class MembersListDTO {
        private String id;
        private String name;
        private String positionName;
        private String url;
    }
}
