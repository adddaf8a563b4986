package com.elnebex.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class utils {
    public static HashMap<String, String> mmap =new HashMap<>();


    /**
     * These are native methods; calling them before their native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native String getSignature(Context context, String packagename);

    public static native ArrayList<String> getAPISignature(Context context);


}
