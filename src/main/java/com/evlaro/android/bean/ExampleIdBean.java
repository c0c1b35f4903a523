/*
 * Wraps one exampleId string with Lombok @Data accessors and equality.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class ExampleIdBean {

    private String exampleId;
}
