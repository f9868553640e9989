package app.permission;

import d.a.g_2;

import java.util.List;

public class AllGrantedFunction implements d.a.d.c_2 {

    public AllGrantedFunction(PermissionRequestSource permissionRequestSource) {

    }

    /**
     * Returns false at the first denied result and true only when every result is granted. An
     * empty list gets neither answer.
     */
    @Override
    public Object apply(Object o) {
        List<PermissionResult> permissionResults = (List<PermissionResult>) o;
        if (permissionResults.isEmpty()) {
            return g_2.b();
        }
        for (PermissionResult result : permissionResults) {
            if (!result.granted) {
                return g_2.b(false);
            }
        }
        return g_2.b(true);
    }
}
