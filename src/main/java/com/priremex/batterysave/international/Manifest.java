package com.priremex.batterysave.international;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest { 
    /**
     * Permission names declared by this app, exposed as string constants.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.priremex.batterysave.international.permission.C2D_MESSAGE";
    }
}
