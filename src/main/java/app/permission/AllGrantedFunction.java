/*
 * Turns one batch of permission results into a single answer: no item for an empty batch, false if
 * any result is denied, otherwise true. The constructor argument is not stored.
 */
package app.permission;

import io.reactivex.Observable;

import java.util.List;

public class AllGrantedFunction implements io.reactivex.functions.Function {

    public AllGrantedFunction(PermissionRequestSource permissionRequestSource) {

    }

    @Override
    public Object apply(Object o) {
        // The input must be a List of PermissionResult; anything else fails this cast.
        List<PermissionResult> permissionResults = (List<PermissionResult>) o;
        if (permissionResults.isEmpty()) {
            // An empty batch emits nothing instead of true.
            return Observable.empty();
        }
        for (PermissionResult result : permissionResults) {
            if (!result.granted) {
                // Stops at the first denied result, so one denial among several gives false.
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
