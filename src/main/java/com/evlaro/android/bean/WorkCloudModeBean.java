/*
 * Holds a list of service models, each with an id, a name and a list of service functions; Lombok
 * generates accessors, equals, hashCode and toString from the fields.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class WorkCloudModeBean {

    private List<ServiceModelsDTO> serviceModels;

    /**
     * Only the nested types implement Serializable; the outer class does not.
     */
    @EqualsAndHashCode
    @Data
    @ToString
    public static class ServiceModelsDTO implements Serializable {

        private String name;
        private List<ServiceFunctionsDTO> serviceFunctions;
        private String id;

        @EqualsAndHashCode
        @Data
        @ToString
        public static class ServiceFunctionsDTO implements Serializable {

            private String functionId;
            private String modelTypeId;
            private String name;
            private String icon;

            private String url;
            /**
             * These boxed Integer fields start as null, not zero, so unboxing them unchecked
             * throws NullPointerException.
             */
            private Integer localIconRes;
            private Integer countTodo;
            private Integer chosenFlag;
            private String eventId;
        }
    }
}
