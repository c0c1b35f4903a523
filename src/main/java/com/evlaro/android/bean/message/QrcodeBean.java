/*
 * Lombok data holder with accessors, equality, and empty and all-field constructors; it is not
 * Serializable.
 */
package com.evlaro.android.bean.message;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QrcodeBean {
    int type;
    String inviteUserId;
    String groupId;
    String mobile;
}
