package com.zebra.common;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.annotation.GlideModule;

/**
 * Declares no members of its own. Its behaviour comes from AppGlideModule and the GlideModule
 * annotation.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
