package com.priderel;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * GlideModule usado para generar GlideApp.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
    // leave empty
}
