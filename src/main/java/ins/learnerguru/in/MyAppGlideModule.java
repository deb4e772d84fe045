/*
 * Registers the app's Glide module so Glide's annotation processor generates the app-level API.
 */
package ins.learnerguru.in;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {}
