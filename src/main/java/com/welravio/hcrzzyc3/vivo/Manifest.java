/*
 * Holds the package's custom permission name as a string constant.
 */
package com.welravio.hcrzzyc3.vivo;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.welravio.hcrzzyc3.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
