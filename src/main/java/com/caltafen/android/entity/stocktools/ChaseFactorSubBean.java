/*
 * One settable entry with a title, name, default value, a separate origDefVal string and its
 * OptionBean choices; options starts as an empty list, not null.
 */
package com.caltafen.android.entity.stocktools;

import java.util.ArrayList;
import java.util.List;

public class ChaseFactorSubBean {
    public String title = "";
    public String defval = "";
    public String name = "";
    public String origDefVal = "";
    public List<OptionBean> options = new ArrayList<OptionBean>();
}
