/*
 * Serializable contact entry; Lombok generates accessors, equality, toString, and empty plus
 * all-field constructors.
 */
package com.evlaro.android.bean.message;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ContactListBean implements Serializable {
    private String phoneNum;
    private String phoneName;
    private String firstChar;
    private String pingYing;
    private int randomFlag;
    /**
     * Package-private; Lombok names its accessors isChecked() and setChecked().
     */
    boolean isChecked;
}
