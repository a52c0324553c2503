// Plain stand-in for the host app's record of a permission a bundle declares.
package com.alibaba.android.rimet.extension.permission;

public class PermissionRecord {
    public final String name;
    public final String level;
    public final String group;

    public PermissionRecord(String name, String level, String group) {
        this.name = name;
        this.level = level;
        this.group = group;
    }
}
