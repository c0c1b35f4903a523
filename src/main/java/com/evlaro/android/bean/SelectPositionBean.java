/*
 * Serializable pair of name and ID strings; Lombok adds accessors, equals, hashCode and both
 * constructors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SelectPositionBean implements Serializable {
    public String name;
    public String ID;
}
