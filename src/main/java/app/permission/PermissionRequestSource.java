package app.permission;

import d.a.i_2;

/**
 * Holds the requester and the permissions it should ask for.
 */
public class PermissionRequestSource implements i_2 {

    public final RxPermissions rxPermissions;
    public final String[] permissions;

    public PermissionRequestSource(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }
}
