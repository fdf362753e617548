package com.renvelia.video_game_pro.arp003;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass, so all behaviour comes from AppGlideModule.
 */
public class MyAppGlideModule extends AppGlideModule {
}
