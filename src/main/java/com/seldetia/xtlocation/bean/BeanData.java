package com.seldetia.xtlocation.bean;

/**
 * An answer whose data is a plain value or a map: a setting, a setting group, a login token.
 */
public class BeanData extends BaseBean {
    private Object data;

    public Object getData() {
        return data;
    }
}
