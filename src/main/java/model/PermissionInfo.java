/*
 * Holds one permission's group label, platform permission name and description; the group and name
 * are fixed at construction, while the description can later be replaced through its setter.
 */
package model;

// 权限说明: one catalogue entry of the permissions screen
public class PermissionInfo {
    private final String group;
    private final String permission;
    private String description;

    public PermissionInfo(String group, String permission, String description) {
        this.group = group;
        this.permission = permission;
        this.description = description;
    }

    public String getGroup() {
        return group;
    }

    public String getPermission() {
        return permission;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
