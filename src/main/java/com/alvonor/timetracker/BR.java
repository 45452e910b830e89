/*
 * Integer ids for bindable property names, mirrored by the id-to-name table in
 * DataBinderMapperImpl.InnerBrLookup.
 */
package com.alvonor.timetracker;

public class BR {
    public static final int _all = 0;
    public static final int arrayList = 1;
    public static final int everyDay = 2;
    public static final int model = 3;
    public static final int rowModel = 4;
    public static final int selected = 5;
    public static final int time = 6;
}
