/*
 * Used with flatMap: it ignores the item it receives and starts a new request for the stored
 * permissions through RxPermissions.requestWith.
 */
package app.permission;

public class PermissionRequestFunction implements io.reactivex.functions.Function {

    public final RxPermissions rxPermissions;

    public final String[] permissions;

    public PermissionRequestFunction(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object trigger) {
        return RxPermissions.requestWith(rxPermissions, permissions);
    }
}
