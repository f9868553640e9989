/*
 * Turns trigger items into booleans. ensureWith emits one PermissionResult per permission, buffer
 * groups them by the number of permissions, and AllGrantedFunction reduces each group to true or
 * false.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class PermissionRequestSource implements ObservableTransformer {

    public final RxPermissions rxPermissions;
    public final String[] permissions;

    public PermissionRequestSource(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    /**
     * Asks for the permissions each time upstream emits, and answers whether all were granted.
     */
    @Override
    public ObservableSource apply(Observable upstream) {
        // With three permissions, each group of three results becomes one boolean. A trailing
        // partial group is still passed on when upstream completes.
        return RxPermissions.ensureWith(rxPermissions, upstream, permissions)
                .buffer(permissions.length)
                .flatMap(new AllGrantedFunction(this));
    }
}
