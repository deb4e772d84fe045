package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Permission of a user; permission_id is an EPermissions code.
 */
public class Permission implements Serializable {

    private int permission_id;

    public int getPermission_id() {
        return permission_id;
    }
}
