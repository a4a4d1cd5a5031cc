/*
 * Exposes a native call that takes old, new and patch file paths; the diffUpdate library is loaded
 * when the class initializes.
 */
package com.cyvazo.zdiffupdate;

public class UpdateJni {



    static {
        System.loadLibrary("diffUpdate");
    }


    public static native void diffUpdate(String oldPath,
                                           String newPath,
                                           String patchPath);


}
