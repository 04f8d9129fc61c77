/*
 * A user_id and mobile pair with no initializers, so mobile starts null.
 */
package com.caltafen.android.entity.user;

public class UpdateMobileStep1 {
    public long user_id;
    public String mobile;
}
