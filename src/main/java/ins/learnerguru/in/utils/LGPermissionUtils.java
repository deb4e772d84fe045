package ins.learnerguru.in.utils;

import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.Permission;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.pojos.common.Application;

import org.androidannotations.annotations.EBean;

/**
 * Checks the active user's permissions (UserMapping.permissions) against EPermissions codes.
 */
@EBean(scope = EBean.Scope.Singleton)
public class LGPermissionUtils {

    public static LGPermissionUtils getInstance() {
        return LGPermissionUtils_.getInstance_(Application.getContext());
    }

    /**
     * True when the given user is the active user and holds the permission code.
     */
    public boolean hasPermission(int userId, int permissionCode) {
        UserMapping user = LGConstants.newActiveUser;
        if (user == null || user.getUser_id() != userId || user.getPermissions() == null) return false;
        for (Permission permission : user.getPermissions()) {
            if (permission != null && permission.getPermission_id() == permissionCode) return true;
        }
        return false;
    }
}
